package com.zalnelin.bluebird.data.promo.response

import com.google.gson.annotations.SerializedName

/**
 * A payment method named in a promo discount answer: its type and the e-payment token of the
 * account, either of which may be absent.
 */
data class PromoDiscountPaymentMethod(
    @SerializedName("payment_type")
    val paymentMethodType: String?,
    @SerializedName("epayment_token")
    val ePaymentToken: String?
)
