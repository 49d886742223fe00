/*
 * Declares the suspend contract the use case calls to fetch outstanding payments for a request,
 * with success or failure carried in a Result around the list.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.domain.repository

import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingPaymentsRequest

interface MPMOutstandingPaymentsRepository {
    suspend fun getOutstandingPayments(request: MPMOutstandingPaymentsRequest): Result<List<MPMOutstanding>>
}
