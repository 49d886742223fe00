/*
 * Gson request body holding a single mutable is_hidden boolean flag.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class DeleteTripHistoryRequest(
        @SerializedName("is_hidden")
        var isHidden: Boolean
)
