/*
 * Wraps a single Location. Its parcel form is exactly the Location's own fields with nothing in
 * front, so reading and writing both hand the parcel straight to Location.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep data class Geometry(
    @SerializedName("location") val location: Location
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel): Geometry {
            // Depends on Location's creator reading exactly what Location's writeToParcel wrote.
            return Geometry(Location.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Geometry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        location.writeToParcel(dest, flags)
    }
}
