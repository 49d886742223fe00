/*
 * Describes a summary location with six nullable strings. writeToParcel and the private Parcel
 * constructor handle them in the same fixed order.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The pickup or drop-off shown in the order summary.
 */
data class MRTOrderConfirmationLocation(
    val icon: String?,
    val title: String?,
    val description: String?,
    val message: String?,
    val label: String?,
    val flightNumber: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationLocation> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationLocation = MRTOrderConfirmationLocation(parcel)

        override fun newArray(size: Int): Array<MRTOrderConfirmationLocation?> = arrayOfNulls(size)
    }

    /**
     * Reads icon, title, description, message, label and flightNumber in that order. Null values
     * survive the round trip.
     */
    private constructor(parcel: Parcel) : this(
        icon = parcel.readString(),
        title = parcel.readString(),
        description = parcel.readString(),
        message = parcel.readString(),
        label = parcel.readString(),
        flightNumber = parcel.readString(),
    )

    override fun describeContents() = 0

    /**
     * Any change to this order must be made in the private constructor as well, otherwise the
     * strings land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(message)
        dest.writeString(label)
        dest.writeString(flightNumber)
    }
}
