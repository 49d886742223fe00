package com.belnolin.my.sdk.payment.outstanding_payments.data.dto

internal fun isEqual(
    left: MPMOutstandingDto?,
    right: MPMOutstandingDto?,
): Boolean {
    // Only three fields count; a null DTO matches one with all three null.
    return left?.properties?.paymentType == right?.properties?.paymentType &&
        left?.properties?.paymentIdentifier == right?.properties?.paymentIdentifier &&
        left?.properties?.voucherId == right?.properties?.voucherId
}
