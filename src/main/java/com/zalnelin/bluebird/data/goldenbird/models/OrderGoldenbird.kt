package com.zalnelin.bluebird.data.goldenbird.models

import com.google.gson.annotations.SerializedName

/**
 * A Golden Bird booking as the order list and detail calls return it.
 */
data class OrderGoldenbird(
    @SerializedName("order_id")
    val orderId: Long?,
    @SerializedName("state")
    val state: String?
)
