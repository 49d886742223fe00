/*
 * Sends a provider access token. The uuid and deviceToken are also forwarded to DeviceAuthRequest,
 * which serializes them as uuid and device_token.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

data class SignInWithProviderRequest(
    @SerializedName("access_token")
    private var accessToken: String,
    val uuid: String,
    val deviceToken: String
) : DeviceAuthRequest(
    uuid = uuid,
    deviceToken = deviceToken
)
