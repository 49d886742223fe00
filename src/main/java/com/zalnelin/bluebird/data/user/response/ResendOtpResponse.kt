/*
 * Reply to an OTP resend, carrying a new token, the user's email, a retry time and an optional
 * warning.
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse

class ResendOtpResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("verification_token")
    val verificationToken: String?,
    @SerializedName("user_email")
    val email: String?,
    @SerializedName("retry_time")
    val retry_time: Int?,
    @SerializedName("warning")
    val warning: LocalizedMessageResponse? = null
) {
    /**
     * Applies orZero to retry_time and then adds one, so a retry_time of 30 gives 31.
     */
    fun getOTPRetryTime(): Int = retry_time.orZero() + 1
}
