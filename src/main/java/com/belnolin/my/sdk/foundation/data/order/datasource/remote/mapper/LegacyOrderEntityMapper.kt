/*
 * Converts nullable legacy order entities from the remote layer into domain legacy orders. Null
 * strings become empty strings, numbers go through orZero and flags through orFalse. The three
 * state fields are resolved through their enum findById lookups. The list form feeds the paged
 * legacy response mapper.
 */
package com.belnolin.my.sdk.foundation.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.order.LegacyOrderEntity
import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrder
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderPaymentState
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderState
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderType
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero

/**
 * Several fields are renamed on the way: passCode becomes passcode, score becomes ratingValue,
 * finalFare becomes amount, outstanding becomes outstandingAmount, and pickupLatitude and
 * pickupLongitude become pickupLat and pickupLng. The icon comes from the nested
 * serviceTypeDetail, so a missing detail gives an empty icon.
 */
fun LegacyOrderEntity.asMFDLegacyOrder(): MFDLegacyOrder {
    // An unmatched id gives each lookup's UNKNOWN value.
    val orderType: MFDOrderType = MFDOrderType.findById(this.orderType)
    // Status and payment status are resolved independently of the order type.
    val orderStatus: MFDOrderState = MFDOrderState.findById(status)
    val orderPaymentStatus: MFDOrderPaymentState = MFDOrderPaymentState.findById(paymentStatus)

    // Drop-off coordinates pass through unchanged, unlike the pickup ones.
    return MFDLegacyOrder(
        orderId = orderId.orZero(),
        orderBookingId = orderBookingId.orEmpty(),
        productType = productType.orEmpty(),
        jobId = jobId.orEmpty(),
        category = category.orEmpty(),
        icon = this.serviceTypeDetail?.icon.orEmpty(),
        orderType = orderType,
        orderState = orderStatus,
        pickupTime = pickupTime.orEmpty(),
        zone = zone.orEmpty(),
        timezone = timezone.orEmpty(),
        pickupAddress = pickupAddress.orEmpty(),
        dropOffAddress = dropOffAddress.orEmpty(),
        createdAt = createdAt.orZero(),
        dropOffAt = dropOffAt.orZero(),
        carNumber = carNumber.orEmpty(),
        passcode = passCode.orEmpty(),
        driverName = driverName.orEmpty(),
        driverPhone = driverPhone.orEmpty(),
        driverPhoto = driverPhoto.orEmpty(),
        isRated = isRated.orFalse(),
        ratingValue = score.orZero(),
        paymentState = orderPaymentStatus,
        paymentMethod = paymentMethod.orEmpty(),
        amount = finalFare.orZero(),
        outstandingAmount = outstanding.orZero(),
        isNewGB = isNewGB.orFalse(),
        pickupLat = pickupLatitude.orZero(),
        pickupLng = pickupLongitude.orZero(),
        dropOffLat = dropOffLatitude,
        dropOffLng = dropOffLongitude,
        isRentDailyLegacy = isRentDailyLegacy.orFalse(),
    )
}

/**
 * A null list gives an empty list, and null elements are dropped rather than mapped, so the result
 * can be shorter than the input. For [a, null, b] it holds two orders, with a before b.
 */
fun List<LegacyOrderEntity?>?.asMFDLegacyOrders(): List<MFDLegacyOrder> = this?.mapNotNull { it?.asMFDLegacyOrder() }.orEmpty()
