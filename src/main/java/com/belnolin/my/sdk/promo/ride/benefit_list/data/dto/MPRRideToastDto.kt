package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

// Raw backend shape for a toast.
@Serializable
data class MPRRideToastDto(
    val type: String = "",
    val message: String = "",
)
