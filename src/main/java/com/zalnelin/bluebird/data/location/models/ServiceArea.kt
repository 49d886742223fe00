/*
 * Holds one service area parsed from JSON by Gson, and it can be passed between Android components
 * as a Parcelable. Helpers turn null fields into false or an empty list. The airport details are
 * combined into an Airport only when the area is flagged as an airport.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceArea(

        @SerializedName("code")
        val code: String? = "",

        @SerializedName("city")
        val city: String? = "",

        @SerializedName("city_code")
        val cityCode: String? = "",

        @SerializedName("supported_products")
        val supportedProducts: List<String>?,

        @SerializedName("is_airport")
        val isAirport: Boolean? = false,

        @SerializedName("airport_code")
        val airportCode: String? = "",

        @SerializedName("airport_name_en")
        val airportNameEn: String? = "",

        @SerializedName("airport_name_id")
        val airportNameId: String? = "",

        @SerializedName("allow_pickup_now")
        val allowPickupNow: Boolean? = false,

        @SerializedName("has_lounge")
        val hasLounge: Boolean? = false,

        @SerializedName("server_time")
        val serverTime: String? = "",

        @SerializedName("timezone")
        val timezone: String? = ""

) : Parcelable {

        /**
         * A null flag from the payload counts as not an airport.
         */
        fun getIsAirport(): Boolean = isAirport ?: false

        /**
         * Each raw product string is mapped through ProductEnum.fromValue in list order, and a
         * missing list gives an empty list instead of null.
         */
        fun getSupportedProduct(): List<ProductEnum> = supportedProducts?.map { ProductEnum.fromValue(it) } ?: emptyList()

        @IgnoredOnParcel
        val getAirport: Airport? = if (isAirport == true) {
                Airport(airportCode ?: "", airportNameEn ?: "", airportNameId ?: "")
        } else null
}
