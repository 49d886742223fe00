/*
 * Drives an unpaid-order payment confirmation screen by building UI models and passing them to
 * caller callbacks instead of returning them. The usual order is applyPage, then
 * getUnpaidOrderDetail with the param it emits, then the payment, eligibility, cancel and reorder
 * actions. applyPage stores `param` and a successful detail load stores `order`; later methods
 * read these lateinit fields, so calling them too early throws. runCounterWidget and tickerFlow
 * turn the order's remaining seconds into one counter widget per second and then signal
 * completion.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment

import kotlinx.coroutines.delay
import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.foundation.utils.extension.getDate
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentMethod
import com.belnolin.my.sdk.shuttle.domain.order.usecase.CancelOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetInputTripPurposeUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetOrderDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetUnpaidOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetUnpaidPaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.IsErrorPaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformPriceChangedBottomSheet
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformUnpaidOrderCounterUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTTripPurposeDetailWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTTripPurposeWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTWarningPaymentWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.page.MSTConfirmationPaymentPage
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.ConfirmationPaymentPageParam
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.GetUnpaidOrderDetailParam
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder.MSTUnpaidOrderData
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidPaymentButton.MSTUnpaidPaymentButtonWidget
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * As a singleton, the fields below are shared by every use of the screen, so each opened page
 * overwrites the previous page's `param`, `order` and `isExpand`.
 */
object MSTConfirmationPaymentFeature : MSTBaseFeature() {

    val getUnpaidOrderUseCase: GetUnpaidOrderUseCase by inject()
    val transformUnpaidOrderCounterUseCase: TransformUnpaidOrderCounterUseCase by inject()
    val getUnpaidPaymentUseCase: GetUnpaidPaymentUseCase by inject()
    val getOrderDetailUseCase: GetOrderDetailUseCase by inject()
    val cancelOrderUseCase: CancelOrderUseCase by inject()
    val isErrorPayment: IsErrorPaymentUseCase by inject()
    private val getSessionUseCase: GetSessionUseCase by inject()
    val getInputTripPurposeUseCase: GetInputTripPurposeUseCase by inject()
    val transformPriceChangedBottomSheet: TransformPriceChangedBottomSheet by inject()
    private val getConfigUseCase: GetConfigUseCase by inject()

    /**
     * Set by applyPage and read by onPaymentSelected for the booking id; reading it before
     * applyPage throws UninitializedPropertyAccessException.
     */
    lateinit var param: ConfirmationPaymentPageParam
    /**
     * Passed to the unpaid-payment use case as isNeedChange and reset to true by every applyPage.
     */
    private var isExpand = true
    /**
     * Assigned only when getUnpaidOrderDetail succeeds; checkEligiblePayment, cancelOrder and
     * onReorder all read it.
     */
    lateinit var order: MSTUnpaidOrderData

    suspend fun applyPage(
        param: ConfirmationPaymentPageParam,
        onPage: (MSTConfirmationPaymentPage) -> Unit,
        onDetailParam: (GetUnpaidOrderDetailParam) -> Unit
    ) {
        // The object outlives a single page, so this reset keeps a newly opened page from
        // inheriting an earlier page's value.
        isExpand = true
        this.param = param

        val toolbarWidget = MFDToolbarWidget(
            ui = MFDToolbarUI(
                leftBar = MFDImageUI.empty(),
                title = MFDTextUI(
                    text = translate("page_shuttle_confirmation_payment_title"),
                    color = MFDColor.GRAY_TITLE.color()
                )
            )
        )
        // The right button's label key is reused by onPaymentSelected, whose onButtonUi later
        // replaces this primary button with a disabled or primary one.
        val type1 = MFDButtonUI.secondary(t("page_shuttle_confirmation_payment_left_button"))
        val type2 =
            MFDButtonUI.primary(t("page_shuttle_confirmation_payment_right_button"))
        onPage(
            MSTConfirmationPaymentPage(
                ui = MSTConfirmationPaymentPage.MSTConfirmationPaymentUI(
                    toolbar = toolbarWidget,
                    leftButton = type1,
                    rightButton = type2
                )
            )
        )
        // Emitted after onPage so the caller already holds the page shell when it starts loading
        // the order with these ids.
        onDetailParam(GetUnpaidOrderDetailParam(param.groupId, param.paymentId))
    }

