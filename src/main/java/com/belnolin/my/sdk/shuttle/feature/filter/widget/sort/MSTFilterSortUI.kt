/*
 * Holds a sort filter widget made of a title, a list of radio button items and a bottom divider,
 * readable by kotlinx serialization and passable through an Android Parcel. The writing and
 * reading code must keep the same order: title, item count, each item, then the divider.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.sort

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRadioButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterSortUI(
    val title: MFDTextUI,
    @SerialName("service_type_title")
    val items: List<MFDRadioButtonUI>,
    @SerialName("bottom_divider")
    val bottomDivider: MFDViewUI,
) : MFDViewUI() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterSortUI> = object : Parcelable.Creator<MSTFilterSortUI> {
            override fun createFromParcel(source: Parcel) = MSTFilterSortUI(
                title = MFDTextUI.CREATOR.createFromParcel(source),
                items = (0 until source.readInt())
                    .map { parcelableCreator<MFDRadioButtonUI>().createFromParcel(source) }
                    .toMutableList(),
                bottomDivider = source.readParcelable<MFDViewUI>(
                    MSTFilterSortUI::class.java.classLoader
                ) as MFDViewUI,
            )

            override fun newArray(size: Int): Array<MSTFilterSortUI?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The title is written without a type header, so the reader must rebuild it as MFDTextUI.
        title.writeToParcel(dest, flags)

        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }

        // The divider is written with its class information, so reading it needs readParcelable
        // and a class loader.
        dest.writeParcelable(bottomDivider, flags)
    }
}
