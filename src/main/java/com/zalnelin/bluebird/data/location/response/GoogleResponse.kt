/*
 * Gson-mapped generic envelope. Each field defaults to null, so any key missing from a reply stays
 * null, and T types result and every list.
 */
package com.zalnelin.bluebird.data.location.response

import com.google.gson.annotations.SerializedName

data class GoogleResponse<T>(
        @SerializedName("predictions")
        var predictions: List<T>? = null,
        @SerializedName("result")
        var result: T? = null,
        @SerializedName("results")
        var results: List<T>? = null,
        @SerializedName("routes")
        var routes: List<T>? = null,
        @SerializedName("rows")
        var rows: List<T>? = null,
        @SerializedName("status")
        var status: String? = null
)
