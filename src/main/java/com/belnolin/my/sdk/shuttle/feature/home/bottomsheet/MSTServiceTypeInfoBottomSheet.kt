/*
 * Carries a bottom sheet's title, description, button and list of service-type widgets, and can be
 * decoded from serialized data where the list comes from the "service_type_widget_info" key. It
 * also passes through Android parcels by hand: writeToParcel writes the three nested objects and
 * then a count-prefixed list, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package com.belnolin.my.sdk.shuttle.feature.home.bottomsheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTServiceTypeInfoBottomSheet(
    val title: MFDTextUI,
    val description: MFDTextUI,
    val button: MFDButtonUI,
    @SerialName("service_type_widget_info")
    val serviceTypeWidgetInfo: List<MSTServiceTypeInfoWidget>,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to find the creator by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTServiceTypeInfoBottomSheet> = object : Parcelable.Creator<MSTServiceTypeInfoBottomSheet> {
            override fun newArray(size: Int): Array<MSTServiceTypeInfoBottomSheet?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): MSTServiceTypeInfoBottomSheet {
                // Nested values are written with no type tag or null marker, so each is read with
                // its concrete creator.
                val title = MFDTextUI.CREATOR.createFromParcel(source)
                val description = MFDTextUI.CREATOR.createFromParcel(source)
                val button = parcelableCreator<MFDButtonUI>().createFromParcel(source)
                // The count written first decides how many widgets follow; for 2 widgets the
                // parcel holds 2 and then two widget records.
                val serviceTypeWidgetInfoSize = source.readInt()
                val serviceTypeWidgetInfo = ArrayList<MSTServiceTypeInfoWidget>(serviceTypeWidgetInfoSize).apply {
                    repeat(serviceTypeWidgetInfoSize) {
                        add(MSTServiceTypeInfoWidget.CREATOR.createFromParcel(source))
                    }
                }
                return MSTServiceTypeInfoBottomSheet(
                    title = title,
                    description = description,
                    button = button,
                    serviceTypeWidgetInfo = serviceTypeWidgetInfo,
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must mirror createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        button.writeToParcel(dest, flags)
        val serviceTypeWidgetInfoSize = serviceTypeWidgetInfo.size
        dest.writeInt(serviceTypeWidgetInfoSize)
        repeat(serviceTypeWidgetInfoSize) { index -> serviceTypeWidgetInfo[index].writeToParcel(dest, flags) }
    }
}
