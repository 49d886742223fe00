/*
 * Provides a singleton facade that the refund screens call to load the refund page, fetch reasons,
 * terms and detail, build the confirmation and timeout bottom sheets, record bank and reason
 * input, and submit the refund. Each use case is resolved lazily from Koin and called as a
 * function, and results go back through callback lambdas instead of return values. Methods that
 * load remote data first call starter, then call finisher before any result or error callback, so
 * the caller can end its loading state first. refundParam is lateinit and assigned only in
 * applyPage, so reading it before applyPage has run throws.
 */
package com.belnolin.my.sdk.shuttle.feature.refund

import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonResult

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet

import com.belnolin.my.sdk.shuttle.feature.refund.page.MSTRefundPage


import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.common.MSTTncType
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetTncUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTClearPreRefundDataUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTDoRefundUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTGetRefundDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTGetRefundReasonUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefreshButtonNextUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefundGetMakeSureUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefundUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetPreRefundDataUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetRefundBankAccountNameUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetRefundBankAccountNumberUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetRefundBankUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetRefundReasonUseCase
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundDetailBottomSheet
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTimeOutBottomSheet
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.makesurerefund.MSTMakeSureRefundBottomSheet
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.makesurerefund.MSTMakeSureRefundBottomSheetUI
import com.belnolin.my.sdk.shuttle.feature.refund.params.RefundFeeParam
import com.belnolin.my.sdk.shuttle.feature.refund.params.RefundPageParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import com.belnolin.my.sdk.shuttle.utils.extension.isRefundTimeOut
import kotlinx.coroutines.delay
import org.koin.core.component.inject

/**
 * Communicator/facade for all variable assembly to start the feature.
 *
 */

object MSTRefundFeature : MSTBaseFeature() {
    //region Variable
    lateinit var refundParam: RefundPageParam
    //endregion

    //region This function is for view
    internal val getRefundReason: MSTGetRefundReasonUseCase by inject()
    /**
     * These use cases are public, so callers can invoke them directly as well as through the
     * wrapper functions below; by inject() resolves each one from Koin the first time it is read.
     */
    val getRefundPage: MSTRefundUseCase by inject()
    val getDetailRefund: MSTGetRefundDetailUseCase by inject()
    val setPreRefundData: MSTSetPreRefundDataUseCase by inject()
    val clearPreRefundData: MSTClearPreRefundDataUseCase by inject()
    private val getTncUseCase: GetTncUseCase by inject()
    val doRefund: MSTDoRefundUseCase by inject()
    val refreshButtonNext: MSTRefreshButtonNextUseCase by inject()
    private val getMakeSureUseCase: MSTRefundGetMakeSureUseCase by inject()
    val setRefundReason: MSTSetRefundReasonUseCase by inject()
    val setBankRefund: MSTSetRefundBankUseCase by inject()
    val setBankAccountName: MSTSetRefundBankAccountNameUseCase by inject()
    val setBankAccountNumber: MSTSetRefundBankAccountNumberUseCase by inject()

    /**
     * Resets the pre-refund data, suspends for 50 ms, writes the order id from the given param,
     * then fetches the page and passes its data to updater.
     */
    suspend fun applyPage(
        refundParam: RefundPageParam,
        updater: (MSTRefundPage) -> Unit,
    ) {
        this.refundParam = refundParam
        // Clearing comes before setPreRefundData, so the order id is written into freshly reset
        // data.
        clearPreRefundData()
        delay(50)
        setPreRefundData(
            orderId = this.refundParam.orderId
        )
        // Unlike the other loaders, there is no starter or finisher bracket here, and data is
        // passed to updater without a success check.
        getRefundPage().data.let(updater)
    }

    suspend fun getReasonRefund(
        starter: () -> Unit,
        result: (MSTRefundReasonResult) -> Unit,
        finisher: () -> Unit
    ) {
        starter()
        // On failure only finisher runs and no callback reports the error, so the caller sees its
        // loading state end with no reasons delivered.
        getRefundReason().also {
            finisher()
            if (it.isSuccess) {
                result(it.data)
            }
        }
    }

    /**
     * Builds the confirmation sheet from translated texts. The refund fee appears twice: inside
     * the description, replacing the %AMOUNT% placeholder, and again as its own warning-coloured
     * text.
     */
    suspend fun getMakeSureRefundBottomSheet(
        param: RefundFeeParam,
        updater: (MSTMakeSureRefundBottomSheet) -> Unit,
    ) {
        val title =
            MFDTextUI(translate("refund_make_sure_title"), MFDColor.GRAY_TITLE.color())
        val description = MFDTextUI(
            translate("refund_make_sure_description")
                .replace(
                    "%AMOUNT%",
                    param.refundFee.orZero()
                        .toRupiah()
                ),
            MFDColor.GRAY_SUBTITLE.color()
        )
        val amount = MFDTextUI(
            param.refundFee.orZero()
                .toRupiah(),
            MFDColor.warning()
        )
        val backButton = MFDButtonUI.secondary(translate("refund_button_back"))
        val confirmButton = MFDButtonUI.primary(translate("refund_button_next"))
        // Texts are ordered as the description followed by the amount, so the amount renders below
        // the sentence that mentions it.
        updater(
            MSTMakeSureRefundBottomSheet(
                MSTMakeSureRefundBottomSheetUI(
                    title,
                    listOf(description, amount),
                    backButton,
                    confirmButton
                )
            )
        )
    }

