/*
 * Holds a placeholder and a value string and writes them to a Parcel as two strings, placeholder
 * first. The private constructor reads them back in that order through CREATOR.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyDriverNotes(
    val placeholder: String,
    val value: String
) : Parcelable {
    /**
     * The !! throws NullPointerException if a null string is read, for instance when the reader is
     * out of step with the writer.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeholder)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTFormDailyDriverNotes> {
        override fun createFromParcel(parcel: Parcel): MRTFormDailyDriverNotes {
            return MRTFormDailyDriverNotes(parcel)
        }

        override fun newArray(size: Int): Array<MRTFormDailyDriverNotes?> = arrayOfNulls(size)
    }
}
