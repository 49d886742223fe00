/*
 * Exposes the outstanding-payments fetch as a callable object, so calling the instance with a
 * request forwards it to the injected repository.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.domain.usecase

import com.belnolin.my.sdk.payment.common.usecase.MPMBaseUseCase
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingPaymentsRequest
import com.belnolin.my.sdk.payment.outstanding_payments.domain.repository.MPMOutstandingPaymentsRepository

class MPMGetOutstandingPaymentsUseCase internal constructor(
    private val repository: MPMOutstandingPaymentsRepository
) : MPMBaseUseCase() {

    /**
     * mapCatching with an identity lambda passes a success value through unchanged and leaves a
     * failure as it is, so the repository's Result reaches the caller as returned.
     */
    suspend operator fun invoke(request: MPMOutstandingPaymentsRequest): Result<List<MPMOutstanding>> = repository.getOutstandingPayments(request = request).mapCatching { it }
}
