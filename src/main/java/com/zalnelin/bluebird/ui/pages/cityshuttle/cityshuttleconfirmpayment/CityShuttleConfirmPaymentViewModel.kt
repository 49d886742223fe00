/*
 * Drives the city shuttle payment confirmation screen by forwarding each user action to
 * MSTConfirmationPaymentFeature and pushing whatever its callbacks return into observable
 * ProLiveData and ActionLiveData fields. initPage stores the param and applies the page, and the
 * feature then calls back into getUnpaidOrderDetail, which fills the order widget, the countdown
 * and the sheets. getPaymentList picks a starting method and hands it to onPaymentSelected, which
 * refreshes the payment widgets. selectedPayment and tripPurpose are shared state read by
 * selection, eligibility and tracking. initPage must run first, because most methods read the
 * lateinit param.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.page.MSTConfirmationPaymentPage
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTWarningPaymentWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidPaymentButton.MSTUnpaidPaymentButtonWidget
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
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
     * Assigned only inside initPage's coroutine. onPaymentSelected and every track method read
     * param.confirmationPaymentPageParam, so calling them before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var param: CityShuttleConfirmPaymentParam
    private var eventHelper: TrackingEventHelper? = null
    /**
     * Ensures the screen event is sent once per ViewModel. It is sent on the first
     * onPaymentSelected, and later calls skip it, including the re-runs made by updateTripPurpose.
     */
    private var isScreenLandingEventSent: Boolean = false
    /**
     * Written by onPaymentSelected. getPaymentList reads it to keep an existing choice, and
     * checkEligiblePayment, getPaymentType, isTripPurposeRequired and the tracking methods also
     * read it.
     */
    var selectedPayment: PaymentMethod? = null

    /**
     * Each of these fields holds the latest widget or sheet delivered by a feature callback and
     * stays null until that callback fires.
     */
    val page = ProLiveData<MSTConfirmationPaymentPage?>(null)
    val widget = ProLiveData<MSTUnpaidOrderWidget?>(null)
    val paymentWidget = ProLiveData<MSTDetailPaymentWidget?>(null)
    val warningPaymentWidget = ProLiveData<MSTWarningPaymentWidget?>(null)
    val tripPurposeWidget = ProLiveData<MSTTripPurposeWidget?>(null)
    val refreshCounterWidget = ProLiveData<MSTUnpaidOrderCounterWidget?>(null)
    val showExpiredBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)
    val showCancelBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)
    val showPriceChangedBottomSheet = ProLiveData<MSTPriceChangesBottomSheet?>(null)
    val applyPaymentButtonWidget = ProLiveData<MSTUnpaidPaymentButtonWidget?>(null)
    val resetBackStackAndOpenHomePage = ProLiveData<HomePageParam?>(null)
    /**
     * These carry one-shot signals raised with postAction rather than a stored value.
     */
    val backToHome = ActionLiveData()
    val hidePaymentChooserWidget = ActionLiveData()
    val refreshPayButton = ProLiveData<MFDButtonUI?>(null)

    /**
     * Starts at DEPARTURE and changes only through changeState.
     */
    private var _state: MutableStateFlow<StateEnum> =
        MutableStateFlow(StateEnum.DEPARTURE)
    val state: StateFlow<StateEnum> = _state.asStateFlow()

    val tripPurpose: ProLiveData<String?> = ProLiveData(null)
    /**
     * Evaluated once when the ViewModel is built, before any payment is selected, and nothing
     * shown here reassigns it afterwards.
     */
    private val tripPurposeRequired: ProLiveData<Boolean> = ProLiveData(isTripPurposeRequired())

    fun initPage(
        confirmationParam: CityShuttleConfirmPaymentParam
    ) = viewModelScope.launch {
        param = confirmationParam
        // param is assigned before this call because onDetailParam leads to getUnpaidOrderDetail,
        // and later actions read the stored param.
        MSTConfirmationPaymentFeature.applyPage(
            param = param.confirmationPaymentPageParam,
            onPage = page::set,
            onDetailParam = ::getUnpaidOrderDetail
        )
    }

    /**
     * Routes the feature's callbacks to the screen. The order widget goes to widget, the remaining
     * time starts the counter, the price-change and expiry sheets are published, and rescheduling
     * hides the payment chooser. onData casts to MSTUnpaidOrderWidget, so any other widget type
     * would throw ClassCastException.
     */
    fun getUnpaidOrderDetail(
        param: GetUnpaidOrderDetailParam
    ) = viewModelScope.launch {
        MSTConfirmationPaymentFeature.getUnpaidOrderDetail(
            param = param,
            onStart = {},
            onFinish = {},
            onData = {
                val unpaidOrderDetail = (it as MSTUnpaidOrderWidget).data
                widget.set(it)
            },
            onRescheduling = {
                hidePaymentChooserWidget.postAction()
            },
            onTripPurposeDetail = {},
            onRemainingTime = ::runCounterWidget,
            onPriceChangeSheet = { widget ->
                showPriceChangedBottomSheet.postValue(widget as MSTPriceChangesBottomSheet)
            },
            onExpiredSheet = { showExpiredBottomSheet.set(it as MFDDialogBottomSheet) },
            onError = ::showToast
        )
    }

    /**
     * Passes endTime on as remainingSecond, together with this ViewModel as the model, to
     * runCounterWidgetCoroutine.
     */
    fun runCounterWidget(
        endTime: Long
    ) = viewModelScope.launch {
        runCounterWidgetCoroutine(
            remainingSecond = endTime,
            model = this@CityShuttleConfirmPaymentViewModel
        )
    }

    fun changeState(newState: StateEnum) {
        viewModelScope.launch {
            // A StateFlow compares new values with the current one, so emitting the current state
            // again does not notify collectors.
            _state.emit(newState)
        }
    }

    fun onPaymentSelected(payment: PaymentMethod) = viewModelScope.launch {
        selectedPayment = payment
        // The flag is checked after selectedPayment is assigned, so the screen event reports the
        // method just chosen.
        if (!isScreenLandingEventSent) {
            isScreenLandingEventSent = true
            trackShuttleConfirmPaymentScreentEvent()
        }
        // tripPurpose is sent as an empty string when nothing has been entered. updateTripPurpose
        // calls back into this method so the feature receives a changed purpose.
        MSTConfirmationPaymentFeature.onPaymentSelected(
            groupId = param.confirmationPaymentPageParam.groupId,
            method = payment.asMSTPaymentMethod(),
            tripPurpose = tripPurpose.value.orEmpty(),
            onPaymentData = { paymentWidget.set(it as MSTDetailPaymentWidget) },
            onButton = applyPaymentButtonWidget::set,
            onTripPurposeWidget = { widget ->
                tripPurposeWidget.postValue(widget)
            },
            onWarning = warningPaymentWidget::set,
            onError = ::showToast,
            onButtonUi = { ui ->
                refreshPayButton.set(ui)
            }
        )
    }

    /**
     * Only shows the confirmation sheet. The cancellation itself happens in cancelOrder.
     */
    fun onCancelButtonClicked() = viewModelScope.launch {
        MSTConfirmationPaymentFeature.onCancelButtonClicked {
            showCancelBottomSheet.set(it as MFDDialogBottomSheet)
        }
    }

    fun cancelOrder() = viewModelScope.launch {
        MSTConfirmationPaymentFeature.cancelOrder(
            onSuccess = { ui ->
                backToHome.postAction()
                showToast(ui)
            },
            onError = ::showToast
        )
    }

    /**
     * Loads the user's payment methods and selects an initial one only when nothing is selected
     * yet. Example: with selectedPayment null and an entry matching lastPrepayment's identifier
     * and type, that entry is selected. Without a match the default entry is used, then the first
     * entry. An empty list selects nothing. With lastPrepayment null, find matches only an entry
     * whose identifier and type are both null. Errors go to the base error LiveData.
     */
    fun getPaymentList(lastPrepayment: MSTPrePayment?) {
        viewModelScope.launch {
            when (val response = getShuttlePaymentMethodUseCase.invoke(null, null, null)) {
                is NetworkResponse.Success -> {
                    val data = response.body.data.orEmpty()
                    val prePaymentSelected = data.find {
                        it.identifier == lastPrepayment?.paymentIdentifier &&
                                it.type == lastPrepayment?.paymentMethod
                    }

                    // Current selection wins, then the last prepayment's method, the default one, the first one
                    var defaultItem = if (selectedPayment == null) {
                        prePaymentSelected ?: data.firstOrNull { it.isDefaultPayment() }
                    } else {
                        selectedPayment
                    }

                    if (defaultItem == null) {
                        defaultItem = data.firstOrNull()
                    }

                    // Guard that stops an existing selection from being replaced or re-sent on a
                    // reload.
                    if (selectedPayment == null && defaultItem != null) {
                        onPaymentSelected(defaultItem)
                    }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    // UnknownError carries no body, so an error response is built from its code.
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
            // With no selected payment both lists are empty, which is passed to the eligibility
            // check.
            MSTConfirmationPaymentFeature.checkEligiblePayment(
                channels = selectedPayment?.getBannedCarTypes().orEmpty(),
                blockedDates = selectedPayment?.getBannedDates().orEmpty(),
                onDialog = { showNotEligibleBottomSheet(it as MFDDialogBottomSheet) },
                onEligible = { doCreateOrder() }
            )
        }
    }

    /**
     * On success the home page param is published so the screen can clear its back stack.
     */
    fun onReorder() = viewModelScope.launch {
        MSTConfirmationPaymentFeature.onReorder(
            onNavigate = resetBackStackAndOpenHomePage::set,
            onError = ::showToast
        )
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {

        // Every tracking method calls the helper with ?., so no events are sent until this is set.
        eventHelper = trackingEventHelper
    }

    fun trackShuttleConfirmPaymentScreentEvent() {

        // Each tracking method sends the same event twice. The GOOGLEANALYTICS copy includes
        // paymentDisplay and the CLEVERTAP copy leaves it out. sessionId is always empty.
        eventHelper?.shuttlePaymentScreenEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                sessionId = "",
                category = selectedPayment?.category.orEmpty(),
                paymentDisplay = selectedPayment?.getDisplayName(false).orEmpty(),
                paymentMethod = getPaymentType()
            )
        )

        eventHelper?.shuttlePaymentScreenEvent(
            TrackerTypeEnum.CLEVERTAP, TrackingParams(
                orderID = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                sessionId = "",
                category = selectedPayment?.category.orEmpty(),
                paymentMethod = getPaymentType()
            )
        )

    }

    /**
     * Mirrors the screen event with the cancel event and the same two trackers.
     */
    fun trackShuttleCancelPaymentEvent() {

        eventHelper?.shuttlePaymentCancelEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                sessionId = "",
                category = selectedPayment?.category.orEmpty(),
                paymentDisplay = selectedPayment?.getDisplayName(false).orEmpty(),
                paymentMethod = getPaymentType()
            )
        )

        eventHelper?.shuttlePaymentCancelEvent(
            TrackerTypeEnum.CLEVERTAP, TrackingParams(
                orderID = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                sessionId = "",
                category = selectedPayment?.category.orEmpty(),
                paymentMethod = getPaymentType()
            )
        )

    }

    /**
     * Same pattern as the screen event, for the payment order event.
     */
    fun trackShuttlePaymentOrderEvent() {

        eventHelper?.shuttlePaymentOrderEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                sessionId = "",
                category = selectedPayment?.category.orEmpty(),
                paymentDisplay = selectedPayment?.getDisplayName(false).orEmpty(),
                paymentMethod = getPaymentType()
            )
        )

        eventHelper?.shuttlePaymentOrderEvent(
            TrackerTypeEnum.CLEVERTAP, TrackingParams(
                orderID = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                sessionId = "",
                category = selectedPayment?.category.orEmpty(),
                paymentMethod = getPaymentType()
            )
        )
    }

    /**
     * Same pattern for the out-of-time event.
     */
    fun trackShuttlePaymentTimeOutEvent() {

        eventHelper?.shuttlePaymentOutOfTimeEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                sessionId = "",
                category = selectedPayment?.category.orEmpty(),
                paymentDisplay = selectedPayment?.getDisplayName(false).orEmpty(),
                paymentMethod = getPaymentType()
            )
        )

        eventHelper?.shuttlePaymentOutOfTimeEvent(
            TrackerTypeEnum.CLEVERTAP, TrackingParams(
                orderID = param.confirmationPaymentPageParam.orderId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                sessionId = "",
                category = selectedPayment?.category.orEmpty(),
                paymentMethod = getPaymentType()
            )
        )
    }

    /**
     * Reports the card type when selectedPayment's type maps to PaymentMethodEnum.CC, and
     * otherwise the raw type. With no selection both branches yield an empty string.
     */
    fun getPaymentType(): String {
        return if (PaymentMethodEnum.byType(selectedPayment?.type.orEmpty()).type == PaymentMethodEnum.CC.type) {
            selectedPayment?.cc_type.orEmpty()
        } else {
            selectedPayment?.type.orEmpty()
        }
    }

    /**
     * Depends on the current selection, so before any payment is chosen it reflects a null
     * selection.
     */
    fun isTripPurposeRequired(): Boolean {
        return selectedPayment?.isCorporatePayment().orFalse()
    }

    /**
     * Stores the new purpose and, if a payment is selected, re-runs onPaymentSelected so the
     * widgets are rebuilt with it. With no selection the value is only kept for the next
     * selection.
     */
    fun updateTripPurpose(tripPurpose: String) {
        this.tripPurpose.value = tripPurpose
        selectedPayment?.let { onPaymentSelected(it) }
    }
}
