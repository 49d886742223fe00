/*
 * Converts a pending-order entity into the MSTPendingOrder domain model, defaulting missing
 * fields.
 */
package com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.order.PendingOrderEntity
import com.belnolin.my.sdk.shuttle.domain.order.MSTPendingOrder

/**
 * Only the id passes through toLong before its null default is applied.
 */
internal fun PendingOrderEntity.toMSTPendingOrder() =
    MSTPendingOrder(
        bookingId = bookingId.orEmpty(),
        id = id?.toLong().orZero(),
        groupId = orderTransactionId.orZero(),
        paymentId = paymentId.orZero(),
    )
