/*
 * Registers a device token for push notifications. The client_type defaults to Android, matching
 * the operating_system value DeviceRequest sends.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

data class SubscribePushNotificationRequest(
    @SerializedName("device_token")
    private val deviceToken: String,
    @SerializedName("client_type")
    private val clientType: String = "Android"
)
