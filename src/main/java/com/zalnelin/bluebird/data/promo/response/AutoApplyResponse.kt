package com.zalnelin.bluebird.data.promo.response

import com.google.gson.annotations.SerializedName

/**
 * The promo that the gateway picks to apply by itself to the order being confirmed; a null code
 * means none applies.
 */
data class AutoApplyResponse(
    @SerializedName("code")
    val code: String?
)
