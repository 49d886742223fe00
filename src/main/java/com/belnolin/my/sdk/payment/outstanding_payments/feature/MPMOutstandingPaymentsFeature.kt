/*
 * Singleton entry point for outstanding payments that holds the sheet's page setup and a payment
 * list as mutable shared state. It fetches payments through a use case that Koin supplies.
 * getOrNull builds on getResult and turns any failure into null.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.feature

import com.belnolin.my.sdk.payment.common.feature.MPMBaseFeature
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingPaymentsRequest
import com.belnolin.my.sdk.payment.outstanding_payments.domain.usecase.MPMGetOutstandingPaymentsUseCase
import org.koin.core.component.inject

object MPMOutstandingPaymentsFeature : MPMBaseFeature() {
    /**
     * Defaults to an empty payment list with the "Payment method" button label; callers may
     * replace the whole page.
     */
    var page: MPMOutstandingPaymentsBottomSheet = MPMOutstandingPaymentsBottomSheet(
        bottomWidget = MPMOutstandingPaymentsBottomView(
            addPaymentMethodButton = "Payment method"
        )
    )

    /**
     * Neither getResult nor getOrNull writes this list, so callers must assign it themselves.
     */
    var outstandingPayments: List<MPMOutstanding> = emptyList()

    /**
     * Koin resolves the use case lazily on first access, so it must be registered by then.
     */
    val getOutstandingPaymentsUseCase: MPMGetOutstandingPaymentsUseCase by inject()

    suspend fun getResult(request: MPMOutstandingPaymentsRequest): Result<List<MPMOutstanding>> = getOutstandingPaymentsUseCase(request = request)

    suspend fun getOrNull(request: MPMOutstandingPaymentsRequest): List<MPMOutstanding>? = getResult(request = request).getOrNull()
}
