/*
 * Models an error payload with a code, a title and a message, read by kotlinx.serialization from
 * the JSON keys named in each SerialName.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to an empty string, so a key missing from the JSON still decodes.
 */
@Serializable
internal data class MPRRideValidationBenefitsErrorResponse(
    @SerialName("error_code")
    val errorCode: String = "",
    @SerialName("title")
    val title: String = "",
    @SerialName("message")
    val message: String = ""
)
