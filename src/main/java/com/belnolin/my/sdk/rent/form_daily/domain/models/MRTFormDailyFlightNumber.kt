/*
 * Holds an icon, placeholder, title, value and a required flag, and parcels them in that order.
 * The private constructor reads them back the same way through CREATOR, so both sides must change
 * together.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyFlightNumber(
    val icon: String,
    val placeholder: String,
    val title: String,
    val value: String,
    val isRequired: Boolean
) : Parcelable {
    /**
     * isRequired comes back from an int, and any nonzero value is true; a null string makes !!
     * throw NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(placeholder)
        parcel.writeString(title)
        parcel.writeString(value)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isRequired) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTFormDailyFlightNumber> {
        override fun createFromParcel(parcel: Parcel): MRTFormDailyFlightNumber {
            return MRTFormDailyFlightNumber(parcel)
        }

        override fun newArray(size: Int): Array<MRTFormDailyFlightNumber?> = arrayOfNulls(size)
    }
}
