/*
 * Groups the hourly and daily duration choices and writes them to and reads them from an Android
 * Parcel by hand as two length-prefixed lists.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

public data class MRTAvailableDuration(
    val hourly: List<MRTDuration>,
    val daily: List<MRTDuration>,
) : Parcelable {
    public companion object CREATOR : Parcelable.Creator<MRTAvailableDuration> {
        /**
         * Each list is read as a count followed by that many durations, with hourly first. For
         * example, 2 hourly and 0 daily entries are stored as 2, two durations, then 0.
         */
        override fun createFromParcel(parcel: Parcel): MRTAvailableDuration = MRTAvailableDuration(
            hourly = List(parcel.readInt()) { MRTDuration.CREATOR.createFromParcel(parcel) },
            daily = List(parcel.readInt()) { MRTDuration.CREATOR.createFromParcel(parcel) },
        )

        override fun newArray(size: Int): Array<MRTAvailableDuration?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hourly.size)
        hourly.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(daily.size)
        daily.forEach { it.writeToParcel(dest, flags) }
    }
}
