/*
 * Runs the shuttle create-order screen and order submission, reporting every outcome through
 * callbacks supplied by the caller instead of return values. applyPage shows the page, waits, then
 * pushes a disabled cancel button. createOrder fetches pre-payment data, pays the order with it,
 * and turns the result into a success result, a danger toast or one of several bottom sheets. The
 * block-day and block-service sheets read the shared order in MSTConfirmationPaymentFeature, so
 * that order must be set before those branches run.
 */
package com.belnolin.my.sdk.shuttle.feature.createorder

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.foundation.domain.common.MFDServerError

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.defaultIfNullOrBlank
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetPrePaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.PayOrderUseCase
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.MSTConfirmationPaymentFeature
import com.belnolin.my.sdk.shuttle.feature.createorder.page.MSTCreateOrderPage
import com.belnolin.my.sdk.shuttle.feature.createorder.result.MSTCreateOrderSuccessResult
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import com.belnolin.my.sdk.shuttle.utils.extension.isBlockDay
import com.belnolin.my.sdk.shuttle.utils.extension.isBlockService
import com.belnolin.my.sdk.shuttle.utils.extension.isCompanyCodeEmpty
import com.belnolin.my.sdk.shuttle.utils.extension.isOrderSessionExpired
import com.belnolin.my.sdk.shuttle.utils.extension.isVoidPayment
import kotlinx.coroutines.delay
import org.koin.core.component.inject

internal object MSTCreateOrderFeature : MSTBaseFeature() {

    /**
     * Both use cases are resolved lazily from Koin on first access, so a missing definition only
     * surfaces when createOrder first runs.
     */
    val payOrderUseCase: PayOrderUseCase by inject()
    val getPrePaymentUseCase: GetPrePaymentUseCase by inject()

    /**
     * Suspends for about two seconds between the two callbacks. If the calling coroutine is
     * cancelled during that delay, showDisabledButton is never invoked.
     */
    suspend fun applyPage(
        showPage: (MSTCreateOrderPage) -> Unit,
        showDisabledButton: (MFDViewUI) -> Unit
    ) {
        val pageUi = MSTCreateOrderPage.MSTCreateOrderPageUI(
            image = getImage("icon_create_order_banner"),
            title = MFDTextUI(t("create_order_title"), MFDColor.GRAY_SUBTITLE.color()),
            desc = MFDTextUI(t("create_order_desc"), MFDColor.GRAY_SUBTITLE.color()),
            cancelButton = MFDButtonUI.secondary(t("create_order_cancel_button"))
        )
        showPage.invoke(MSTCreateOrderPage(pageUi))

        // After a short wait, the cancel button is shown again in its disabled state
        delay(2000)

        showDisabledButton.invoke(
            MFDButtonUI.secondary(t("create_order_cancel_button")).apply { disabled() }
        )
    }

    /**
     * At most one callback fires per call. A pre-payment failure ends the call early, and a pay
     * result that is neither success nor error fires none.
     */
    suspend fun createOrder(
        onErrorToast: (MFDToastUI) -> Unit,
        onSessionExpired: (MFDDialogBottomSheet) -> Unit,
        onVoidPayment: (MFDDialogBottomSheet) -> Unit,
        onBlockDay: (MFDDialogBottomSheet) -> Unit,
        onBlockService: (MFDDialogBottomSheet) -> Unit,
        onCompanyCodeEmpty: (MFDDialogBottomSheet) -> Unit,
        onSuccess: (MSTCreateOrderSuccessResult) -> Unit
    ) {
        val prePaymentResult = getPrePaymentUseCase.invoke()
        // Returning here means the payment call is never made without valid pre-payment data.
        if (prePaymentResult.isError) {
            onErrorToast.invoke(MFDToastUI.danger(prePaymentResult.error.asErrorMessage()))
            return
        }

        // The pre-payment data is passed straight through as the payment request input.
        val orderResult = payOrderUseCase.invoke(prePaymentResult.data)
        when {
            orderResult.isSuccess -> {
                // The success toast text is taken from the translation key at the moment of
                // success. It travels with the order id in a single result object, so the caller
                // decides when to show it.
                val message = t("create_order_success_toast")
                onSuccess.invoke(
                    MSTCreateOrderSuccessResult(
                        orderId = orderResult.data,
                        successToast = MFDToastUI.success(message)
                    )
                )
            }

            orderResult.isError -> {
                // Branches are tested top to bottom and the first match wins. An error matching
                // both session-expired and void-payment, for example, only opens the expired
                // sheet. Errors that are not MFDServerError reach each check as null through the
                // safe cast. The block-day sheet receives empty title and description instead of
                // the server's text. The block-day and block-service sheets show their primary
                // button only when the shared order is a reschedule.
                when {
                    (orderResult.error as? MFDServerError).isOrderSessionExpired -> onSessionExpired.invoke(
                        MSTCommonFeature.buildOrderExpiredBottomSheet(
                            title = (orderResult.error as? MFDServerError)?.title,
                            description = (orderResult.error as? MFDServerError)?.message
                        )
                    )

                    (orderResult.error as? MFDServerError).isVoidPayment -> onVoidPayment.invoke(
                        MSTCommonFeature.buildVoidPaymentBottomSheet(
                            title = (orderResult.error as? MFDServerError)?.title,
                            description = (orderResult.error as? MFDServerError)?.message
                        )
                    )

                    (orderResult.error as? MFDServerError).isBlockDay -> onBlockDay.invoke(
                        MSTCommonFeature.buildBlockDayPaymentBottomSheet(
                            title = "",
                            description = "",
                            showPrimaryCta = MSTConfirmationPaymentFeature.order.isReschedule
                        )
                    )

                    (orderResult.error as? MFDServerError).isBlockService -> onBlockService.invoke(
                        MSTCommonFeature.buildBlockServicePaymentBottomSheet(
                            showPrimaryCta = MSTConfirmationPaymentFeature.order.isReschedule
                        )
                    )

                    (orderResult.error as? MFDServerError).isCompanyCodeEmpty -> {
                        // The missing company code case reuses the block-service sheet with its
                        // default arguments, so its primary-button setting does not depend on the
                        // reschedule flag.
                        onCompanyCodeEmpty.invoke(
                            MSTCommonFeature.buildBlockServicePaymentBottomSheet()
                        )
                    }

                    else -> onErrorToast.invoke(MFDToastUI.danger(orderResult.error.asErrorMessage()))
                }
            }
        }
    }

    /**
     * A null or blank title falls back to the translated default title. A null message becomes an
     * empty string before being passed to translate. The left button always uses the fixed
     * translated label.
     */
    suspend fun buildOrderFailedBottomSheet(
        title: String?,
        message: String?,
    ): MFDDialogBottomSheet {
        return MFDDialogBottomSheet.builder(
            image = getImage("icon_create_order_failed_banner"),
            title = title.defaultIfNullOrBlank(t("bottomsheet_order_failed_title")),
            desc = translate(message.orEmpty()),
            leftButtonTitle = t("bottomsheet_order_failed_button_title")
        )
    }
}
