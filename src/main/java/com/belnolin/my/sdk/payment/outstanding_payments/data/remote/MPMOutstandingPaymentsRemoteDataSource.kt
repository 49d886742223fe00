/*
 * Declares the remote source for outstanding payment methods as a suspending call that takes an
 * auth token and a request and returns the parsed response wrapped in Result.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.data.remote

import com.belnolin.my.sdk.payment.outstanding_payments.data.dto.response.MPMOutstandingResponse
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingPaymentsRequest

internal interface MPMOutstandingPaymentsRemoteDataSource {
    suspend fun getOutstandingPayments(
        token: String,
        request: MPMOutstandingPaymentsRequest
    ): Result<MPMOutstandingResponse>
}
