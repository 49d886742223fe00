/*
 * Same data wrapper, and data stays null whenever the key is missing.
 */
package com.zalnelin.bluebird.utils.response

import com.google.gson.annotations.SerializedName

open class RetrofitResponseNullAble<T> {
    @SerializedName("data")
    val data: T? = null
}
