/*
 * Builds the JSON body for a check-in: login id and type, country and region codes, plus an
 * optional use case, delivery channel and email.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

/**
 * The uuid argument has no field here; it is passed to DeviceRequest and serialized there as
 * device_id, alongside the device details.
 */
class CheckInRequest(
    @SerializedName("request_id")
    private val requestId: String,
    @SerializedName("login_id")
    private val loginId: String,
    @SerializedName("login_type")
    private val loginType: String,
    @SerializedName("country_code")
    private val countryCode: String,
    @SerializedName("region_code")
    private val regionCode: String,
    uuid: String,
    @SerializedName("usecase")
    private val useCase: String?,
    @SerializedName("send_via")
    private val sendVia: String?,
    @SerializedName("email")
    private val email: String?
) : DeviceRequest(uuid)
