/*
 * Maps the JSON key is_eligible_to_order onto a nullable Boolean, so a null value stays distinct
 * from false.
 */
package com.belnolin.my.sdk.order.check_outstanding.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MORCheckOutstandingPropertiesDto(
    @SerialName("is_eligible_to_order") val isEligibleToOrder: Boolean?
)
