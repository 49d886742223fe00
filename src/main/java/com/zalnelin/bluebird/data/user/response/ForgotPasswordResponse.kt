/*
 * Reply to a forgot-password request: a success flag and the token read from
 * "forgot_password_token".
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName

class ForgotPasswordResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("forgot_password_token")
    val forgotPasswordToken: String?
)
