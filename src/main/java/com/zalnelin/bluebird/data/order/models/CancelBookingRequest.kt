package com.zalnelin.bluebird.data.order.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the order cancel calls: the reason the user picked.
 */
data class CancelBookingRequest(
    @SerializedName("reason")
    val reason: String?
)
