/*
 * Gson request body pairing an epayment_token string with a payment_method string; both required.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class RechargeBookingRequest(
        @SerializedName("epayment_token")
        var ePaymentToken: String,
        @SerializedName("payment_method")
        var paymentMethod: String
)
