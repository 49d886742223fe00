/*
 * Carries the fields of a saved-location request, mapped to snake_case JSON keys through Gson, and
 * makes them Parcelable. writeToParcel and the private Parcel constructor must handle the same
 * eleven fields in the same order, because Parcel values are read back by position with no field
 * names, so reordering or adding a field on one side only shifts every later value.
 */
package com.zalnelin.bluebird.data.savedlocation.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class SavedLocationRequest (
    @field:b_2("bookmark")
    val isBookmark : Boolean,
    @field:b_2("display_address")
    val displayAddress : String,
    @field:b_2("icon")
    val icon : String,
    @field:b_2("latitude")
    val latitude : Double,
    @field:b_2("longitude")
    val longitude : Double,
    @field:b_2("name")
    val name : String,
    @field:b_2("note_to_driver")
    val noteToDriver : String,
    @field:b_2("tag")
    val tag : String,
    @field:b_2("position")
    val position : Int,
    @field:b_2("color")
    val color : String,
    @field:b_2("place_id")
    val placeId : String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SavedLocationRequest> {
        override fun createFromParcel(parcel: Parcel): SavedLocationRequest {
            return SavedLocationRequest(parcel)
        }

        override fun newArray(size: Int): Array<SavedLocationRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each non-null String is read with !!, so a null in the parcel throws NullPointerException
     * here; only placeId is allowed to come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is written as 1 or 0 and read back with a != 0 check.
        parcel.writeInt(if (isBookmark) 1 else 0)
        parcel.writeString(displayAddress)
        parcel.writeString(icon)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeString(noteToDriver)
        parcel.writeString(tag)
        parcel.writeInt(position)
        parcel.writeString(color)
        // placeId is the last value written; a null placeId is written as a null string and reads
        // back as null.
        parcel.writeString(placeId)
    }
}
