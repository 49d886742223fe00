/*
 * One upsell-form fleet option with fare, description and availability, decoded by
 * kotlinx.serialization.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only capacity has a default, so its key may be missing and then decodes as null.
 */
@Serializable
data class MRTUpsellFormFleetDto(
    @SerialName("fleet_id")
    val fleetId: String,
    val icon: String,
    val name: String,
    val capacity: List<MRTFleetCapacityDto>? = null,
    val fare: MRTUpsellFormFareDto,
    val description: MRTUpsellFormDescriptionDto,
    val available: Boolean,
    @SerialName("not_available_info")
    val notAvailableInfo: String?,
)
