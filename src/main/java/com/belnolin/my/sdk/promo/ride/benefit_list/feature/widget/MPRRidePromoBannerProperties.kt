/*
 * Carries the banner's state, the promo code and a visibility flag, written to a Parcel as state
 * name, code, then flag, and read back in that order by CREATOR.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

data class MPRRidePromoBannerProperties(
    val state: MPRRidePromoBannerState,
    val promoCode: String,
    val isVisible: Boolean
) : MPRWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum goes in by its name, so on read valueOf throws IllegalArgumentException for any
        // string that matches no constant.
        dest.writeString(state.name)
        dest.writeString(promoCode)
        // The Boolean is stored as an int, and reading treats any nonzero value as true.
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRidePromoBannerProperties> = object : Parcelable.Creator<MPRRidePromoBannerProperties> {
            override fun createFromParcel(parcel: Parcel): MPRRidePromoBannerProperties = MPRRidePromoBannerProperties(
                state = MPRRidePromoBannerState.valueOf(parcel.readString()!!),
                promoCode = parcel.readString()!!,
                isVisible = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MPRRidePromoBannerProperties?> = arrayOfNulls(size)
        }
    }
}
