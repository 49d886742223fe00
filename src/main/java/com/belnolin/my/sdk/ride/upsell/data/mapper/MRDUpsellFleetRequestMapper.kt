package com.belnolin.my.sdk.ride.upsell.data.mapper

import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleetRequest
import com.belnolin.my.sdk.ride.upsell.data.dto.MRDUpsellFleetRequestDto

/**
 * Each domain field is sent under its request field; the payment type goes as payment_method. No
 * defaults are applied here.
 */
fun MRDUpsellFleetRequest.toDto() = MRDUpsellFleetRequestDto(
    bookingType = bookingType,
    serviceTypeId = serviceTypeId,
    carType = carType,
    pickupTime = pickupTime,
    promoCode = promoCode,
    paymentMethod = paymentType,
    paymentIdentifier = paymentIdentifier,
)
