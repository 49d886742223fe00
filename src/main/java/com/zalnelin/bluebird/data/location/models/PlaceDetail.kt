/*
 * Holds one place result read from JSON by its Gson field names and passed between Android
 * components as a Parcelable. cleanPlusCode moves any plus code out of the formatted address into
 * a separate field.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.zalnelin.bluebird.utils.extension.extractPlusCode
import com.zalnelin.bluebird.utils.extension.removePlusCode

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class PlaceDetail(
    @SerializedName("formatted_address")
    val formattedAddress: String,
    @SerializedName("geometry")
    val geometry: Geometry,
    @SerializedName("landmark")
    val landmark: Landmark?,
    @SerializedName("subplaces")
    val subPlaces: SubPlaces?,
    @SerializedName("place_id")
    val placeId: String,
    @SerializedName("name")
    val name: String
) : Parcelable {
    /**
     * This is declared outside the constructor, so it is left out of equals, hashCode, copy and
     * parceling; an unparceled instance starts with an empty string.
     */
    @IgnoredOnParcel
    var plusCode: String = ""

    fun cleanPlusCode(): PlaceDetail {
        // This sets plusCode on the receiver as well, not only on the returned copy.
        plusCode = formattedAddress.extractPlusCode()
        // copy() takes only constructor properties, so plusCode is set on the returned
        // instance explicitly.
        return this.copy(formattedAddress = formattedAddress.removePlusCode()).also { it.plusCode = plusCode }
    }
}
