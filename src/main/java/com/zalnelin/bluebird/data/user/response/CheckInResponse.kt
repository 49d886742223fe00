/*
 * Gson fills this check-in reply from JSON, and every field is nullable. A key the reply leaves
 * out stays null, so callers must handle null for each of the five values.
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse

class CheckInResponse(
    @SerializedName("is_registered")
    val isRegistered: Boolean?,
    @SerializedName("verification_token")
    val verificationToken: String?,
    @SerializedName("resend_otp_time")
    val resendOtpTime: Int?,
    @SerializedName("session_token")
    val sessionToken: String?,
    @SerializedName("warning")
    val warning: LocalizedMessageResponse?
)
