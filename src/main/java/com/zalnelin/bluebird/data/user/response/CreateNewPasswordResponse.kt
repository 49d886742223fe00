/*
 * Reply to creating a new password: a message and an optional success flag.
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName

class CreateNewPasswordResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean? = null
)
