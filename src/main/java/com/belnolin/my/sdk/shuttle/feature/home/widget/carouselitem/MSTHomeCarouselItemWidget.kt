/*
 * Pairs a carousel item's data with its UI model, passes that UI to callers through callbacks, and
 * parcels both parts. writeToParcel stores the data and then the UI, and CREATOR reads them back
 * in that same order, so the two sequences must stay in step.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTHomeCarouselItemWidget(
    private val data: MSTHomeCarouselItemData,
    private val ui: MSTHomeCarouselItemUI
) : MFDWidget() {
    /**
     * Calls selfUI with the whole UI model first and then imageUI with its image, so a caller
     * styling the container sees it before the image.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        imageUI: (MFDImageUI) -> Unit
    ) {
        selfUI(ui)
        imageUI(ui.image)
    }

    // Parcelable implementation
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The data must come before the UI because createFromParcel reads them in that order from
        // one shared stream.
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTHomeCarouselItemWidget> {
            override fun createFromParcel(source: Parcel): MSTHomeCarouselItemWidget {
                // Named arguments are evaluated in the order written, so the data is read before
                // the UI, matching the write order.
                return MSTHomeCarouselItemWidget(
                    data = MSTHomeCarouselItemData.CREATOR.createFromParcel(source),
                    ui = MSTHomeCarouselItemUI.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MSTHomeCarouselItemWidget?> = arrayOfNulls(size)
        }
    }
}
