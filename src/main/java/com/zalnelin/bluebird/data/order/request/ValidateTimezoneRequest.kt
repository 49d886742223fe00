/*
 * Pairs a pickup location with the device's time as a string, both defaulting to null, under
 * pickup_location and device_time.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.order.models.PickupLocation

data class ValidateTimezoneRequest (
    @SerializedName("pickup_location")
    val pickupLocation: PickupLocation? = null,
    @SerializedName("device_time")
    val deviceTime: String? = null
)
