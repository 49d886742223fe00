/*
 * Gson request body of ride details in which every property is nullable and defaults to null, so
 * callers can set only the fields they need by named arguments.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

/**
 * A pickup_place string sits beside four google_ address parts (area, suburb, street, building)
 * with four matching google_dest_ parts; bookingType and extraTips are integers, the rest strings.
 */
data class RetryEasyRideRequest(
        @SerializedName("pickup_place")
        val pickupPlace: String? = null,
        @SerializedName("remark")
        val remark: String? = null,
        @SerializedName("booking_type")
        val bookingType: Int? = null,
        @SerializedName("google_flag")
        val googleFlag: String? = null,
        @SerializedName("google_area")
        val googleArea: String? = null,
        @SerializedName("google_suburb")
        val googleSuburb: String? = null,
        @SerializedName("google_street")
        val googleStreet: String? = null,
        @SerializedName("google_building")
        val googleBuilding: String? = null,
        @SerializedName("google_dest_area")
        val googleDestArea: String? = null,
        @SerializedName("google_dest_suburb")
        val googleDestSuburb: String? = null,
        @SerializedName("google_dest_street")
        val googleDestStreet: String? = null,
        @SerializedName("google_dest_building")
        val googleDestBuilding: String? = null,
        @SerializedName("extra_tips")
        val extraTips: Int? = null,
        @SerializedName("trip_id")
        val tripId: String? = null
)
