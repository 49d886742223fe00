/*
 * Holds the JSON fields of a change-password call; Gson reads the private fields under their
 * SerializedName names, and uuid goes to the DeviceRequest parent.
 */
package com.zalnelin.bluebird.data.changepassword.request

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.user.request.DeviceRequest

class ChangePasswordRequest(
    @field:SerializedName("request_id") private val requestId: String,
    @field:SerializedName("old_password")
    private val oldPassword: String,
    @field:SerializedName("new_password")
    private val newPassword: String,
    @field:SerializedName("device_token")
    private val deviceToken: String,
    uuid: String
) : DeviceRequest(uuid)
