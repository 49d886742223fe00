/*
 * Holds a carousel's title, description and item widgets, with the JSON key "images" mapped to the
 * items. Parcelling is written by hand: writeToParcel writes both texts, then the item count, then
 * each item, and CREATOR reads them back in exactly that order.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.carousel

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem.MSTHomeCarouselItemWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTHomeCarouselUI(
    val title: MFDTextUI,
    val desc: MFDTextUI,
    @SerialName("images")
    val items: List<MSTHomeCarouselItemWidget>
) : MFDViewUI() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        desc.writeToParcel(dest, flags)
        // The count goes before the items so the reader knows how many records follow; for
        // example, three items are written as the int 3 and then three item records.
        dest.writeInt(items.size)
        // Inside this loop, MSTHomeCarouselItemWidget names the current element, not the type.
        for (MSTHomeCarouselItemWidget in items) {
            MSTHomeCarouselItemWidget.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTHomeCarouselUI> =
            object : Parcelable.Creator<MSTHomeCarouselUI> {
                // The constructor arguments are read in write order, so the first text read
                // becomes the title and the second the desc.
                override fun createFromParcel(source: Parcel) = MSTHomeCarouselUI(
                    MFDTextUI.CREATOR.createFromParcel(source),
                    MFDTextUI.CREATOR.createFromParcel(source),
                    source.readInt().let { count ->
                        ArrayList<MSTHomeCarouselItemWidget>(count).apply {
                            for (i in 0 until count) {
                                add(MSTHomeCarouselItemWidget.CREATOR.createFromParcel(source))
                            }
                        }
                    })

                override fun newArray(size: Int) = arrayOfNulls<MSTHomeCarouselUI?>(size)
            }
    }
}
