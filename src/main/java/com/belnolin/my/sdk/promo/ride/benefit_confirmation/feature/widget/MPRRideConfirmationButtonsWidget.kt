/*
 * Combines a button display and button properties, and parcels them by letting each child write
 * its own fields into the same Parcel, display fields first.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideConfirmationButtonsWidget(
    val ui: MPRRideConfirmationButtonsDisplay,
    val data: MPRRideConfirmationButtonsProperties
) : Parcelable {

    /**
     * Both children read one after another from the same parcel position, so this order must match
     * writeToParcel: two strings, then two ints.
     */
    private constructor(parcel: Parcel) : this(
        MPRRideConfirmationButtonsDisplay.createFromParcel(parcel),
        MPRRideConfirmationButtonsProperties.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideConfirmationButtonsWidget> {
        override fun createFromParcel(parcel: Parcel): MPRRideConfirmationButtonsWidget {
            return MPRRideConfirmationButtonsWidget(parcel)
        }

        override fun newArray(size: Int): Array<MPRRideConfirmationButtonsWidget?> {
            return arrayOfNulls(size)
        }
    }
}
