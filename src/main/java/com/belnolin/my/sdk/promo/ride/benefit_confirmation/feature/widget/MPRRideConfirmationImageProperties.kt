/*
 * Holds one visibility flag for the confirmation image, defaulting to visible, and stores it in a
 * Parcel as a single int.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideConfirmationImageProperties(
    val isVisible: Boolean = true
) : Parcelable {

    /**
     * Any nonzero int reads as true; writeToParcel writes 1 for true and 0 for false, so the flag
     * survives a round trip unchanged.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideConfirmationImageProperties> {
        override fun createFromParcel(parcel: Parcel): MPRRideConfirmationImageProperties {
            return MPRRideConfirmationImageProperties(parcel)
        }

        override fun newArray(size: Int): Array<MPRRideConfirmationImageProperties?> {
            return arrayOfNulls(size)
        }
    }
}
