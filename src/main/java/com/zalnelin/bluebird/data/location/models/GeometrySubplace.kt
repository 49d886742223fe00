/*
 * Holds a geometry that Gson reads from either lowercase or capitalized keys, and carries it
 * across a Parcel. writeToParcel writes the coordinates, then the type, and CREATOR reads them
 * back in the same order.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class GeometrySubplace(
    @field:b_2(value = "coordinates", alternate = ["Coordinates"])
    val coordinates: List<Double>,
    @field:b_2(value = "type", alternate = ["Type"])
    val type: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many doubles to read before the type
        // string. An empty list writes 0 and reads back as empty.
        parcel.writeInt(coordinates.size)
        for (coordinate in coordinates) {
            parcel.writeDouble(coordinate)
        }
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<GeometrySubplace> {
        override fun createFromParcel(parcel: Parcel): GeometrySubplace {
            val coordinatesSize = parcel.readInt()
            val coordinates = MutableList(coordinatesSize) { parcel.readDouble() }
            return GeometrySubplace(
                coordinates = coordinates,
                type = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GeometrySubplace?> = arrayOfNulls(size)
    }
}
