/*
 * Holds the service-type section of a filter screen (a title, a list of chip widgets and a bottom
 * divider), read from JSON by kotlinx.serialization and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same order: title, chip
 * count, chips, divider.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.servicetype

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterServiceTypeUI(
    @SerialName("title") val title: MFDTextUI,
    @SerialName("service_type_title") val items: List<MSTFilterChipWidget>,
    @SerialName("bottom_divider") val bottomDivider: MFDViewUI,
) : MFDViewUI() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        // The count tells the reader how many chips follow, so an empty list writes 0 and reads
        // back empty.
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
        // writeParcelable also stores the divider's concrete class, so a subclass of MFDViewUI
        // comes back intact; title and chips carry no class and are rebuilt through fixed
        // CREATORs.
        dest.writeParcelable(bottomDivider, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterServiceTypeUI> = Creator()
    }

    class Creator : Parcelable.Creator<MSTFilterServiceTypeUI> {
        override fun createFromParcel(parcel: Parcel): MSTFilterServiceTypeUI {
            val title = MFDTextUI.CREATOR.createFromParcel(parcel)
            val itemsCount = parcel.readInt()
            val items = mutableListOf<MSTFilterChipWidget>()
            for (i in 0 until itemsCount) {
                items.add(MSTFilterChipWidget.CREATOR.createFromParcel(parcel))
            }
            val dividerUIClass = MSTFilterServiceTypeUI::class.java
            // The !! throws if the divider reads back null.
            val bottomDivider = parcel.readParcelable<MFDViewUI>(dividerUIClass.classLoader)!!
            return MSTFilterServiceTypeUI(title, items, bottomDivider)
        }

        override fun newArray(size: Int): Array<MSTFilterServiceTypeUI?> {
            return arrayOfNulls(size)
        }
    }
}
