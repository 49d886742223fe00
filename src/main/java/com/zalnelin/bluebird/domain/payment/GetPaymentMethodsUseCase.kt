/*
 * Lists payment methods through the repository, passing each optional filter straight through and
 * sending the pickup time as a formatted date string.
 */
package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.utils.DateUtils
import java.util.Date

class GetPaymentMethodsUseCase(
    private val paymentRepository: PaymentRepository
) {

    /**
     * Passing null for startPickupTime also means the current time.
     */
    suspend operator fun invoke(
        referenceId: String? = null,
        companyId: Int? = null,
        type: String? = null,
        startPickupTime: Date? = Date()
    ) = paymentRepository.getPaymentMethods(
        referenceId,
        companyId,
        type,
        DateUtils.dateToString(startPickupTime ?: Date(), DateUtils.DATE_FORMAT_UTC)
    )
}
