/*
 * Pairs an order id with a tip amount to validate; either may be null.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class ValidateCustomTipRequest(
    @SerializedName("order_id")
    val orderId: Long?,
    @SerializedName("tip_amount")
    val tipAmount: Double?
)