    suspend fun getUnpaidOrderDetail(
        param: GetUnpaidOrderDetailParam,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onData: (Any?) -> Unit,
        onRescheduling: () -> Unit,
        onTripPurposeDetail: (MSTTripPurposeDetailWidget?) -> Unit,
        onRemainingTime: (Long) -> Unit,
        onPriceChangeSheet: (Any?) -> Unit,
        onExpiredSheet: (Any?) -> Unit,
        onError: (MFDToastUI) -> Unit
    ) {
        // onStart and onFinish bracket only the network call, and onFinish runs before the result
        // is checked, so a loading state ends on failure too.
        onStart()
        val result = getUnpaidOrderUseCase.invoke(param.groupId, param.paymentId)
        onFinish()
        // A result that is neither success nor error returns without any callback and leaves
        // `order` as it was.
        if (!result.isSuccess) {
            if (result.isError) {
                onError(MFDToastUI.danger(result.error.asErrorMessage()))
            }
            return
        }
        // Stored before any callback fires, so handlers may call the other methods that read
        // `order`.
        order = result.data.data
        onData(result.data)
        if (order.isReschedule) {
            onRescheduling()
            // The trip-purpose detail is null when the selected payment or its trip purpose is
            // missing or empty; the caller gets null rather than no call.
            val tripPurposeData =
                if (order.selectedPayment?.tripPurpose.isNullOrEmpty()) null
                else MSTTripPurposeDetailWidget(
                    ui =MSTTripPurposeDetailWidget.MSTTripPurposeDetailUI(
                        icon = getImage("icon_trip_purpose_filled"),
                        tripPurpose = MFDTextUI(
                            text = order.selectedPayment?.tripPurpose ?: "",
                            color = MFDColor.GRAY_TITLE.color()
                        )
                    )
                )
            onTripPurposeDetail(tripPurposeData)
        }
        val remainingTimeInSecond = result.data.data.remainingTimeInSecond
        // A positive value starts the countdown; zero or a negative value shows the expired sheet
        // instead, never both.
        if (remainingTimeInSecond > 0) {
            onRemainingTime(remainingTimeInSecond)
        }else {
            val expiredSheet = MSTCommonFeature.buildOrderExpiredBottomSheet("", "")
            onExpiredSheet(expiredSheet)
        }
        // Price Changed Bottom Sheet
        if (remainingTimeInSecond <= 0 || order.priceChanges == null) return
        val config = getConfigUseCase.invoke()
        // first() throws NoSuchElementException when the config has no services; only the first
        // service's icon is used.
        val service = config.data.services.first()
        val sheet =
            transformPriceChangedBottomSheet(order.priceChanges!!, service.iconUrl)
        onPriceChangeSheet(sheet)
    }

    suspend fun runCounterWidget(
        remainingTimeInSecondFromDate: Long,
        onTick: (Any?) -> Unit,
        onDone: (Any?) -> Unit
    ) {
        // Suspends until the ticker flow completes, so the caller's coroutine is tied up for the
        // whole countdown; a null item is the completion signal.
        tickerFlow(remainingTimeInSecondFromDate)
            .collect { counter ->
                if (counter == null) {
                    onDone(counter)
                } else {
                    onTick(counter)
                }
            }
    }

    fun tickerFlow(remainingTimeInSecondFromDate: Long): Flow<Any?> = callbackFlow {

        // One counter widget per second, counting the remaining seconds down to 1; then null,
        // which runCounterWidget turns into onDone, and the flow ends.
        val job = launch {
            // With zero or a negative start the loop body never runs and null is sent at once.
            // Because the delay follows each send, null arrives about N seconds after the start,
            // one second after the counter for 1.
            var remaining = remainingTimeInSecondFromDate
            while (remaining > 0) {
                // trySend does not suspend; if the flow's buffer is full the widget is dropped
                // rather than waited on.
                trySend(transformUnpaidOrderCounterUseCase(remaining))
                delay(1000)
                remaining--
            }
            trySend(null)
            close()
        }
        // Keeps the flow open until close() is called; if the collector is cancelled first, the
        // block cancels the countdown job so it stops sending.
        awaitClose {
            job.cancel()
            close()
        }
    }

