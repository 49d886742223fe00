/*
 * Pairs a sub-area name with its address, both nullable, read from JSON by the Gson names and
 * passed through Parcels.
 */
package com.zalnelin.bluebird.data.cityshuttle.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubArea(
        @SerializedName("sub_area")
        val subArea: String?,
        @SerializedName("address")
        val address: String?) : Parcelable {
    /**
     * Reads subArea then address, the same order writeToParcel writes them. Swapping the order on
     * either side would swap the two values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subArea)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubArea> {
        override fun createFromParcel(parcel: Parcel): SubArea {
            return SubArea(parcel)
        }

        override fun newArray(size: Int): Array<SubArea?> {
            return arrayOfNulls(size)
        }
    }
}
