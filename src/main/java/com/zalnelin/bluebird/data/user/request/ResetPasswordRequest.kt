/*
 * Sends a new password with the request id and verification token that identify the flow. The uuid
 * is forwarded to DeviceRequest as device_id.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

class ResetPasswordRequest(
    @SerializedName("request_id")
    private val requestId: String,
    @SerializedName("verification_token")
    private val verificationToken: String,
    @SerializedName("password")
    private val password: String,
    uuid: String) : DeviceRequest(uuid)
