/*
 * Describes one selectable date: an ISO date string, a prepared display label and an enabled flag.
 * takeDisplayDate reformats the ISO string with the long format from the companion. The Parcelable
 * members write and read the three fields in a fixed order and store the flag as an int.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.utils.extension.localNames

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char

data class MRTDate(
    val date: String, // `yyyy-MM-dd` format
    val display: String,
    val isEnabled: Boolean
) : Parcelable {
    /**
     * Returns the date as weekday, day, month name and year. If parsing fails for any reason, the
     * raw string is returned unchanged, so callers always get text.
     */
    fun takeDisplayDate(): String {
        return try {
            LocalDate.parse(date).format(fullDisplayFormat())
        } catch (e: Exception) {
            date
        }
    }

    companion object {
        /**
         * Builds a new format on every call. The output looks like "<weekday>, 05 <month> <year>",
         * with the day zero-padded by default.
         */
        fun fullDisplayFormat(): DateTimeFormat<LocalDate> {
            return LocalDate.Format {
                dayOfWeek(DayOfWeekNames.localNames(true))
                chars(", ")
                dayOfMonth()
                char(' ')
                monthName(MonthNames.localNames(true))
                char(' ')
                year()
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MRTDate> = object : Parcelable.Creator<MRTDate> {
            override fun createFromParcel(parcel: Parcel): MRTDate {
                return MRTDate(
                    date = parcel.readString()!!,
                    display = parcel.readString()!!,
                    isEnabled = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MRTDate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(display)
        dest.writeInt(if (isEnabled) 1 else 0)
    }
}
