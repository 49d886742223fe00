/*
 * Base for request bodies that send the device uuid under its own uuid key, together with
 * device_token. Manufacturer and OS version default to values read from android.os.Build, and the
 * OS name comes from DeviceRequest's constant.
 */
package com.zalnelin.bluebird.data.user.request

import android.os.Build

import com.google.gson.annotations.SerializedName

abstract class DeviceAuthRequest(
    @SerializedName("uuid")
    private val uuid: String,
    @SerializedName("device_token")
    private val deviceToken: String,
    @SerializedName("manufacturer")
    private val manufacturer: String = Build.MANUFACTURER,
    @SerializedName("operating_system")
    private val operatingSystem: String = DeviceRequest.OPERATING_SYSTEM,
    @SerializedName("os_version")
    private val osVersion: String = Build.VERSION.RELEASE
)
