/*
 * Pairs the banner's display strings with its properties and parcels both into one Parcel, display
 * first, by calling each part's own writeToParcel. createFromParcel reads them back through each
 * part's CREATOR in the same order, so the two sequences must stay in step.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

data class MPRRidePromoBannerWidget(
    override val ui: MPRRidePromoBannerDisplay,
    override val data: MPRRidePromoBannerProperties
) : MPRWidget<MPRRidePromoBannerDisplay, MPRRidePromoBannerProperties>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No length, marker or class name goes between the two parts, so each reader must consume
        // exactly what its writer wrote.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRidePromoBannerWidget> =
            object : Parcelable.Creator<MPRRidePromoBannerWidget> {
                override fun createFromParcel(parcel: Parcel): MPRRidePromoBannerWidget {
                    // The nested creators are called directly because no class name was written,
                    // so readParcelable could not find them.
                    val ui = MPRRidePromoBannerDisplay.CREATOR.createFromParcel(parcel)
                    val data = MPRRidePromoBannerProperties.CREATOR.createFromParcel(parcel)
                    return MPRRidePromoBannerWidget(ui = ui, data = data)
                }

                override fun newArray(size: Int): Array<MPRRidePromoBannerWidget?> =
                    arrayOfNulls(size)
            }
    }
}
