/*
 * Describes one route option by id, title and encoded overview polyline, filled by Gson and passed
 * in a Parcel as three strings. The points getter turns the polyline into map coordinates.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.PolyUtil

data class MultipleRoute(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("overview_polyline") val overviewPolyline: String?
): Parcelable {

    /**
     * Strings come back in write order (id, title, polyline), and any of them may be null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(overviewPolyline)
    }

    /**
     * Decoded again on every read; a null polyline is decoded as an empty string, and any decoding
     * exception yields an empty list.
     */
    val points get() = try {
        PolyUtil.decode(overviewPolyline ?: "")
    } catch (e: Exception) {
        listOf<LatLng>()
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleRoute> = object : Parcelable.Creator<MultipleRoute> {
            override fun createFromParcel(source: Parcel): MultipleRoute = MultipleRoute(source)
            override fun newArray(size: Int): Array<MultipleRoute?> = arrayOfNulls(size)
        }
    }
}
