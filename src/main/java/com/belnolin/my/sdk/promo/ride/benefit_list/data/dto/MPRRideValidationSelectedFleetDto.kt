/*
 * Holds one fleet entry for ride validation, mapping snake_case JSON keys to Kotlin properties
 * with kotlinx.serialization.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the JSON decodes to its default: 0, an empty string, null, or true for
 * isSelected.
 */
@Serializable
data class MPRRideValidationSelectedFleetDto(
    @SerialName("service_type_id") val serviceTypeId: Int = 0,
    @SerialName("car_type") val carType: String = "",
    @SerialName("car_id") val carId: String? = null,
    @SerialName("is_selected") val isSelected: Boolean = true,
)
