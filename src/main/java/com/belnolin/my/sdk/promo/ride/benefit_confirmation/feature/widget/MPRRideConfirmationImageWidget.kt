/*
 * Pairs the image display text with the image visibility, and parcels them by delegating to each
 * child, which write into and read from the same Parcel in turn.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideConfirmationImageWidget(
    val ui: MPRRideConfirmationImageDisplay,
    val data: MPRRideConfirmationImageProperties
) : Parcelable {

    /**
     * Reads two strings for the display, then one int for the visibility, matching the order
     * writeToParcel uses; reordering either side would misread the fields.
     */
    private constructor(parcel: Parcel) : this(
        MPRRideConfirmationImageDisplay.createFromParcel(parcel),
        MPRRideConfirmationImageProperties.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideConfirmationImageWidget> {
        override fun createFromParcel(parcel: Parcel): MPRRideConfirmationImageWidget {
            return MPRRideConfirmationImageWidget(parcel)
        }

        override fun newArray(size: Int): Array<MPRRideConfirmationImageWidget?> {
            return arrayOfNulls(size)
        }
    }
}
