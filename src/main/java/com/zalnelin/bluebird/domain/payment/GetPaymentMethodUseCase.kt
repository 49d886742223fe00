/*
 * Fetches one payment method through the repository, passing every argument straight through
 * except the date, which is formatted with DateUtils.DATE_FORMAT_UTC.
 */
package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.utils.DateUtils
import java.util.Date

class GetPaymentMethodUseCase(
    private val paymentRepository: PaymentRepository
) {

    /**
     * A null date falls back to the current time, so the repository gets the moment of the call.
     */
    suspend operator fun invoke(
        type: String?,
        identifier: String?,
        referenceId: String?,
        companyId: Int?,
        carType: String?,
        date: Date?,
        localAccountIdHash: String?
    ) = paymentRepository.getPaymentMethod(
        type,
        identifier,
        referenceId,
        companyId,
        carType,
        DateUtils.dateToString(date ?: Date(), DateUtils.DATE_FORMAT_UTC),
        localAccountIdHash
    )
}
