/*
 * Holds the nullable "success" flag that Gson reads from a forgot-password check reply.
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName

class CheckForgotPasswordResponse(
    @SerializedName("success")
    val success: Boolean?
)
