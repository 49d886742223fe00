/*
 * Wraps a single scheduled Date so it can come from JSON and be passed in a Parcel. The Date
 * travels through Java serialization.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class TimeSchedule(

        @SerializedName("date")
    val date: Date) : Parcelable {

    /**
     * The cast expects what writeToParcel stored. Because date is non-null, no presence flag is
     * written.
     */
    constructor(source: Parcel) : this(

            source.readSerializable() as Date
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(date)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSchedule> = object : Parcelable.Creator<TimeSchedule> {
            override fun createFromParcel(source: Parcel): TimeSchedule = TimeSchedule(source)
            override fun newArray(size: Int): Array<TimeSchedule?> = arrayOfNulls(size)
        }
    }
}
