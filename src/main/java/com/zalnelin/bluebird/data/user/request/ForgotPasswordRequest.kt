/*
 * Starts password recovery by email or phone number, both nullable, with the request id and device
 * fields from DeviceRequest.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

class ForgotPasswordRequest(
    @SerializedName("request_id")
    private val requestId: String,
    @SerializedName("email")
    private val email: String?,
    uuid: String,
    @SerializedName("phone_number")
    private val phoneNumber: String?) :
    DeviceRequest(uuid)
