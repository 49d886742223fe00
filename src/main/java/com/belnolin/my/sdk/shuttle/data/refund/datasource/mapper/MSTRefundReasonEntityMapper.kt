/*
 * Converts raw refund entities into domain models, one extension function per entity type.
 * Nullable strings go through orEmpty, which gives "" for null, and numeric fields go through
 * orZero, so each domain field gets a value.
 */
package com.belnolin.my.sdk.shuttle.data.refund.datasource.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.refund.MSTRefundConfirmationEntity
import com.belnolin.my.sdk.shuttle.data.refund.MSTRefundReasonEntity
import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundConfirmation
import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundReason

//region REGION Mapping to Domain (Raw -> Domain converter)
internal fun MSTRefundReasonEntity.toMSTRefundReason(): MSTRefundReason = MSTRefundReason(
    desc = desc.orEmpty(),
    id = id.orZero(),
    reason = reason.orEmpty()
)

/**
 * Copies all six amount and count fields one to one through orZero; none is computed from another
 * here.
 */
internal fun MSTRefundConfirmationEntity.toMSTRefundConfirmation(): MSTRefundConfirmation = MSTRefundConfirmation(
    orderItem = orderItem.orZero(),
    refundAmount = refundAmount.orZero(),
    refundFee = refundFee.orZero(),
    ticketPrice = ticketPrice.orZero(),
    totalPassenger = totalPassenger.orZero(),
    totalTicketPrice = totalTicketPrice.orZero()
)
//endregion
