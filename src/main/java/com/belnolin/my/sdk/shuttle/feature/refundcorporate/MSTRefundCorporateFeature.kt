/*
 * Runs the corporate refund flow as a singleton: applyPage stores the page parameter, resets and
 * reseeds pre-refund data for the order, then loads the page. The other methods each call one
 * injected use case for reason loading and selection, next-button refresh, refund submission or
 * timeout sheet building. Results go to the caller's callbacks rather than being returned.
 */
package com.belnolin.my.sdk.shuttle.feature.refundcorporate

import com.belnolin.my.sdk.shuttle.feature.refundcorporate.page.MSTRefundCorporatePage

import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTClearPreRefundDataUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTDoRefundUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTGetRefundReasonUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefreshButtonNextUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefundCorporateUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetPreRefundDataUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetRefundReasonUseCase
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTimeOutBottomSheet
import com.belnolin.my.sdk.shuttle.feature.refundcorporate.params.RefundCorporatePageParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage
import com.belnolin.my.sdk.shuttle.utils.extension.isRefundTimeOut
import kotlinx.coroutines.delay
import org.koin.core.component.inject

object MSTRefundCorporateFeature : MSTBaseFeature() {

    /**
     * Assigned only in applyPage; reading it before that call throws.
     */
    private lateinit var refundParam: RefundCorporatePageParam

    private val clearPreRefundData by inject<MSTClearPreRefundDataUseCase>()
    private val setPreRefundData by inject<MSTSetPreRefundDataUseCase>()
    val getRefundPage by inject<MSTRefundCorporateUseCase>()
    val getRefundReason by inject<MSTGetRefundReasonUseCase>()
    private val refreshButtonNext by inject<MSTRefreshButtonNextUseCase>()
    private val doRefund by inject<MSTDoRefundUseCase>()
    private val setRefundReason by inject<MSTSetRefundReasonUseCase>()

    suspend fun applyPage(param: RefundCorporatePageParam, onResult: (MSTRefundCorporatePage) -> Unit) {
        refundParam = param

        // Clearing comes before seeding so the order id from the parameter is written after the
        // reset, with a 50 ms pause between the two calls.
        clearPreRefundData()
        delay(50)
        setPreRefundData(orderId = refundParam.orderId)

        // The page data is passed to onResult without checking whether the call succeeded.
        getRefundPage().run {
            onResult(data)
        }
    }

    suspend fun setRefundReason(reasonId: Int, reason: String) {
        setRefundReason.invoke(reasonId, reason)
    }

    suspend fun getReasonRefund(
        onLoading: () -> Unit,
        onSuccess: (Any?) -> Unit,
        onHide: () -> Unit
    ) {
        onLoading()
        val result = getRefundReason()
        // onHide runs before the success check, so the loading state ends on failure too; a failed
        // load calls no further callback.
        onHide()
        if (result.isSuccess) onSuccess(result.data)
    }

    suspend fun refreshButtonNext(onResult: (Any?) -> Unit) {
        // The use case is always called with true, and its result goes to onResult unchanged.
        onResult(refreshButtonNext.invoke(true))
    }

    suspend fun doRefund(
        onLoading: () -> Unit,
        onHide: () -> Unit,
        onSuccess: (String) -> Unit,
        onError: (String?) -> Unit,
        onRefundTimeout: () -> Unit
    ) {
        onLoading()
        val result = doRefund.invoke()
        onHide()
        if (result.isSuccess) {
            // Success reports a translated message, not data from the result.
            onSuccess(translate("refund_success_message"))
            return
        }

        if (result.isError) {
            // Errors that are not MFDServerError become null here; isRefundTimeOut is called on
            // that nullable value.
            val serverError = result.error as? MFDServerError
            if (serverError.isRefundTimeOut) {
                onRefundTimeout()
                return
            }

            // A server error's message is preferred, otherwise the generic error is formatted. A
            // result that is neither success nor error fires no callback after onHide.
            onError(serverError?.message ?: result.error.asErrorMessage())
            return
        }
    }

    /**
     * Builds the timeout sheet from translated title, description and button text plus a named
     * image.
     */
    suspend fun getTimeOutBottomSheet(onResult: (MSTRefundTimeOutBottomSheet) -> Unit) {
        val title = MFDTextUI(
            translate("refund_timeout_title"),
            MFDColor.GRAY_TITLE.color()
        )

        val description = MFDTextUI(
            translate("refund_timeout_description"),
            MFDColor.GRAY_SUBTITLE.color(),
        )

        val button = MFDButtonUI.secondary(translate("refund_timeout_confirm_button"))


        onResult(MSTRefundTimeOutBottomSheet(title, description, getImage("image_refund_timeout"), button))
    }
}
