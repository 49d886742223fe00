/*
 * Serializable record of a session id plus date and time strings; decoding fails if any of the
 * three keys is missing.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTChooseUpsellFleetDataDto(
    @SerialName("session_id") val sessionId: String,
    val date: String,
    val time: String
)
