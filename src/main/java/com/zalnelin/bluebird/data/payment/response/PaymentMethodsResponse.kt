/*
 * Gson-parsed list of payment methods plus a sorting-by-category string; both stay null when the
 * JSON lacks them.
 */
package com.zalnelin.bluebird.data.payment.response

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.payment.models.PaymentMethod

data class PaymentMethodsResponse(

    @SerializedName("sorting_by_category")
    var sortingByCategory: String? = null,

    @SerializedName("data")
    var data: List<PaymentMethod>? = null
)
