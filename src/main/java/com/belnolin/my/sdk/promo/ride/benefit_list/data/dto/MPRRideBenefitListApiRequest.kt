package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for the ride benefit list API.
 */
@Serializable
data class MPRRideBenefitListApiRequest(
    @SerialName("promotion_code") val promotionCode: String = "",
    @SerialName("subscription_order_id") val subscriptionOrderId: Long = 0L,
    @SerialName("clevertap_codes") val clevertapCodes: List<String> = emptyList(),
    @SerialName("language") val language: String = "id",
    @SerialName("booking") val booking: MPRRideBookingDto,
    @SerialName("payment") val payment: MPRRidePaymentDto,
    @SerialName("user") val user: MPRRideUserDto,
    @SerialName("selected_fleets") val selectedFleets: List<MPRRideSelectedFleetDto> = emptyList()
)
