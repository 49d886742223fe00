/*
 * Gson request body pairing a nullable integer rating with a nullable feedback string.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class SaveRatingDriverRequest(
        @SerializedName("rating")
        val rating: Int?,
        @SerializedName("feedback")
        val feedback: String?
)
