/*
 * Wraps the encoded polyline string that Gson reads from the "points" key, parcelled as a single
 * string.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolyLine(
        @SerializedName("points")
        val points: String
): Parcelable {

    /**
     * The !! throws NullPointerException if the Parcel holds a null string here; writeToParcel
     * never writes one because points is non-null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(points)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolyLine> = object : Parcelable.Creator<PolyLine> {
            override fun createFromParcel(source: Parcel): PolyLine = PolyLine(source)
            override fun newArray(size: Int): Array<PolyLine?> = arrayOfNulls(size)
        }
    }
}
