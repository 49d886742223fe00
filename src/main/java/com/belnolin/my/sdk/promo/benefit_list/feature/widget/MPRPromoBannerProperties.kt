/*
 * Holds the banner's state, promo code and visibility flag, and writes them to a Parcel as a
 * string, a string and an int. CREATOR rebuilds the object by reading the same three values in
 * that order.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

/**
 * [Data] Struct - PromoBanner
 */
data class MPRPromoBannerProperties(
    val state: MPRPromoBannerState,
    val promoCode: String,
    val isVisible: Boolean
) : MPRWidgetData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by constant name, so renaming a constant breaks old parcels; valueOf
        // throws IllegalArgumentException on an unknown name.
        dest.writeString(state.name)
        dest.writeString(promoCode)
        // The flag is stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MPRPromoBannerProperties> {
        override fun createFromParcel(parcel: Parcel): MPRPromoBannerProperties {
            return MPRPromoBannerProperties(
                state = MPRPromoBannerState.valueOf(parcel.readString()!!),
                promoCode = parcel.readString()!!,
                isVisible = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MPRPromoBannerProperties?> {
            return arrayOfNulls(size)
        }
    }
}
