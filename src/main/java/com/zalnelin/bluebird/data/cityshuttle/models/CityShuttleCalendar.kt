/*
 * Wraps an optional ListCalendar so it can be passed as a Parcelable. It writes a presence flag
 * and then, when a calendar is present, hands the calendar's data to ListCalendar's own
 * writeToParcel and CREATOR. Equality, hashing and toString depend only on listCalendar, so
 * wrappers holding equal calendars compare equal.
 */
package com.zalnelin.bluebird.data.cityshuttle.models

import android.os.Parcel
import android.os.Parcelable

class CityShuttleCalendar(
    var listCalendar: ListCalendar? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val calendar = listCalendar
        // A leading 0/1 flag marks whether a calendar follows
        if (calendar == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        calendar.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityShuttleCalendar) return false

        if (listCalendar != other.listCalendar) return false

        return true
    }

    override fun hashCode(): Int {
        // A null calendar hashes to 0, so two empty wrappers, which are equal, also share a hash.
        return listCalendar?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CityShuttleCalendar(listCalendar=$listCalendar)"
    }


    companion object CREATOR : Parcelable.Creator<CityShuttleCalendar> {
        override fun createFromParcel(parcel: Parcel): CityShuttleCalendar {
            return CityShuttleCalendar(
                if (parcel.readInt() == 0) null else ListCalendar.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CityShuttleCalendar?> {
            return arrayOfNulls(size)
        }
    }
}
