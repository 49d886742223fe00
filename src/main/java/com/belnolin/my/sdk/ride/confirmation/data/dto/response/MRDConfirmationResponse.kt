/*
 * Wraps a confirmation payload under the JSON key data, which may be null.
 */
package com.belnolin.my.sdk.ride.confirmation.data.dto.response

import com.belnolin.my.sdk.ride.confirmation.data.dto.MRDConfirmationDto
import kotlinx.serialization.Serializable

@Serializable
data class MRDConfirmationResponse(
    val data: MRDConfirmationDto?
)
