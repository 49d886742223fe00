/*
 * Gson request body carrying an optional tip amount as tips_amount.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class AddTipsRequest(
        @SerializedName("tips_amount")
        val tipsAmount: Double?
)
