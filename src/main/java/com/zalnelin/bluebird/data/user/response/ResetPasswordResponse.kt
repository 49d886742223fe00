/*
 * Holds the nullable success flag from a password reset reply.
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName

class ResetPasswordResponse(
    @SerializedName("success")
    val success: Boolean?
)
