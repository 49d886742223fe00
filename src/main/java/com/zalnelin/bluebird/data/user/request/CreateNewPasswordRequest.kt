/*
 * Pairs a new password with a token; uuid goes to DeviceRequest as device_id.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

class CreateNewPasswordRequest(
    @SerializedName("password")
    private val password: String,
    @SerializedName("token")
    private val token: String,
    uuid: String) : DeviceRequest(uuid)