    /**
     * Builds the timeout sheet only from translations and the named image, with no use case
     * involved.
     */
    suspend fun getTimeOutBottomSheet(
        updater: (MSTRefundTimeOutBottomSheet) -> Unit,
    ) {
        val title = MFDTextUI(translate("refund_timeout_title"), MFDColor.GRAY_TITLE.color())
        val description =
            MFDTextUI(translate("refund_timeout_description"), MFDColor.GRAY_SUBTITLE.color())
        val button = MFDButtonUI.secondary(translate("refund_timeout_confirm_button"))
        val image = getImage("image_refund_timeout")
        updater(
            MSTRefundTimeOutBottomSheet(title, description, image, button)
        )
    }

    suspend fun getRefundDetailBottomSheet(
        starter: () -> Unit,
        finisher: () -> Unit,
        updater: (MSTRefundDetailBottomSheet) -> Unit,
    ) {
        starter()
        // The detail use case result goes straight to updater; also runs finisher before updater
        // receives it.
        updater(getDetailRefund().also {
            finisher()
        })
    }

    suspend fun getRefundTncBottomSheet(
        starter: () -> Unit, finisher: () -> Unit, result: (MSTRefundTncBottomSheet) -> Unit, error: (String) -> Unit
    ) {
        val language = MFD.takeConfig().language
        // Picks the terms variant from the configured language, and any language other than ID or
        // EN falls back to the ID terms.
        val type = when (language) {
            MFDLanguage.ID -> {
                MSTTncType.TNC_REFUND_ID
            }

            MFDLanguage.EN -> {
                MSTTncType.TNC_REFUND_EN
            }

            else -> {
                MSTTncType.TNC_REFUND_ID
            }
        }
        starter()
        // Unlike the reason fetch, a failure here is reported through error, as display text.
        getTncUseCase(type).also {
            finisher()
            if (it.isSuccess) {
                result(it.data)
            } else {
                // A failed result is turned into display text with asErrorMessage before it
                // reaches error.
                error(it.error.asErrorMessage())
            }
        }
    }

    suspend fun refreshButtonNext(updater: (MFDButtonUI?) -> Unit) {
        // With no argument, this call cannot match this function, because it needs updater, so it
        // resolves to the property's invoke. updater may receive null.
        refreshButtonNext().also {
            updater(it)
        }
    }

    suspend fun setBankRefund(
        bank: String,
        length: Int,
    ) {
        // explicit property access, so the use case is called rather than this function
        setBankRefund.invoke(bank, length)
    }

    /**
     * The wrapper name differs from the setBankAccountNumber property, so the plain call below
     * reaches the use case with no clash.
     */
    suspend fun setAccountNumber(
        accountNumber: String,
    ) {
        setBankAccountNumber(
            number = accountNumber
        )
    }

    suspend fun setAccountName(
        accountName: String,
    ) {
        setBankAccountName(
            name = accountName
        )
    }

    suspend fun setRefundReason(
        index: Int,
        reason: String,
    ) {
        // explicit property access, so the use case is called rather than this function
        setRefundReason.invoke(index, reason)
    }

    /**
     * Submits the refund and sends the outcome to exactly one of result, error or
     * errorRefundTimeOut. If the result is neither success nor error, only finisher runs.
     */
    suspend fun doRefund(
        starter: () -> Unit,
        finisher: () -> Unit,
        result: (String) -> Unit,
        error: (String) -> Unit,
        errorRefundTimeOut: () -> Unit,
    ) {
        starter()
        // The no-argument call resolves to the doRefund property, not to this five-parameter
        // function.
        doRefund().also {
            finisher()
            if (it.isSuccess) {
                result(translate("refund_success_message"))
            } else if (it.isError) {
                // The safe cast gives null for any error that is not an MFDServerError. Such
                // errors go through asErrorMessage, while server errors are checked for the refund
                // timeout case before their own message is shown.
                val serverError = it.error as? MFDServerError
                if (serverError == null) {
                    error(it.error.asErrorMessage())
                } else if (serverError.isRefundTimeOut) {
                    // A timed-out refund gets a dedicated callback with no message, so the caller
                    // can open the sheet from getTimeOutBottomSheet.
                    errorRefundTimeOut()
                } else {
                    error(serverError.message)
                }
            }
        }
    }
    //The end of this function is for view


}
