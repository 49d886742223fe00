/*
 * Holds a taxi's latitude and longitude as parsed from JSON, which Taxi turns into an
 * MPLCoordinate.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxiCoordinate(

        @SerializedName("lat")
        val lat: Double,

        @SerializedName("lng")
        val lng: Double

) : Parcelable
