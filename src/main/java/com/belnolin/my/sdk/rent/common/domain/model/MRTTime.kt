/*
 * Holds a time of day as an hour, a minute and a separate display string. It is parcelled as hour,
 * minute, then display, and read back in the same order.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MRTTime(
    val hour: MRTHour,
    val minute: MRTMinute,
    val display: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcelableCreator<MRTHour>().createFromParcel(parcel),
        parcelableCreator<MRTMinute>().createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        hour.writeToParcel(parcel, flags)
        minute.writeToParcel(parcel, flags)
        parcel.writeString(display)
    }

    override fun describeContents(): Int = 0

    /**
     * Joins the hour and minute data with a colon, ignoring display, so the result can differ from
     * display.
     */
    fun asString(): String = "${hour.data}:${minute.data}"

    companion object {
        /**
         * Fallback time whose display text matches the hour and minute it wraps.
         */
        fun defaultAvailableTime(): MRTTime = MRTTime(MRTHour("08"), MRTMinute("00"), "08:00")

        @JvmField
        val CREATOR: Parcelable.Creator<MRTTime> = object : Parcelable.Creator<MRTTime> {
            override fun createFromParcel(parcel: Parcel): MRTTime = MRTTime(parcel)

            override fun newArray(size: Int): Array<MRTTime?> = arrayOfNulls(size)
        }
    }
}
