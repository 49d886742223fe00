package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Raw backend shape — preserves the snake_case JSON keys via @SerialName.
@Serializable
data class MPRRideSelectedFleetDto(
    @SerialName("service_type_id") val serviceTypeId: Int = 0,
    @SerialName("car_type") val carType: String = "",
    @SerialName("car_id") val carId: String? = null,
)
