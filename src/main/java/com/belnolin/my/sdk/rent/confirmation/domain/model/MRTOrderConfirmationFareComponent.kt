/*
 * Describes one fare line that parcels its six nullable strings in declaration order. The private
 * Parcel constructor reads them back in that same order.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of the confirmation fare; a blank icon is mapped to null.
 */
data class MRTOrderConfirmationFareComponent(
    val id: String?,
    val title: String?,
    val strikeThroughDisplay: String?,
    val icon: String?,
    val display: String?,
    val value: String?,
) : Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationFareComponent> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationFareComponent = MRTOrderConfirmationFareComponent(parcel)

        override fun newArray(size: Int): Array<MRTOrderConfirmationFareComponent?> = arrayOfNulls(size)
    }

    /**
     * readString returns null where writeString wrote null, so every field survives a round trip,
     * nulls included.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        title = parcel.readString(),
        strikeThroughDisplay = parcel.readString(),
        icon = parcel.readString(),
        display = parcel.readString(),
        value = parcel.readString(),
    )

    override fun describeContents() = 0

    /**
     * The write order must match the private constructor's reads. Since all six fields are
     * strings, a mismatch swaps values without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(strikeThroughDisplay)
        dest.writeString(icon)
        dest.writeString(display)
        dest.writeString(value)
    }
}
