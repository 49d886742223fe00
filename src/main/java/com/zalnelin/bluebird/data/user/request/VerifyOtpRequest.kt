/*
 * Submits the entered one-time code as verification_code, along with the request id and
 * verification token it answers, plus device fields from DeviceRequest.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

class VerifyOtpRequest(
    @SerializedName("request_id")
    private val requestId: String,
    @SerializedName("verification_token")
    private val verificationToken: String,
    @SerializedName("verification_code")
    private val verificationCode: String,
    uuid: String) : DeviceRequest(uuid)
