/*
 * Pairs a numeric verification id with its code. Like ChangeEmailRequest, it extends no device
 * base, so it sends no device fields.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

data class VerifyRequest(
    @SerializedName("verification_id")
    private val verificationId: Int,
    @SerializedName("code")
    private val code: String
)
