/*
 * Carries the is_eligible_to_order JSON value as a flag that may be null.
 */
package com.belnolin.my.sdk.ride.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRDConfirmationPropertiesDto(
    @SerialName("is_eligible_to_order")
    val isEligibleToOrder: Boolean?
)
