/*
 * Generic wrapper exposing a JSON body's "data" field, or null when it is absent.
 */
package com.zalnelin.bluebird.utils.response

import com.google.gson.annotations.SerializedName

open class RetrofitResponse<T> {
    @SerializedName("data")
    val data: T? = null
}
