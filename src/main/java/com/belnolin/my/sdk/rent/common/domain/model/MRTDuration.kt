/*
 * Represents a rental duration choice with an id, a type string and a label, plus type checks and
 * a fixed hourly default. The three strings are parceled in declaration order.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTDuration(
    val id: String,
    val type: String,
    val display: String
) : Parcelable {
    /**
     * Exact, case-sensitive match. Any type other than "hourly" or "daily" makes both checks
     * false.
     */
    val isHourly get() = type == "hourly"

    val isDaily get() = type == "daily"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDuration> = object : Parcelable.Creator<MRTDuration> {
            override fun createFromParcel(parcel: Parcel): MRTDuration {
                return MRTDuration(
                    id = parcel.readString()!!,
                    type = parcel.readString()!!,
                    display = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MRTDuration?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns a new instance on each call, so it equals another duration only when all three
         * fields match.
         */
        fun defaultHourlyDuration(): MRTDuration {
            return MRTDuration(
                id = "2h",
                type = "hourly",
                display = "2 Jam"
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(display)
    }
}
