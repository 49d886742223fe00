/*
 * Holds enabled flags for the confirm and cancel buttons, both defaulting to true, and stores each
 * in a Parcel as an int, confirm first.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideConfirmationButtonsProperties(
    val isConfirmEnabled: Boolean = true,
    val isCancelEnabled: Boolean = true
) : Parcelable {

    /**
     * Any nonzero int reads back as true, so the 1 and 0 written below map to true and false;
     * swapping the read order would swap the two flags.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isConfirmEnabled) 1 else 0)
        parcel.writeInt(if (isCancelEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideConfirmationButtonsProperties> {
        override fun createFromParcel(parcel: Parcel): MPRRideConfirmationButtonsProperties {
            return MPRRideConfirmationButtonsProperties(parcel)
        }

        override fun newArray(size: Int): Array<MPRRideConfirmationButtonsProperties?> {
            return arrayOfNulls(size)
        }
    }
}
