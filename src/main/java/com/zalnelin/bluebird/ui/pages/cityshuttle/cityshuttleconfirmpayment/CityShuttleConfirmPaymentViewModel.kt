package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTTripPurposeWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.MSTConfirmationPaymentFeature
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet.MSTPriceChangesBottomSheet
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.GetUnpaidOrderDetailParam
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder.MSTUnpaidOrderWidget
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.shuttle.GetShuttlePaymentMethodUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.cityshuttle.StateEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.asMSTPaymentMethod
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttlePaymentCancelEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttlePaymentOrderEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttlePaymentOutOfTimeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttlePaymentScreenEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CityShuttleConfirmPaymentViewModel(
    private val getShuttlePaymentMethodUseCase: GetShuttlePaymentMethodUseCase
) : BaseViewModel() {

    /**
     * Set by initPage. onPaymentSelected and the track methods read it, so calling them before
     * initPage has run throws UninitializedPropertyAccessException.
     */
    lateinit var param: CityShuttleConfirmPaymentParam
    private var eventHelper: TrackingEventHelper? = null
    private var isScreenLandingEventSent: Boolean = false
    var selectedPayment: PaymentMethod? = null

    val page = ProLiveData<CityShuttleConfirmPaymentPage>()
    val widget = ProLiveData<MSTUnpaidOrderWidget>()
    val paymentWidget = ProLiveData<CityShuttleConfirmPaymentPaymentWidget>()
    val warningPaymentWidget = ProLiveData<CityShuttleConfirmPaymentPaymentWarningWidget>()
    val tripPurposeWidget = ProLiveData<MSTTripPurposeWidget>()
    val refreshCounterWidget = ProLiveData<CityShuttleConfirmPaymentRefreshCounterWidget>()
    val showExpiredBottomSheet = ProLiveData<MFDDialogBottomSheet>()
    val showCancelBottomSheet = ProLiveData<MFDDialogBottomSheet>()
    val showPriceChangedBottomSheet = ProLiveData<MSTPriceChangesBottomSheet>()
    val applyPaymentButtonWidget = ProLiveData<MFDButtonUI>()
    val resetBackStackAndOpenHomePage = ProLiveData<Boolean>()
    val backToHome = ActionLiveData()
    val hidePaymentChooserWidget = ActionLiveData()
    val refreshPayButton = ProLiveData<MFDButtonUI>()

    /**
     * Starts in DEPARTURE until changeState is called.
     */
    private var _state: MutableStateFlow<StateEnum> =
        MutableStateFlow(StateEnum.DEPARTURE)
    val state: StateFlow<StateEnum> = _state.asStateFlow()

    val tripPurpose: ProLiveData<String> = ProLiveData()
    /**
     * Evaluated once while the object is built, when selectedPayment is still null, so this always
     * starts as false.
     */
    private val tripPurposeRequired: ProLiveData<Boolean> = ProLiveData(isTripPurposeRequired())

    fun initPage(
        confirmationParam: CityShuttleConfirmPaymentParam
    ) = viewModelScope.launch {
        param = confirmationParam
        MSTConfirmationPaymentFeature.applyPage(
            param = param.confirmationPaymentPageParam,
            onGetPageCallback = page::set,
            onErrorCallback = ::showToast
        )
    }

    fun getUnpaidOrderDetail(
        param: GetUnpaidOrderDetailParam
    ) = viewModelScope.launch {
        // The local param shadows the property. Once the unpaid order detail arrives,
        // getPaymentList runs with it, which in turn selects an initial payment.
        MSTConfirmationPaymentFeature.getUnpaidOrderDetail(
            param = param,
            recipientWidget = {},
            noteWidget = {},
            orderWidget = {
                val unpaidOrderDetail = it.data
                widget.set(it)
            },
            hideWidget = {
                hidePaymentChooserWidget.postAction()
            },
            footerWidget = {},
            unpaidOrderDetailCallback = ::getPaymentList,
            showPriceChangedCallback = { widget ->
                showPriceChangedBottomSheet.postValue(widget)
            },
            showExpiredPopupCallback = showExpiredBottomSheet::set,
            doOnErrorCallback = ::showToast
        )
    }

    /**
     * Hands this ViewModel to the counter helper so it can update refreshCounterWidget until
     * endTime.
     */
    fun runCounterWidget(
        endTime: Long
    ) = viewModelScope.launch {
        runCounterWidgetCallback(
            endTime = endTime,
            viewModel = this@CityShuttleConfirmPaymentViewModel
        )
    }

    /**
     * A StateFlow ignores a value equal to its current one, so re-emitting the same state does not
     * notify collectors.
     */
    fun changeState(newState: StateEnum) {
        viewModelScope.launch {
            _state.emit(newState)
        }
    }

    fun onPaymentSelected(payment: PaymentMethod) = viewModelScope.launch {
        selectedPayment = payment
        // The screen event goes out once per ViewModel, on the first selection, so it carries the
        // payment that was picked first. The flag is set before sending, so later calls, including
        // those from updateTripPurpose, never resend it.
        if (!isScreenLandingEventSent) {
            isScreenLandingEventSent = true
            trackShuttleConfirmPaymentScreentEvent()
        }
        // Passes the current trip purpose so the widgets rebuild with it. An unset purpose is sent
        // as "".
        MSTConfirmationPaymentFeature.onPaymentSelected(
            groupId = param.confirmationPaymentPageParam.groupId,
            myPayMethod = payment.asMSTPaymentMethod(),
            tripPurpose = tripPurpose.value.orEmpty(),
            paymentWidgetCallback = paymentWidget::set,
            applyPaymentButtonCallback = applyPaymentButtonWidget::set,
            tripPurposeWidgetCallback = { widget ->
                tripPurposeWidget.postValue(widget)
            },
            warningPaymentWidgetCallback = warningPaymentWidget::set,
            paymentChooserWidgetCallback = ::showToast,
            refreshPayButtonCallback = { ui ->
                refreshPayButton.set(ui)
            }
        )
    }

    fun onCancelButtonClicked() = viewModelScope.launch {
        // Only shows the confirmation sheet. The order is cancelled by cancelOrder.
        MSTConfirmationPaymentFeature.onCancelButtonClicked {
            showCancelBottomSheet.set(it)
        }
    }

    fun cancelOrder() = viewModelScope.launch {
        MSTConfirmationPaymentFeature.cancelOrder(
            cancelOrderSuccessCallback = { ui ->
                backToHome.postAction()
                showToast(ui)
            },
            cancelOrderErrorCallback = ::showToast
        )
    }

    fun getPaymentList(lastPrepayment: MSTPrePayment?) {
        viewModelScope.launch {
            // The three null arguments request the full list without filters.
            when (val response = getShuttlePaymentMethodUseCase.invoke(null, null, null)) {
                is NetworkResponse.Success -> {
                    val data = response.body.data.orEmpty()
                    // An entry matches only if both identifier and type equal the last
                    // prepayment's.
                    val prePaymentSelected = data.find {
                        it.identifier == lastPrepayment?.paymentIdentifier &&
                                it.type == lastPrepayment?.paymentMethod
                    }

                    // Current selection wins, then the last prepayment's method, the default one, the first one
                    var defaultItem = if (selectedPayment == null) {
                        prePaymentSelected ?: data.firstOrNull { it.isDefaultPayment }
                    } else {
                        selectedPayment
                    }

                    if (defaultItem == null) {
                        defaultItem = data.firstOrNull()
                    }

                    // Auto-selects only when nothing is chosen yet, so reloading the list keeps
                    // the user's choice. For example, with data [A (default), B] and a last
                    // prepayment matching B, B is selected. With an empty list nothing is selected
                    // and no payment widgets are built.
                    if (selectedPayment == null && defaultItem != null) {
                        onPaymentSelected(defaultItem)
                    }
                }
                is NetworkResponse.ServerError -> {
                    // A server error body is shown as is. Unknown errors are mapped from the HTTP
                    // code.
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }

    /**
     * This method should be called with a callback which return some result whether it can be processed to next step.
     * @param showNotEligibleBottomSheet is a bottomsheet to notify user that the selected payment is not eligible
     * @param doCreateOrder is a final step to create order
     */
    fun checkEligiblePayment(
        showNotEligibleBottomSheet: (MFDDialogBottomSheet) -> Unit,
        doCreateOrder: () -> Unit
    ) {
        viewModelScope.launch {
            // With no payment selected, both banned lists are empty.
            MSTConfirmationPaymentFeature.checkEligiblePayment(
                bannedCarTypes = selectedPayment?.bannedCarTypes.orEmpty(),
                bannedDates = selectedPayment?.bannedDates.orEmpty(),
                doShowNotEligibleBottomSheet = { showNotEligibleBottomSheet(it) },
                doCreateOrder = { doCreateOrder() }
            )
        }
    }

    fun onReorder() = viewModelScope.launch {
        // On success the flag posted to resetBackStackAndOpenHomePage tells the UI to clear the
        // back stack and open home.
        MSTConfirmationPaymentFeature.onReorder(
            reorderCallback = resetBackStackAndOpenHomePage::set,
            doOnOrderError = ::showToast
        )
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {

        eventHelper = trackingEventHelper
    }

    fun trackShuttleConfirmPaymentScreentEvent() {

        // Each event is sent to both trackers, but only Google Analytics gets paymentChannel. If
        // no helper was set, nothing is tracked.
        eventHelper?.shuttlePaymentScreenEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderNumber = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                source = "",
                paymentMethod = selectedPayment?.category.orEmpty(),
                paymentChannel = selectedPayment?.getDisplayName(false).orEmpty(),
                paymentType = getPaymentType()
            )
        )

        eventHelper?.shuttlePaymentScreenEvent(
            TrackerTypeEnum.CLEVERTAP, TrackingParams(
                orderNumber = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                source = "",
                paymentMethod = selectedPayment?.category.orEmpty(),
                paymentType = getPaymentType()
            )
        )

    }

    fun trackShuttleCancelPaymentEvent() {

        eventHelper?.shuttlePaymentCancelEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderNumber = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                source = "",
                paymentMethod = selectedPayment?.category.orEmpty(),
                paymentChannel = selectedPayment?.getDisplayName(false).orEmpty(),
                paymentType = getPaymentType()
            )
        )

        eventHelper?.shuttlePaymentCancelEvent(
            TrackerTypeEnum.CLEVERTAP, TrackingParams(
                orderNumber = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                source = "",
                paymentMethod = selectedPayment?.category.orEmpty(),
                paymentType = getPaymentType()
            )
        )

    }

    fun trackShuttlePaymentOrderEvent() {

        eventHelper?.shuttlePaymentOrderEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderNumber = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                source = "",
                paymentMethod = selectedPayment?.category.orEmpty(),
                paymentChannel = selectedPayment?.getDisplayName(false).orEmpty(),
                paymentType = getPaymentType()
            )
        )

        eventHelper?.shuttlePaymentOrderEvent(
            TrackerTypeEnum.CLEVERTAP, TrackingParams(
                orderNumber = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                source = "",
                paymentMethod = selectedPayment?.category.orEmpty(),
                paymentType = getPaymentType()
            )
        )
    }

    fun trackShuttlePaymentTimeOutEvent() {

        eventHelper?.shuttlePaymentOutOfTimeEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderNumber = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                source = "",
                paymentMethod = selectedPayment?.category.orEmpty(),
                paymentChannel = selectedPayment?.getDisplayName(false).orEmpty(),
                paymentType = getPaymentType()
            )
        )

        eventHelper?.shuttlePaymentOutOfTimeEvent(
            TrackerTypeEnum.CLEVERTAP, TrackingParams(
                orderNumber = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                source = "",
                paymentMethod = selectedPayment?.category.orEmpty(),
                paymentType = getPaymentType()
            )
        )
    }

    /**
     * For credit cards the card's cc_type is reported instead of the generic type. With no
     * selection, both branches give "".
     */
    fun getPaymentType(): String {
        return if (PaymentMethodEnum.byType(selectedPayment?.type.orEmpty()).type == PaymentMethodEnum.CC.type) {
            selectedPayment?.cc_type.orEmpty()
        } else {
            selectedPayment?.type.orEmpty()
        }
    }

    fun isTripPurposeRequired(): Boolean {
        return selectedPayment?.isCorporatePayment().orFalse()
    }

    /**
     * Stores the text, then re-runs the selection so the widgets reflect it. With no payment
     * selected, the text is only stored.
     */
    fun updateTripPurpose(tripPurpose: String) {
        this.tripPurpose.value = tripPurpose
        selectedPayment?.let { onPaymentSelected(it) }
    }
}
