package com.belnolin.my.sdk.ride.upsell.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for the upsell fleet request. Every field is optional and
 * is only serialized when set (or when defaults are encoded).
 */
@Serializable
data class MRDUpsellFleetRequestDto(
    @SerialName("booking_type")
    val bookingType: String? = null,

    @SerialName("service_type_id")
    val serviceTypeId: Int? = null,

    @SerialName("car_type")
    val carType: String? = null,

    @SerialName("pickup_time")
    val pickupTime: String? = null,

    @SerialName("promo_code")
    val promoCode: String? = null,

    @SerialName("payment_method")
    val paymentMethod: String? = null,

    @SerialName("payment_identifier")
    val paymentIdentifier: String? = null
)