    /**
     * Only builds the confirmation dialog; the order is cancelled separately by cancelOrder.
     */
    suspend fun onCancelButtonClicked(onDialog: (Any?) -> Unit) {
        val icon = getImage("icon_cancel_order_confirmation_bottomsheet")
        val title = t("bottomsheet_cancel_order_confirmation_title")
        val description = t("bottomsheet_cancel_order_confirmation_desc")
        val textLeft = t("bottomsheet_cancel_order_confirmation_left_button")
        val textRight = t("bottomsheet_cancel_order_confirmation_right_button")
        onDialog(
            MFDDialogBottomSheet.builder(icon, title, description, textLeft, textRight)
        )
    }

    suspend fun onPaymentSelected(
        groupId: Long,
        method: MSTPaymentMethod,
        tripPurpose: String,
        onPaymentData: (Any?) -> Unit,
        onButton: (MSTUnpaidPaymentButtonWidget) -> Unit,
        onTripPurposeWidget: (MSTTripPurposeWidget) -> Unit,
        onWarning: (MSTWarningPaymentWidget) -> Unit,
        onError: (MFDToastUI) -> Unit,
        onButtonUi: (MFDButtonUI) -> Unit
    ) {
        // bookingId comes from `param`, so applyPage must have run before a payment method is
        // selected.
        val result = getUnpaidPaymentUseCase.invoke(
            id = groupId,
            paymentMethod = method,
            defaultTripPurpose = tripPurpose,
            isNeedChange = isExpand,
            bookingId = param.paymentId
        )
        // Unlike getUnpaidOrderDetail, any non-success here produces a danger toast, and no widget
        // callback fires.
        if (!result.isSuccess) {
            onError(MFDToastUI(MFDToastType.DANGER, result.error.asErrorMessage()))
            return
        }
        val detail = result.data.data
        val isReschedule = detail.isReschedule
        val isError = isErrorPayment.invoke(
            method,
            detail.minimumPayment,
            detail.tripSize,
            method.isCorporatePayment,
            isReschedule
        )
        // A warning needs all three conditions: a corporate method with trip purpose "  " on a
        // normal order warns, but the same input on a rescheduled order does not, since isBlank
        // treats whitespace as empty.
        val isWarning = method.isCorporatePayment && tripPurpose.isBlank() && !isReschedule

        onPaymentData(result.data)

        onButton(
            MSTUnpaidPaymentButtonWidget(
                ui = MSTUnpaidPaymentButtonWidget.MSTUnpaidPaymentButtonUI(
                    errorIcon = MFDImageUI.empty().apply { this.isVisible = isError },
                    buttonPayment = MFDButtonUI(
                        text = MFDTextUI(
                            text = method.displayName,
                            color = MFDColor.GRAY_SUBTITLE.color()
                        ),
                        leftIcon = MFDImageUI.remote(method.icon.large)
                    ).apply {
                        // On a reschedule both the inner payment button and the whole button
                        // widget are hidden.
                        if (detail.isReschedule) this.isVisible = false
                    }
                ).apply {
                    // Orange background flags an erroneous payment, blue a valid one.
                    this.backgroundColor = if (isError) {
                        MFDColor.ORANGE_SOFT.color()
                    } else {
                        MFDColor.BLUE_SOFT.color()
                    }
                    this.cornerRadius = MFDCornerRadius.rounded()
                    if (detail.isReschedule) this.isVisible = false
                }
            )
        )

        onTripPurposeWidget(
            MSTTripPurposeWidget(
                data = MSTTripPurposeWidget.MSTTripPurposeWidgetData(tripPurpose),
                ui = MSTTripPurposeWidget.MSTTripPurposeWidgetUI(
                    icon = if (isWarning) {
                        MFDImageUI.remote("lottie://error_trip_purpose")
                    } else {
                        if (tripPurpose.isBlank()) {
                            getImage("icon_trip_purpose_empty")
                        } else {
                            getImage("icon_trip_purpose_filled")
                        }
                    }
                ).apply {
                    // The trip-purpose input is hidden for reschedules, matching isWarning being
                    // false there.
                    this.isVisible = !isReschedule
                }
            )
        )

        onWarning(
            MSTWarningPaymentWidget(
                ui = MSTWarningPaymentWidget.MSTWarningPaymentWidgetUI(
                    warningMessage = MFDTextUI.build(
                        text = t("warning_input_trip_purpose"),
                        color = MFDColor.WHITE
                    )
                ).apply {
                    this.isVisible = isWarning
                }
            )
        )

        val buttonText = t("page_shuttle_confirmation_payment_right_button")
        onButtonUi(
            if (isError || isWarning) {
                MFDButtonUI.disabled(buttonText)
            } else {
                MFDButtonUI.primary(buttonText)
            }
        )
    }

