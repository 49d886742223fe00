/*
 * Sign-out body with an optional device token under device_token.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

data class SignOutRequest(
    @SerializedName("device_token")
    private val deviceToken: String?
)
