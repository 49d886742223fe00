/*
 * Password sign-in body carrying the request id, password and device token, plus device fields,
 * with uuid sent as device_id.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

class SignInRequest(
    @SerializedName("request_id")
    private val requestId: String,
    @SerializedName("password")
    private val password: String,
    @SerializedName("device_token")
    private val deviceToken: String,
    uuid: String) : DeviceRequest(uuid)
