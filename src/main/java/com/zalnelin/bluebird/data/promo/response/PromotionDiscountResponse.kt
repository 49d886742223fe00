/*
 * Gson target for a promotion-discount check: a validity flag, the matching discount details,
 * payment methods and the code used.
 */
package com.zalnelin.bluebird.data.promo.response

import com.google.gson.annotations.SerializedName

open class PromotionDiscountResponse {
    /**
     * With private setters, outside code only reads what Gson filled in, and valid stays false
     * when the key is absent.
     */
    @SerializedName("valid") var valid: Boolean = false
        private set
    @SerializedName("data") var data: List<PromotionDiscountDetail>? = null
        private set
    @SerializedName("valid_payment_methods") var validPaymentMethod: PromoDiscountPaymentMethod? = null
        private set
    @SerializedName("current_payment_method") private var currentPaymentMethod: PromoDiscountPaymentMethod? = null
    @SerializedName(value = "codeUsed") var codeUsed: String? = null
}
