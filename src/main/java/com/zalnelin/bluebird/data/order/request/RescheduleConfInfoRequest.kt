/*
 * Gson request body holding one required pickup_time value as text.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class RescheduleConfInfoRequest(
        @SerializedName("pickup_time")
        val pickupTime: String
)
