/*
 * Models one part of an address in long and short form with its type tags, filled by Gson from the
 * JSON keys shown and passed between Android components as a Parcelable.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressComponent(
        @SerializedName("long_name") val longName: String,
        @SerializedName("short_name") val shortName: String,
        val types: List<String>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(longName)
        dest.writeString(shortName)
        dest.writeStringList(types)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressComponent> = object : Parcelable.Creator<AddressComponent> {
            // Reads the fields in the order writeToParcel wrote them; a null string or list in the
            // parcel makes the !! assertion throw.
            override fun createFromParcel(source: Parcel): AddressComponent = AddressComponent(
                    source.readString()!!,
                    source.readString()!!,
                    source.createStringArrayList()!!
            )
            override fun newArray(size: Int): Array<AddressComponent?> = arrayOfNulls(size)
        }
    }
}
