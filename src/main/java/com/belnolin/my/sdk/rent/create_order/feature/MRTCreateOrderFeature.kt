/*
 * Drives an order-creation screen from one shared object. onPageInit builds the first page.
 * onCreateOrder waits three seconds, sends the order through the injected use case, then reports
 * either an active-order card or an error result. onCancelClick sends the user back. The page, the
 * cancel flag and the attempt counter live in the object, so every caller shares them, and
 * onPageInit must run before onCreateOrder reads page.
 */
package com.belnolin.my.sdk.rent.create_order.feature

import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageBody
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.create_order.domain.model.request.MRTCreateOrderRequest
import com.belnolin.my.sdk.rent.create_order.domain.usecase.MRTCreateOrderUseCase
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPage
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageResult
import com.belnolin.my.sdk.rent.create_order.feature.page.mapper.buildInitialPage
import com.belnolin.my.sdk.rent.create_order.feature.page.mapper.buildSuccessPage
import com.belnolin.my.sdk.rent.create_order.feature.page.mapper.enableDisableCancelButton
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

import org.koin.core.component.inject

/**
 * Handles creating order
 *
 * Responsibilities:
 * - Create order
 * - Handle success & error
 */
internal object MRTCreateOrderFeature : MRTBaseFeature() {
    /**
     * Set by onPageInit and replaced on success by buildSuccessPage; since it is lateinit, reading
     * it before onPageInit throws.
     */
    lateinit var page: MRTCreateOrderPage
    /**
     * Set by onCancelClick and cleared at the start of each onCreateOrder, so a cancel only stops
     * the attempt already running.
     */
    private var isCancelled: Boolean = false
    /**
     * Each onCreateOrder call increments this and keeps its own number, so an older call stops at
     * either check once a newer call starts. For example, if calls 1 and 2 overlap in the delay,
     * call 1 wakes, sees 1 != 2 and returns.
     */
    private var attemptCount: Int = 0
    val createOrderUseCase: MRTCreateOrderUseCase by inject()

    suspend fun onPageInit(
        request: MRTCreateOrderPageRequest,
        onPage: (MRTCreateOrderPageBody) -> Unit
    ) {
        this.page = buildInitialPage(this, request)
        onPage(this.page.ui.body)
    }

    suspend fun onCreateOrder(
        onPage: (MRTCreateOrderPageBody) -> Unit,
        onError: (MRTCreateOrderPageResult) -> Unit,
        onSuccess: (MFDActiveOrderCardData) -> Unit
    ) {
        this.isCancelled = false
        val attempt = ++this.attemptCount

        val request = MRTCreateOrderRequest(this.page.request.sessionId)
        // The cancel-button mapper gets true for the three-second wait and false just before the
        // request is sent.
        onPage(enableDisableCancelButton(this, true))

        // Wait before placing the order; the user may cancel meanwhile
        delay(3000L)
        // Returning here sends no request and fires no callback.
        if (this.isCancelled || attempt != this.attemptCount) return

        try {
            onPage(enableDisableCancelButton(this, false))
            val response = createOrderUseCase(request).getOrThrow()

            // Handle cancel by user
            if (this.isCancelled || attempt != this.attemptCount) return

            this.page = buildSuccessPage(
                this,
                this@MRTCreateOrderFeature.page.request,
                response.orderId,
                response.orderBookingId
            )

            onSuccess(
                MFDActiveOrderCardData(
                    "rent",
                    response.orderId,
                    response.orderBookingId,
                    response.productType,
                )
            )
        } catch (e: MFDError.ServerError) {
            onPage(enableDisableCancelButton(this, true))

            // A session-expired code yields a result carrying a confirmation sheet and no message;
            // any other server error passes only its message.
            if (MRTErrorCode.fromCode(e.errorCode) == MRTErrorCode.PreorderSessionExpired) {
                onError(
                    MRTCreateOrderPageResult(
                        null,
                        MRTPreorderSessionExpiredSheetRequest(
                            e.asErrorConfirmationSheet()
                        )
                    )
                )
            } else {
                onError(MRTCreateOrderPageResult(e.message, null))
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the generic Exception
            // branch below.
            throw e
        } catch (e: Exception) {
            onPage(enableDisableCancelButton(this, true))
            // Falls back to a translated default text when the exception has no message.
            onError(
                MRTCreateOrderPageResult(
                    e.message
                        ?: t("Failed to create order"),
                    null
                )
            )
        }
    }

    fun onCancelClick(backToConfirmationPage: (MRTCreateOrderPageResult) -> Unit) {
        // Leaves attemptCount unchanged; the running onCreateOrder sees this flag at its next
        // check, while the empty result returns to the confirmation page.
        this.isCancelled = true
        backToConfirmationPage(MRTCreateOrderPageResult(null, null))
    }
}
