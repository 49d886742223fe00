/*
 * Holds region, city and country as mutable strings that default to empty, passed between Android
 * components as a Parcelable.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable

data class AddressData(var region: String = "",
                       var city:String = "",
                       var country: String = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(region)
        writeString(city)
        writeString(country)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressData> = object : Parcelable.Creator<AddressData> {
            // Reads the three strings in the order writeToParcel writes them; a null string read
            // makes !! throw.
            override fun createFromParcel(source: Parcel): AddressData = AddressData(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )
            override fun newArray(size: Int): Array<AddressData?> = arrayOfNulls(size)
        }
    }
}
