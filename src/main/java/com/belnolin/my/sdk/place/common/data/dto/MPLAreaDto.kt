/*
 * Holds an area record decoded by kotlinx.serialization. Snake_case JSON keys map to camelCase
 * properties, and every field defaults to null, so missing keys still decode.
 */
package com.belnolin.my.sdk.place.common.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPLAreaDto(
    val id: String? = null,
    val name: String? = null,
    @SerialName("zone_code") val zoneCode: String? = null,
    @SerialName("zone_number") val zoneNumber: String? = null,
    @SerialName("city_code") val cityCode: String? = null,
    @SerialName("city_name") val cityName: String? = null
)
