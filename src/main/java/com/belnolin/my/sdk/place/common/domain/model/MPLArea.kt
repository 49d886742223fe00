/*
 * Parcelable value object for an area with an id, name, zone code and number, and city code and
 * name. Every field is written as a string and read back in the same order.
 */
package com.belnolin.my.sdk.place.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPLArea(
    val id: String,
    val name: String,
    val zoneCode: String,
    val zoneNumber: String,
    val cityCode: String,
    val cityName: String
) : Parcelable {
    /**
     * Reads the six strings in the order writeToParcel writes them. A null string makes the !!
     * throw, so all six fields must be written non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(zoneCode)
        parcel.writeString(zoneNumber)
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is the Parcelable creator that Android looks up to rebuild MPLArea instances
     * and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MPLArea> {
        override fun createFromParcel(parcel: Parcel): MPLArea {
            return MPLArea(parcel)
        }

        override fun newArray(size: Int): Array<MPLArea?> {
            return arrayOfNulls(size)
        }
    }
}
