/*
 * Models one promo area: its ids, polygon vertices, name, address, optional sub-places and
 * optional centroid, all Parcelable so it can be passed between components. It can also convert
 * itself into the place SDK's MPLData model. It checks whether a chosen MPLData location falls
 * exactly on this area's centroid or on one of its sub-places. In the Parcel, each nullable field
 * is framed by a 1/0 presence flag written before its data, and the private constructor reads them
 * in the same order.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.gson.annotations.SerializedName

class PromoLocationDetailResponse(
        @SerializedName("id") val id: Long,
        @SerializedName("area_id") val areaId: Long,
        @SerializedName("area_polygon") val areaPolygon: List<PromoLocationPolygonResponse>,
        @SerializedName("name") val name: String,
        @SerializedName("address") val address: String,
        @SerializedName("subplacaes") val subPlaces: List<PromoLocationSubplaceResponse>?,
        @SerializedName("centroid") val centroid: PromoLocationCentroidResponse?
): Parcelable {

    companion object CREATOR: Parcelable.Creator<PromoLocationDetailResponse>{
        override fun createFromParcel(parcel: Parcel): PromoLocationDetailResponse {
            return PromoLocationDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromoLocationDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel): this(
            id = parcel.readLong(),
            areaId = parcel.readLong(),
            areaPolygon = arrayListOf<PromoLocationPolygonResponse>().apply {
                val size: Int = parcel.readInt()
                for (i: Int in 0 until size) {
                    this.add(PromoLocationPolygonResponse.createFromParcel(parcel))
                }
            },
            name = parcel.readString()!!,
            address = parcel.readString()!!,
            subPlaces = if (parcel.readInt() == 0) null else {
                arrayListOf<PromoLocationSubplaceResponse>().apply {
                    val size: Int = parcel.readInt()
                    for (i: Int in 0 until size) {
                        this.add(PromoLocationSubplaceResponse.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            centroid = if (parcel.readInt() == 0) null else PromoLocationCentroidResponse.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeLong(id)
            it.writeLong(areaId)
            areaPolygon.also { list ->
                it.writeInt(list.size)
                list.forEach { area ->
                    area.writeToParcel(it, flags)
                }
            }
            it.writeString(name)
            it.writeString(address)
            // The elvis branch writes the 0 flag only when subPlaces is null, because also returns
            // the non-null list otherwise.
            subPlaces?.also { list ->
                it.writeInt(1)
                it.writeInt(list.size)
                list.forEach { subplace ->
                    subplace.writeToParcel(it, flags)
                }
            } ?: it.writeInt(0)
            centroid?.also { _centroid ->
                it.writeInt(1)
                _centroid.writeToParcel(it, flags)
            } ?: it.writeInt(0)
        }
    }

    /**
     * Returns null when there is no centroid, since the centroid supplies the only coordinate.
     * Otherwise the result uses the area's name and address with no sub-places and no polygon.
     */
    fun toPlaceModel(): MPLData? {
        if (centroid != null) {
            return MPLData(
                    id = "",
                    name = name,
                    coordinate = MPLCoordinate(
                            latitude = centroid.latitude,
                            longitude = centroid.longitude
                    ),
                    address = address,
                    isSubplaceRequired = false,
                    subplaces = emptyList(),
                    polygon = emptyList()
            )
        } else return null
    }

    /**
     * Returns a matching location or null. With no sub-places, newLocation itself is returned only
     * if its coordinate equals the centroid's exactly, and null is returned when the centroid is
     * missing. The test uses double ==, so 1.0 against 1.0000001 fails. With sub-places, the
     * centroid is ignored: the last sub-place at exactly that coordinate is converted through its
     * toPlaceModel, using this area's address.
     */
    fun isLocationCoverage(newLocation: MPLData): MPLData? {
        return if (subPlaces.isNullOrEmpty()) {
            centroid?.let {
                if (it.latitude == newLocation.takeCoordinate().latitude &&
                        it.longitude == newLocation.takeCoordinate().longitude) {
                    newLocation
                } else null
            }
        } else {
            subPlaces.filter {
                it.coordinate.latitude == newLocation.takeCoordinate().latitude &&
                        it.coordinate.longitude == newLocation.takeCoordinate().longitude}
                    .lastOrNull { it.coordinate.latitude == newLocation.takeCoordinate().latitude &&
                            it.coordinate.longitude == newLocation.takeCoordinate().longitude }
                    ?.let { it.toPlaceModel(address) }
        }
    }
}
