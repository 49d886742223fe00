/*
 * Generic Gson envelope with a private "data" payload and a privately set "valid" flag, false by
 * default.
 */
package com.zalnelin.bluebird.data.promo.response

import com.google.gson.annotations.SerializedName

open class PromotionCodeResponse<T> {
    @SerializedName("data")
    private var data: T? = null

    @SerializedName("valid")
    var valid: Boolean = false
        private set

}
