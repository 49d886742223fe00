/*
 * Base for many request bodies here. Gson also serializes superclass fields, so each subclass's
 * JSON gains device_id, manufacturer, operating_system and os_version. The last three default from
 * Build and a fixed OS name.
 */
package com.zalnelin.bluebird.data.user.request

import android.os.Build

import com.google.gson.annotations.SerializedName

abstract class DeviceRequest(
    @SerializedName("device_id")
    private val deviceId: String,
    @SerializedName("manufacturer")
    private val manufacturer: String = Build.MANUFACTURER,
    @SerializedName("operating_system")
    private val operatingSystem: String = DeviceRequest.OPERATING_SYSTEM,
    @SerializedName("os_version")
    private val osVersion: String = Build.VERSION.RELEASE
) {
    companion object {
        /**
         * Shared with DeviceAuthRequest, so both bases report the same operating_system value.
         */
        internal const val OPERATING_SYSTEM = "Android"
    }
}
