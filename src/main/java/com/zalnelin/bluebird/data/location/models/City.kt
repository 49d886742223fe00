/*
 * Carries nullable city and airport settings and flattens them into a Parcel. Each nullable
 * Boolean goes out as a presence int, then a value int only when present, so the reader must
 * consume ints and strings in exactly the order they are written.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable

data class City(
        val airport_name: String?,
        val city: String?,
        val is_airport: Boolean?,
        val has_lounge: Boolean?,
        val allow_pickup_now: Boolean?,
        val server_time: String?,
        val timezone: String?
) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(airport_name); dest.writeString(city);
                // A null flag writes only 0; a set flag writes 1 and then 1 or 0, so has_lounge =
                // false gives the ints 1, 0.
                if (is_airport == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1); dest.writeInt(if (is_airport) 1 else 0);
                }
                if (has_lounge == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1); dest.writeInt(if (has_lounge) 1 else 0);
                }
                if (allow_pickup_now == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1); dest.writeInt(if (allow_pickup_now) 1 else 0);
                }
                dest.writeString(server_time); dest.writeString(timezone)
        }

        override fun describeContents() = 0

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<City> {
                        override fun createFromParcel(source: Parcel) = City(
                                source.readString(),
                                source.readString(),
                                if (source.readInt() == 0) null else source.readInt() != 0,
                                if (source.readInt() == 0) null else source.readInt() != 0,
                                if (source.readInt() == 0) null else source.readInt() != 0,
                                source.readString(),
                                source.readString()
                        )
                        override fun newArray(size: Int) = arrayOfNulls<City?>(size)
                }
        }
}
