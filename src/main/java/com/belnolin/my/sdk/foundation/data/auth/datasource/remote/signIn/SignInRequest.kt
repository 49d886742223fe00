/*
 * Sign-in request body that kotlinx.serialization writes with snake_case keys such as request_id
 * and device_token. It is also Parcelable, so it can pass through Android bundles. Every field is
 * required and non-null.
 */
package com.belnolin.my.sdk.foundation.data.auth.datasource.remote.signIn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal class SignInRequest(
    @SerialName("request_id") val requestId: String,
    @SerialName("password") val password: String,
    @SerialName("device_token") val deviceToken: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("manufacturer") val manufacturer: String,
    @SerialName("operating_system") val operatingSystem: String,
    @SerialName("os_version") val osVersion: String
): Parcelable
