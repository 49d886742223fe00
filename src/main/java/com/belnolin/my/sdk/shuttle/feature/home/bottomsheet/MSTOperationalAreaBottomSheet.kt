/*
 * Holds a bottom sheet's title, description, button and a list of operational-area widgets; in
 * serialized input the list arrives under operational_area_data. writeToParcel writes the three UI
 * parts, then a count, then each widget, and the creator reads them back in that same order, so a
 * change on one side must be matched on the other.
 */
package com.belnolin.my.sdk.shuttle.feature.home.bottomsheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.operationalarea.MSTOperationalAreaWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTOperationalAreaBottomSheet(
    val title: MFDTextUI,
    val description: MFDTextUI,
    val button: MFDButtonUI,
    @SerialName("operational_area_data")
    val operationalAreaData: List<MSTOperationalAreaWidget>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        button.writeToParcel(dest, flags)
        // The count tells the reader how many widget records follow: with two areas the parcel
        // holds title, description, button, 2, then two widget records, and an empty list writes
        // just 0.
        dest.writeInt(operationalAreaData.size)
        operationalAreaData.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTOperationalAreaBottomSheet> =
            object : Parcelable.Creator<MSTOperationalAreaBottomSheet> {
                override fun createFromParcel(parcel: Parcel): MSTOperationalAreaBottomSheet {
                    val title = MFDTextUI.CREATOR.createFromParcel(parcel)
                    val description = MFDTextUI.CREATOR.createFromParcel(parcel)
                    // The button's creator is looked up with parcelableCreator, but it must still
                    // consume exactly what the button's writeToParcel wrote.
                    val button = parcelableCreator<MFDButtonUI>().createFromParcel(parcel)
                    val size = parcel.readInt()
                    val list = ArrayList<MSTOperationalAreaWidget>(size)
                    // Runs once per counted widget, reading records in the order they were
                    // written.
                    repeat(size) {
                        list.add(MSTOperationalAreaWidget.CREATOR.createFromParcel(parcel))
                    }
                    return MSTOperationalAreaBottomSheet(title, description, button, list)
                }

                override fun newArray(size: Int): Array<MSTOperationalAreaBottomSheet?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
