/*
 * Gson request body pairing a rating, given as a string, with a whole-number tip and the
 * passenger's phone, email and comment.
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class RateDriverRequest(
        @SerializedName("rating")
        var rating: String,
        @SerializedName("tips")
        var tips: Long,
        @SerializedName("passenger_phone")
        var phoneNumber: String,
        @SerializedName("passenger_email")
        var email: String,
        @SerializedName("passenger_comment")
        var comment: String
)
