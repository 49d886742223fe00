/*
 * Holds a new account's sign-up details, location and device data in one object that
 * kotlinx.serialization writes using the @SerialName keys where given, and that Android can pass
 * between components as a Parcelable.
 */
package com.belnolin.my.sdk.foundation.data.auth.datasource.remote.signUp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the four device fields are public; the credentials, location, token and referral code are
 * private, so they leave this object only through serialization or parceling.
 */
@Parcelize
@Serializable
internal class SignUpRequest(
    @SerialName("request_id")
    private val requestId: String,
    private val name: String,
    private val email: String,
    private val latitude: Double,
    private val longitude: Double,
    private val password: String,
    @SerialName("device_token")
    private val deviceToken: String,
    @SerialName("marketing_referral_code")
    private val referralCode: String,
    @SerialName("device_id")
    val deviceId: String,
    val manufacturer: String,
    @SerialName("operating_system")
    val operatingSystem: String,
    @SerialName("os_version")
    val osVersion: String
): Parcelable
