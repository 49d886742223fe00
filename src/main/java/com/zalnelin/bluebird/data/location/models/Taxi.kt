/*
 * Describes one taxi from a JSON response, keeping the raw nullable values as parsed and exposing
 * non-null copies for callers. Only the constructor fields are written to the parcel.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Taxi(
        @SerializedName("car_type")
        val carTypeRaw: String? = "",

        @SerializedName("category")
        val categoryRaw: String?,

        @SerializedName("location")
        val locationRaw: TaxiCoordinate,

        @SerializedName("number")
        val numberRaw: String?,

        @SerializedName("serviceTypeId")
        val serviceTypeId: Int

) : Parcelable {

    /**
     * Null raw values become empty strings, here and in the two fields below.
     */
    @IgnoredOnParcel
    val carType = carTypeRaw.orEmpty()

    @IgnoredOnParcel
    val category = categoryRaw.orEmpty()

    @IgnoredOnParcel
    val number = numberRaw.orEmpty()

    /**
     * Converts the parsed coordinate into the SDK's MPLCoordinate, latitude first.
     */
    @IgnoredOnParcel
    val location = MPLCoordinate(locationRaw.lat, locationRaw.lng)
}
