/*
 * Holds the four text fields of a confirmation display and writes them to a Parcel as strings in
 * declaration order. createFromParcel reads them back in that same order.
 */
package com.belnolin.my.sdk.ride.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRDConfirmationDisplay(
    val icon: String,
    val title: String,
    val description: String,
    val action: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(icon)
            writeString(title)
            writeString(description)
            writeString(action)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRDConfirmationDisplay> {
        override fun createFromParcel(parcel: Parcel): MRDConfirmationDisplay = with(parcel) {
            // Each !! throws if the slot holds null, so every field must be written non-null.
            // Because all four fields are strings, reordering either side would swap fields
            // without any error.
            MRDConfirmationDisplay(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }


        override fun newArray(size: Int): Array<MRDConfirmationDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
