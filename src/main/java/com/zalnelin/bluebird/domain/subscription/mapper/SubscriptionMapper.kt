/*
 * Converts nullable subscription API response objects into non-null domain models by substituting
 * zero, empty text or false for missing fields. It also turns domain order codes back into benefit
 * response objects. Status strings are matched against enum entries, with a failure entry used
 * when nothing matches. Each function is a standalone extension with no shared state, so they can
 * be called in any order.
 */
package com.zalnelin.bluebird.domain.subscription.mapper

import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.data.subscription.response.MySubscriptionDetailResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionHistoriesResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionHistoryDetailResponse
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionBillingStatus
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistories
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistoryDetail
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionStatus
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero

/**
 * A null or unrecognised status becomes PAYMENT_FAILED, and a null order-code list becomes an
 * empty list, with each code converted by mapToOrderCodes. The arguments are positional, so their
 * order must follow the MySubscription constructor exactly.
 */
fun MySubscriptionDetailResponse.Data.mapToMySubscription(): MySubscription {
    return MySubscription(
        id.orZero(),
        titleId.orEmpty(),
        titleEn.orEmpty(),
        descriptionId.orEmpty(),
        descriptionEn.orEmpty(),
        price.orZero(),
        expirations.orZero(),
        expirationsDate.orEmpty(),
        remainingExpiration.orZero(),
        conditionsEn.orEmpty(),
        conditionsId.orEmpty(),
        thumbnail.orEmpty(),
        SubscriptionStatus.values().find { it.status == status } ?: SubscriptionStatus.PAYMENT_FAILED,
        statusOrder.orEmpty(),
        purchasedAt.orEmpty(),
        trxDate.orEmpty(),
        remainingUse.orZero(),
        subscriptionOrderCodes?.map { it.mapToOrderCodes() }.orEmpty(),
        isDisable.orFalse()
    )
}

/**
 * promoId is always 0 here because the response does not carry it.
 */
fun MySubscriptionDetailResponse.Data.OrderCodesResponse.mapToOrderCodes(): MySubscription.OrderCodes {
    // The trailing positional remainingCount compiles only because every named argument before it
    // sits in its declared parameter position, so reordering those named arguments breaks the
    // call.
    return MySubscription.OrderCodes(
        id.orZero(),
        promoId = 0,
        maxUseTimes.orZero(),
        code.orEmpty(),
        thumbnail.orEmpty(),
        serviceTypes = serviceTypes.orEmpty(),
        discountType = discountType.orZero(),
        discountValue = discountValue.orZero(),
        identifier = identifier.orEmpty(),
        descriptionEn = descriptionEn.orEmpty(),
        descriptionId = descriptionId.orEmpty(),
        remainingCount.orZero()
    )
}

/**
 * The receiver may be null, and then the result has no items and every paging value is zero. Items
 * are sorted after mapping, so a missing id counts as 0 and sorts last. For example, ids 3, 7 and
 * 5 come out as 7, 5 and 3.
 */
fun SubscriptionHistoriesResponse?.mapToHistories(): SubscriptionHistories {
    return SubscriptionHistories(
        items = this?.data?.map { it.mapToHistory() }?.sortedByDescending { it.id }.orEmpty(),
        page = this?.meta?.page.orZero(),
        size = this?.meta?.size.orZero(),
        totalPages = this?.meta?.totalPages.orZero(),
        total = this?.meta?.total.orZero()
    )
}

/**
 * A missing paymentType is passed to PaymentMethodEnum.byType as empty text, so the resulting
 * method is whatever byType returns for that input. An unmatched status falls back to
 * PAYMENT_FAILED, as in the detail mapping.
 */
fun SubscriptionHistoriesResponse.Data.mapToHistory(): SubscriptionHistories.History {
    return SubscriptionHistories.History(
        id.orZero(),
        identifier.orEmpty(),
        titleEn.orEmpty(),
        titleId.orEmpty(),
        descriptionEn.orEmpty(),
        descriptionId.orEmpty(),
        price.orZero(),
        expirations.orZero(),
        expirationsDay.orZero(),
        expirationsDate.orEmpty(),
        conditionsEn.orEmpty(),
        conditionsId.orEmpty(),
        thumbnail.orEmpty(),
        subscriptionId.orEmpty(),
        SubscriptionStatus.values().find { it.status == status } ?: SubscriptionStatus.PAYMENT_FAILED,
        statusOrder.orEmpty(),
        purchasedAt.orEmpty(),
        trxDate.orEmpty(),
        PaymentMethodEnum.byType(paymentType.orEmpty()),
        paymentId.orEmpty(),
        paymentInfo.orEmpty()
    )
}

/**
 * createdAt is multiplied by 1000, so 1,700 becomes 1,700,000, and a missing value stays 0. The
 * payment status is lowercased before comparison, so "PAID" and "paid" match the same entry. Null
 * or unmatched text falls back to FAILED.
 */
fun SubscriptionHistoryDetailResponse.Data.mapToHistoryDetail(): SubscriptionHistoryDetail {
    return SubscriptionHistoryDetail(
        orderId.orZero(),
        createdAt.orZero().times(1000),
        subscriptionStatus = SubscriptionStatus.values().firstOrNull() { it.status == status } ?: SubscriptionStatus.PAYMENT_FAILED,
        paymentStatus = SubscriptionBillingStatus.values().firstOrNull { it.status == paymentStatus?.lowercase() } ?: SubscriptionBillingStatus.FAILED,
        paymentMethod = PaymentMethodEnum.byType(paymentMethod.orEmpty()),
        paymentDisplayName = paymentDisplayName.orEmpty(),
        paidAmount = paidAmount.orZero(),
        finalFare = finalFare.orZero(),
        cancellationFee = cancellationFee.orZero()
    )
}

/**
 * The order code's discountValue fills both maxDiscount and discountValue. createdAt is
 * always empty, and remainingCount becomes maxUseTime.
 */
fun List<MySubscription.OrderCodes>.mapToBenefits(): List<AvailableSubscriptionResponse.Benefit> {
    // Produces one Benefit per order code in the same order, and an empty input list gives an
    // empty result.
    return map {
        AvailableSubscriptionResponse.Benefit(
            id = it.id,
            serviceTypes = it.serviceTypes,
            discountType = it.discountType,
            maxDiscount = it.discountValue,
            discountValue = it.discountValue,
            maxUseTime = it.remainingCount,
            descriptionEn = it.descriptionEn,
            descriptionId = it.descriptionId,
            createdAt = "",
            thumbnail = it.thumbnail
        )
    }
}
