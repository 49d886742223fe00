/*
 * Gson request body giving a drop-off point as nullable, mutable latitude, longitude and address
 * values.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class UpdateDropOffRequest(
        @SerializedName("dropoff_latitude")
        var dropOffLat: Double?,
        @SerializedName("dropoff_longitude")
        var dropOffLng: Double?,
        @SerializedName("dropoff_address")
        var dropoffAddress: String?
)
