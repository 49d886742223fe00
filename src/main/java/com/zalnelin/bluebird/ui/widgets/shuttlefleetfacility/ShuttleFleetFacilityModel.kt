/*
 * Holds one facility entry (id, name, icon URL) so it can be passed through an Android Parcel. The
 * Parcel constructor reads a long and then two strings, the same order in which writeToParcel
 * writes them. Changing one order without the other makes every later field read the wrong value.
 */
package com.zalnelin.bluebird.ui.widgets.shuttlefleetfacility

import android.os.Parcel
import android.os.Parcelable

data class ShuttleFleetFacilityModel(
    val id: Long,
    val name: String,
    val iconUrl: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShuttleFleetFacilityModel> {
        override fun createFromParcel(parcel: Parcel): ShuttleFleetFacilityModel {
            return ShuttleFleetFacilityModel(parcel)
        }

        override fun newArray(size: Int): Array<ShuttleFleetFacilityModel?> {
            return arrayOfNulls(size)
        }
    }
}
