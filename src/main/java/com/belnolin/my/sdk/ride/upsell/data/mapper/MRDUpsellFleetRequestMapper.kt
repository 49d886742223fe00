package com.belnolin.my.sdk.ride.upsell.data.mapper

import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleetRequest
import com.belnolin.my.sdk.ride.upsell.data.dto.MRDUpsellFleetRequestDto

/**
 * Each domain field is sent under its "current" request field. No defaults are applied here.
 */
fun MRDUpsellFleetRequest.toDto() = MRDUpsellFleetRequestDto(
    bookingType = bookingType,
    currentServiceTypeId = serviceTypeId,
    currentCarType = carType,
    currentPickupTime = pickupTime,
    currentPromoCode = promoCode,
    currentPaymentType = paymentType,
    currentPaymentIdentifier = paymentIdentifier,
)
