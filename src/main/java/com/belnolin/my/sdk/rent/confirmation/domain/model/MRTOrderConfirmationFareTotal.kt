/*
 * Describes the fare total, which parcels its four nullable strings in declaration order. The
 * private Parcel constructor reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The total line of the confirmation fare; value is the number as text.
 */
data class MRTOrderConfirmationFareTotal(
    val title: String?,
    val strikeThroughDisplay: String?,
    val display: String?,
    val value: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationFareTotal> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationFareTotal = MRTOrderConfirmationFareTotal(parcel)

        override fun newArray(size: Int): Array<MRTOrderConfirmationFareTotal?> = arrayOfNulls(size)
    }

    /**
     * Reads title, strikeThroughDisplay, display and value in the order writeToParcel writes them.
     * A field written as null comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        strikeThroughDisplay = parcel.readString(),
        display = parcel.readString(),
        value = parcel.readString(),
    )

    override fun describeContents() = 0

    /**
     * A new field has to go at the same position here and in the private constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(strikeThroughDisplay)
        dest.writeString(display)
        dest.writeString(value)
    }
}
