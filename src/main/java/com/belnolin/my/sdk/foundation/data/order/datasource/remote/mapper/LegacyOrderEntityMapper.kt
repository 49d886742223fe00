package com.belnolin.my.sdk.foundation.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.order.LegacyOrderEntity
import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrder
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderPaymentState
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderState
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderType
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero

/**
 * Missing text fields become empty strings. Numeric and boolean fields fall back through orZero
 * and orFalse, so an absent value looks the same as a real default.
 */
fun LegacyOrderEntity.asMFDLegacyOrder(): MFDLegacyOrder {
    // The three lookups stay nullable. An unmatched id reaches MFDLegacyOrder as null, not as a
    // default state.
    val orderType: MFDOrderType? = MFDOrderType.findById(this.orderType)
    val orderStatus: MFDOrderState? = MFDOrderState.findById(status)
    val orderPaymentStatus: MFDOrderPaymentState? = MFDOrderPaymentState.findById(paymentStatus)

    // Drop-off coordinates pass through unchanged, unlike the pickup ones. completedAt comes from
    // dropOffAt and captainPin from passCode.
    return MFDLegacyOrder(
        id = orderId.orZero(),
        bookingId = orderBookingId.orEmpty(),
        productType = productType.orEmpty(),
        jobId = jobId.orEmpty(),
        category = category.orEmpty(),
        icon = this.serviceTypeDetail?.icon.orEmpty(),
        type = orderType,
        state = orderStatus,
        pickupTime = pickupTime.orEmpty(),
        zone = zone.orEmpty(),
        timezone = timezone.orEmpty(),
        pickupAddress = pickupAddress.orEmpty(),
        dropoffAddress = dropOffAddress.orEmpty(),
        createdAt = createdAt.orZero(),
        completedAt = dropOffAt.orZero(),
        carNumber = carNumber.orEmpty(),
        captainPin = passCode.orEmpty(),
        driverName = driverName.orEmpty(),
        driverPhone = driverPhone.orEmpty(),
        driverPhotoUrl = driverPhoto.orEmpty(),
        isRated = isRated.orFalse(),
        rated = score.orZero(),
        paymentState = orderPaymentStatus,
        paymentMethod = paymentMethod.orEmpty(),
        paymentFare = finalFare.orZero(),
        paymentOutstanding = outstanding.orZero(),
        isNewGB = isNewGB.orFalse(),
        pickupLatitude = pickupLatitude.orZero(),
        pickupLongitude = pickupLongitude.orZero(),
        dropOffLatitude = dropOffLatitude,
        dropOffLongitude = dropOffLongitude,
        isRentDailyLegacy = isRentDailyLegacy.orFalse(),
    )
}

/**
 * A null list gives an empty list, and null entries are skipped.
 */
fun List<LegacyOrderEntity?>?.asMFDLegacyOrders(): List<MFDLegacyOrder> = this?.mapNotNull { it?.asMFDLegacyOrder() }.orEmpty()
