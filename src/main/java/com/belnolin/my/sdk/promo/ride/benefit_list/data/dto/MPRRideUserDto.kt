/*
 * Serializable model of a ride user's identifier, email and phone number.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as empty strings; the phone field is read from phone_number.
 */
@Serializable
data class MPRRideUserDto(
    val identifier: String = "",
    val email: String = "",
    @SerialName("phone_number") val phoneNumber: String = ""
)
