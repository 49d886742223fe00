/*
 * Holds an optional button title and carries it across a Parcel; CREATOR rebuilds it by handing
 * the Parcel to the private constructor.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTOrderConfirmationButton(
    val title: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationButton> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationButton {
            return MRTOrderConfirmationButton(parcel)
        }

        override fun newArray(size: Int): Array<MRTOrderConfirmationButton?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null title survives the round trip, because Parcel.writeString accepts null and readString
     * returns it as null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }
}
