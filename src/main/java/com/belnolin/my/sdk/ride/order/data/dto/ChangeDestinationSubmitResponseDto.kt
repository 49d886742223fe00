/*
 * Holds the decoded reply to a destination-change submission: a nullable success flag and a
 * nullable status string read from the JSON key change_destination_status.
 */
package com.belnolin.my.sdk.ride.order.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeDestinationSubmitResponseDto(
    val success: Boolean?,
    @SerialName("change_destination_status")
    val changeDestinationStatus: String?,
)
