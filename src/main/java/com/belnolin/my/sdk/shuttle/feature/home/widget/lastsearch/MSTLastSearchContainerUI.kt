/*
 * Holds a titled list of last-search widgets and flattens it into an Android Parcel and rebuilds
 * it from one. The write and read paths mirror each other field for field, so they must change
 * together.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.Serializable

@Serializable
data class MSTLastSearchContainerUI(
    val title: MFDTextUI,
    val items: List<MSTLastSearchWidget>
) : MFDViewUI() {

    // Implementation of Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is title, then item count, then each item; createFromParcel reads back in
        // exactly this order.
        title.writeToParcel(parcel, flags)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTLastSearchContainerUI> = object : Parcelable.Creator<MSTLastSearchContainerUI> {
            override fun createFromParcel(parcel: Parcel): MSTLastSearchContainerUI {
                val title = MFDTextUI.CREATOR.createFromParcel(parcel)
                // The count written by writeToParcel sets how many items are read, e.g. 3 means
                // three widget reads follow.
                val size = parcel.readInt()
                val items = ArrayList<MSTLastSearchWidget>(size)
                repeat(size) {
                    items.add(MSTLastSearchWidget.CREATOR.createFromParcel(parcel))
                }
                return MSTLastSearchContainerUI(title, items)
            }

            override fun newArray(size: Int): Array<MSTLastSearchContainerUI?> {
                // Slots start null; the framework fills them.
                return arrayOfNulls(size)
            }
        }
    }
}
