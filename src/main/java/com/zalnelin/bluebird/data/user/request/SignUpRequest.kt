/*
 * Registration body with name, email, password, coordinates, device token and a referral code sent
 * as marketing_referral_code, plus device fields from DeviceRequest.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are Doubles, serialized as JSON numbers. Only uuid has no field here; it
 * goes to DeviceRequest as device_id.
 */
class SignUpRequest(
    @SerializedName("request_id")
    private val requestId: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("email")
    private val email: String,
    @SerializedName("latitude")
    private val latitude: Double,
    @SerializedName("longitude")
    private val longitude: Double,
    @SerializedName("password")
    private val password: String,
    @SerializedName("device_token")
    private val deviceToken: String,
    @SerializedName("marketing_referral_code")
    private val referralCode: String,
    uuid: String,
) : DeviceRequest(uuid)
