/*
 * Holds the ID, city, city code and phone code of an area, written to a Parcel as four strings in
 * a fixed order and read back by CREATOR in that same order.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTAreaInfo(
    val areaId: String,
    val city: String,
    val cityCode: String,
    val phoneCode: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(areaId)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeString(phoneCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTAreaInfo> {
        /**
         * Each !! means a null string read from the parcel throws NullPointerException instead of
         * producing an object.
         */
        override fun createFromParcel(parcel: Parcel): MRTAreaInfo =
            MRTAreaInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<MRTAreaInfo?> =
            arrayOfNulls(size)
    }
}
