/*
 * Holds a fleet entry decoded with kotlinx.serialization; each field, including the nested
 * capacity list, is null when its key is missing.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationFleetDto(
    val icon: String?= null,
    val name: String?= null,
    val capacity: List<MRTOrderConfirmationCapacityDto>? = null,
)
