/*
 * Asks to resend a one-time code for an earlier verification identified by request id and
 * verification token. Type, use case, delivery channel and email are passed along, and uuid
 * becomes device_id.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

class ResendOtpRequest(
    @SerializedName("request_id")
    private val requestId: String,
    @SerializedName("verification_token")
    private val verificationToken: String,
    @SerializedName("type")
    private val type: String,
    uuid: String,
    @SerializedName("usecase")
    private val useCase: String?,
    @SerializedName("send_via")
    private val sendVia: String?,
    @SerializedName("email")
    private val email: String?) : DeviceRequest(uuid)
