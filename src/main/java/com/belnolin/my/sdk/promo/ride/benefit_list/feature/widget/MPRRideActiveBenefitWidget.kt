/*
 * Pairs a benefit widget's display part with its properties part and flattens both into one
 * Parcel, display first, then properties.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

data class MPRRideActiveBenefitWidget(
    override val ui: MPRRideActiveBenefitDisplay,
    override val data: MPRRideActiveBenefitProperties
) : MPRWidget<MPRRideActiveBenefitDisplay, MPRRideActiveBenefitProperties>() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters because createFromParcel reads the display and then the properties from
        // the same parcel position, so swapping these writes misreads every field after.
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideActiveBenefitWidget> {
        override fun createFromParcel(parcel: Parcel): MPRRideActiveBenefitWidget =
            MPRRideActiveBenefitWidget(
                ui = MPRRideActiveBenefitDisplay.CREATOR.createFromParcel(parcel),
                data = MPRRideActiveBenefitProperties.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<MPRRideActiveBenefitWidget?> = arrayOfNulls(size)
    }
}
