/*
 * Pairs a landmark with its optional sub places and parcels them as landmark, flag, then sub
 * places. It also converts the landmark's [longitude, latitude] geometry into LatLng polygons for
 * point-in-polygon lookups.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class LandmarkSubPlace(
    @field:b_2(value = "landmark")
    val landmark: Landmark,

    @field:b_2(value = "subplaces")
    val subPlaces: SubPlaces?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // landmark is non-null, so it is written with no presence flag, and createFromParcel reads
        // it first unconditionally.
        landmark.writeToParcel(parcel, flags)
        parcel.writeInt(if (subPlaces != null) 1 else 0)
        subPlaces?.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandmarkSubPlace> = object : Parcelable.Creator<LandmarkSubPlace> {
            override fun createFromParcel(parcel: Parcel): LandmarkSubPlace {
                val landmark = Landmark.CREATOR.createFromParcel(parcel)
                val hasSubPlaces = parcel.readInt() != 0
                val subPlaces = if (hasSubPlaces) SubPlaces.CREATOR.createFromParcel(parcel) else null
                return LandmarkSubPlace(landmark, subPlaces)
            }

            override fun newArray(size: Int): Array<LandmarkSubPlace?> = arrayOfNulls(size)
        }

        // Returns the first place whose landmark polygons contain the point; coordinates are stored as [longitude, latitude].
        fun findContainingPlace(
            point: LatLng,
            landmarks: List<LandmarkSubPlace>
        ): LandmarkSubPlace? {
            // Landmarks are tested in list order and the first hit wins. A null geometry counts as
            // not containing the point, and each inner list is tested as one geodesic polygon.
            // Example: a stored [13.4, 52.5] becomes LatLng(52.5, 13.4).
            return landmarks.firstOrNull { landmarkSubPlace ->
                landmarkSubPlace.landmark.geometry?.coordinates
                    ?.map { it.map { coordinate ->
                        if (coordinate.size >= 2) LatLng(coordinate[1], coordinate[0]) else LatLng(0.0, 0.0)
                    } }
                    ?.any { polygonPoints ->
                        com.google.maps.android.PolyUtil.containsLocation(point, polygonPoints, true)
                    } ?: false
            }
        }
    }

    /**
     * Uses the same conversion as findContainingPlace: pairs shorter than two values become
     * LatLng(0.0, 0.0), and a missing geometry gives an empty list. The result is rebuilt on every
     * read.
     */
    val landmarkPolygonList: List<List<LatLng>>
        get() = (landmark.geometry?.coordinates ?: emptyList()).map { it.map { coord -> if (coord.size >= 2) LatLng(coord[1], coord[0]) else LatLng(0.0, 0.0) } }
}
