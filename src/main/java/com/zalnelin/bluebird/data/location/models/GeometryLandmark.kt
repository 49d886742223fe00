/*
 * Holds a landmark's geometry as three levels of nested number lists plus an optional type name,
 * taken from JSON whose keys may be lowercase or capitalized. In the parcel each list level is
 * written as its size followed by its items. createFromParcel rebuilds the levels by repeating the
 * reads as many times as each size says. For [[[1.0, 2.0]]] the ints 1, 1 and 2 are written, then
 * the doubles 1.0 and 2.0, and then the type.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep data class GeometryLandmark(
    @SerializedName(
        value = "coordinates",
        alternate = ["Coordinates"]
    ) val coordinates: List<List<List<Double>>>,
    @SerializedName(value = "type", alternate = ["Type"])
    var type: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GeometryLandmark> {
        override fun createFromParcel(parcel: Parcel): GeometryLandmark {
            return GeometryLandmark(
                arrayListOf<List<List<Double>>>().apply {
                    // Each repeat count is read just before the items it covers, in the same order
                    // writeToParcel writes them.
                    repeat(parcel.readInt()) {
                        add(arrayListOf<List<Double>>().apply {
                            repeat(parcel.readInt()) {
                                add(arrayListOf<Double>().apply {
                                    repeat(parcel.readInt()) { add(parcel.readDouble()) }
                                })
                            }
                        })
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GeometryLandmark?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    // Each nesting level is written as its size followed by its items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coordinates.size)
        coordinates.forEach { parent ->
            dest.writeInt(parent.size)
            parent.forEach { child ->
                dest.writeInt(child.size)
                child.forEach {
                    dest.writeDouble(it)
                }
            }
        }

        // Type is nullable and comes after all the coordinates; readString returns null when null
        // was written.
        dest.writeString(type)
    }
}
