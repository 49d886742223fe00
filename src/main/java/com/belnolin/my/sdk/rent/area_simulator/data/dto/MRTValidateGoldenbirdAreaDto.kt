/*
 * Describes an area by identifier, name, zone and city, for encoding and decoding with kotlinx
 * serialization.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four zone and city properties map to snake_case keys through SerialName; every field is
 * required, with no defaults.
 */
@Serializable
data class MRTValidateGoldenbirdAreaDto(
    val id: String,
    val name: String,
    @SerialName("zone_code") val zoneCode: String,
    @SerialName("zone_number") val zoneNumber: String,
    @SerialName("city_code") val cityCode: String,
    @SerialName("city_name") val cityName: String
)
