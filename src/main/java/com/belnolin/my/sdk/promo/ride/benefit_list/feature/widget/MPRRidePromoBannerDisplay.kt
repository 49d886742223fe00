/*
 * Holds the seven strings a ride promo banner shows in its input and applied states, and makes
 * them Parcelable by hand. writeToParcel writes each string in declaration order, and CREATOR
 * reads them back in that same order, so adding, removing or reordering a property means changing
 * both places together.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRRidePromoBannerDisplay(
    val inputPlaceholder: String,
    val inputIconLeft: String,
    val inputIconRight: String,
    val appliedSuccessIcon: String,
    val appliedSuccessMessage: String,
    val appliedSuccessTemplate: String,
    val appliedChangeButtonText: String
) : MPRWidgetUI {

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inputPlaceholder)
        dest.writeString(inputIconLeft)
        dest.writeString(inputIconRight)
        dest.writeString(appliedSuccessIcon)
        dest.writeString(appliedSuccessMessage)
        dest.writeString(appliedSuccessTemplate)
        dest.writeString(appliedChangeButtonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRidePromoBannerDisplay> = object : Parcelable.Creator<MPRRidePromoBannerDisplay> {
            // Each readString result is asserted non-null with !!, so a parcel carrying a null
            // string here throws instead of building a banner.
            override fun createFromParcel(parcel: Parcel): MPRRidePromoBannerDisplay = MPRRidePromoBannerDisplay(
                inputPlaceholder = parcel.readString()!!,
                inputIconLeft = parcel.readString()!!,
                inputIconRight = parcel.readString()!!,
                appliedSuccessIcon = parcel.readString()!!,
                appliedSuccessMessage = parcel.readString()!!,
                appliedSuccessTemplate = parcel.readString()!!,
                appliedChangeButtonText = parcel.readString()!!
            )

            // Gives Parcel a typed, all-null array of the requested size to fill.
            override fun newArray(size: Int): Array<MPRRidePromoBannerDisplay?> = arrayOfNulls(size)
        }
    }
}
