/*
 * Holds a start time string, an end time string and an integer minuteStep, and writes them to and
 * reads them from an Android Parcel in that order.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

public data class MRTAvailableTime(
    val startTime: String,
    val endTime: String,
    val minuteStep: Int
) : Parcelable {
    public companion object CREATOR : Parcelable.Creator<MRTAvailableTime> {
        /**
         * The reads mirror writeToParcel's order of start, end and then minuteStep. A null string
         * in either time slot makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): MRTAvailableTime {
            return MRTAvailableTime(
                startTime = parcel.readString()!!,
                endTime = parcel.readString()!!,
                minuteStep = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MRTAvailableTime?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeInt(minuteStep)
    }
}
