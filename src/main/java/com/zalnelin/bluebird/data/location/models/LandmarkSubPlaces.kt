/*
 * Wraps a radius and a list of landmark sub places. It parcels them as the radius, the list size,
 * then each entry written by LandmarkSubPlace itself.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class LandmarkSubPlaces(
    @field:b_2(value = "radius")
    val radius: Double,

    @field:b_2(value = "landmarkSubPlaces")
    val landmarkSubPlaces: List<LandmarkSubPlace>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(radius)
        // The size must come before the entries so createFromParcel rebuilds exactly that many.
        // The reader must also take radius first to stay aligned.
        parcel.writeInt(landmarkSubPlaces.size)
        for (landmarkSubPlace in landmarkSubPlaces) {
            landmarkSubPlace.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LandmarkSubPlaces> {
        override fun createFromParcel(parcel: Parcel): LandmarkSubPlaces {
            val radius = parcel.readDouble()
            val landmarkSubPlacesSize = parcel.readInt()
            val landmarkSubPlaces = MutableList(landmarkSubPlacesSize) {
                LandmarkSubPlace.CREATOR.createFromParcel(parcel)
            }
            return LandmarkSubPlaces(radius, landmarkSubPlaces)
        }

        override fun newArray(size: Int): Array<LandmarkSubPlaces?> = arrayOfNulls(size)
    }
}