    suspend fun checkEligiblePayment(
        channels: List<String>,
        blockedDates: List<String>,
        onDialog: (Any?) -> Unit,
        onEligible: () -> Unit
    ) {
        // Checks run in a fixed order: the channel check first, then blocked dates, and onEligible
        // fires only if neither returns a dialog.
        val isReschedule = order.isReschedule
        val isCititrans =
            channels.any { it.contains("cititrans", ignoreCase = true) }
        if (isCititrans) {
            return onDialog(
                MFDDialogBottomSheet.builder(
                    image = getImage("icon_create_order_failed_banner"),
                    title = t("not_eligible_service_title"),
                    desc = t("not_eligible_service_description"),
                    leftButtonTitle = if (isReschedule) t("price_changed_confirm_button") else t(
                        "not_eligible_service_button_cancel"
                    ),
                    rightButtonTitle = if (isReschedule) "" else t("not_eligible_service_button_confirm")
                )
            )
        }
        // Exact string match of the formatted departure date against the list, so the blocked
        // dates must use the same format getDate produces.
        if (blockedDates.contains(order.departureDate.getDate())) {
            return onDialog(
                MSTCommonFeature.buildBlockDayPaymentBottomSheet(showPrimaryCta = isReschedule)
            )
        }
        onEligible()
    }

    suspend fun cancelOrder(onSuccess: (MFDToastUI) -> Unit, onError: (MFDToastUI) -> Unit) {
        // Uses the ids of the order stored by the last successful detail load.
        val result = cancelOrderUseCase.invoke(order.orderTransactionId, order.orderId)
        if (result.isSuccess) {
            // The success toast shows the use case's returned data as its message; a result that
            // is neither success nor error triggers no callback.
            onSuccess(MFDToastUI.success(result.data))
        } else if (result.isError) {
            onError(MFDToastUI.danger(result.error.asErrorMessage()))
        }
    }

    suspend fun onReorder(onNavigate: (HomePageParam) -> Unit, onError: (MFDToastUI) -> Unit) {
        // The detail callback is ignored; only the returned result is used.
        val orderDetailResult = getOrderDetailUseCase.invoke(order.orderId, onDetail = {})

        // Only isError is checked before data is read below.
        if (orderDetailResult.isError) {
            return onError(MFDToastUI.danger(orderDetailResult.error.asErrorMessage()))
        }

        val currentOrder = orderDetailResult.data
        // Exactly one of reorder and reschedule is set: rescheduledOrderId 0 yields a reorder of
        // the current order id, while 57 yields a reschedule of order 57.
        val isReschedule = currentOrder.rescheduledOrderId > 0

        val param = HomePageParam(
            username = currentOrder.customer.name,
            phone = currentOrder.customer.phone,
            email = currentOrder.customer.email,
            gender = getSessionUseCase.invoke().customer.gender,
            travelType = MSTTravelType.DEPARTURE,
            reorder = if (!isReschedule) HomePageParam.Reorder(currentOrder.id) else null,
            reschedule = if (isReschedule) HomePageParam.Reschedule(currentOrder.rescheduledOrderId) else null
        )

        onNavigate(param)
    }

    suspend fun getInputTripPurpose(key: String, value: String, onTripPurpose: (Any?) -> Unit) {
        // A failed lookup is ignored without calling onTripPurpose or showing an error.
        val result = getInputTripPurposeUseCase.invoke(key, value)
        if (result.isSuccess) {
            onTripPurpose(result.data)
        }
    }

}
