package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.PolyUtil

data class Route(
        @SerializedName("copyrights")
        val copyrights: String,
        @SerializedName("legs")
        val legs: List<Element>,
        @SerializedName("overview_polyline")
        val overviewPolyline: PolyLine,
        @SerializedName("waypoint_order")
        val waypoint_order: List<Int>
) : Parcelable {
    // Each list is stored as its size followed by the items themselves
    constructor(source: Parcel) : this(
        source.readString()!!,
        List(source.readInt()) { Element.CREATOR.createFromParcel(source) },
        PolyLine.CREATOR.createFromParcel(source),
        List(source.readInt()) { source.readInt() }
    )

    override fun describeContents() = 0

    /**
     * Field order here must mirror the secondary constructor exactly, because Parcel reads are
     * positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(copyrights)
            writeInt(legs.size)
            for (element in legs) {
                element.writeToParcel(this, flags)
            }
            overviewPolyline.writeToParcel(this, flags)
            writeInt(waypoint_order.size)
            for (number in waypoint_order) {
                writeInt(number)
            }
        }
    }

    /**
     * Decodes on every access, and a malformed polyline gives an empty list instead of throwing.
     */
    val points get() = try {
        PolyUtil.decode(overviewPolyline.points)
    } catch (e: Exception) {
        listOf<LatLng>()
    }

    /**
     * Picks the route whose first leg has the smallest distance value, so every route needs at
     * least one leg. An empty list falls through to this[0], which throws
     * IndexOutOfBoundsException. As a member extension, it is callable only where a Route is the
     * dispatch receiver.
     */
    fun List<Route>.getShortestRoute(): Route {
        return this.minByOrNull { it.legs[0].distance.value } ?: this[0]
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Route> = object : Parcelable.Creator<Route> {
            override fun createFromParcel(source: Parcel): Route = Route(source)
            override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)
        }
    }
}
