/*
 * Pairs a banner's display strings with its properties as one parcelable widget. It writes the
 * display part first, then the properties, and CREATOR reads them back in that order by calling
 * each part's own creator on the same Parcel.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

/**
 * [Entity] Struct - PromoBanner
 */
data class MPRPromoBannerWidget(
    override val ui: MPRPromoBannerDisplay,
    override val data: MPRPromoBannerProperties
) : MPRWidget<MPRPromoBannerDisplay, MPRPromoBannerProperties>() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order matters: both parts share one Parcel with no separator, so the display strings
        // must be written first and the properties after them, matching createFromParcel.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRPromoBannerWidget> {
        override fun createFromParcel(parcel: Parcel): MPRPromoBannerWidget {
            // The display part reads its seven strings and leaves the parcel position at the start
            // of the properties, which are read next.
            return MPRPromoBannerWidget(
                ui = MPRPromoBannerDisplay.createFromParcel(parcel),
                data = MPRPromoBannerProperties.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MPRPromoBannerWidget?> {
            return arrayOfNulls(size)
        }
    }
}
