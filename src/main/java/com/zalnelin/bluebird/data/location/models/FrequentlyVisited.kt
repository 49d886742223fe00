/*
 * Holds a frequently visited place as parsed from JSON by Gson, and lets it be passed through an
 * Android Parcel. writeToParcel writes the fields in a fixed order and createFromParcel reads them
 * back in that same order, so the two methods must change together. Each nullable nested object is
 * written as an int flag, 0 for null and 1 for present, and the nested object's own fields follow
 * only when the flag is 1.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation

import com.google.gson.annotations.SerializedName

@Keep data class FrequentlyVisited(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("display_address") val displayAddress: String,
    @SerializedName("landmark") val landmark: Landmark?,
    @SerializedName("subplaces") val subPlaces: SubPlaces?,
    @SerializedName("saved_location") val savedLocation: SavedLocation? = null
) : Parcelable {

    /**
     * A new Coordinate is built on every access, with latitude passed first even though longitude
     * comes first among the fields.
     */
    val coordinate: Coordinate
        get() = Coordinate(latitude, longitude)

    companion object CREATOR : Parcelable.Creator<FrequentlyVisited> {
        override fun createFromParcel(parcel: Parcel): FrequentlyVisited {
            // The reads mirror writeToParcel step for step; any reordering shifts every value
            // after it.
            return FrequentlyVisited(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Landmark.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SubPlaces.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SavedLocation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FrequentlyVisited?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // Longitude is written before latitude, matching both the constructor's argument order and
        // the read order.
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)
        dest.writeString(displayAddress)

        // The flag goes before the nested fields so the reader knows whether to parse them.
        if (landmark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            landmark.writeToParcel(dest, flags)
        }

        if (subPlaces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subPlaces.writeToParcel(dest, flags)
        }

        if (savedLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            savedLocation.writeToParcel(dest, flags)
        }
    }
}
