/*
 * Serializable confirmation payload that pairs a properties part with a display part, either of
 * which may be null.
 */
package com.belnolin.my.sdk.ride.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRDConfirmationDto(
    val properties: MRDConfirmationPropertiesDto?,
    val display: MRDConfirmationDisplayDto?
)
