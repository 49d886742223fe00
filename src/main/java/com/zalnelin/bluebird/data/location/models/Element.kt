/*
 * Holds a status with a distance, a duration and an optional duration in traffic, each a KeyValue.
 * Parceling writes each KeyValue's fields inline in this parcel, so reading must follow the same
 * order.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Element(
        @SerializedName("status") val status: String,
        @SerializedName("distance") val distance: KeyValue,
        @SerializedName("duration") val duration: KeyValue,
        @SerializedName("duration_in_traffic") val durationInTraffic: KeyValue?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(status)
        // Because KeyValue writes inline with no type marker, the reader calls KeyValue.CREATOR
        // directly, once per measure, in this same order.
        distance.writeToParcel(dest, flags)
        duration.writeToParcel(dest, flags)
        // A marker int of 0 or 1 tells the reader whether a durationInTraffic block follows.
        if (durationInTraffic == null) {
            writeInt(0)
        } else {
            writeInt(1)
            durationInTraffic.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Element> = object : Parcelable.Creator<Element> {
            override fun createFromParcel(source: Parcel): Element = Element(
                    source.readString()!!,
                    KeyValue.CREATOR.createFromParcel(source),
                    KeyValue.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else KeyValue.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<Element?> = arrayOfNulls(size)
        }
    }
}
