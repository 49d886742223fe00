package com.zalnelin.bluebird.ui.pages.orderdetail

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.OrderDisplay
import com.zalnelin.bluebird.domain.order.CheckOrderStateChangedUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.domain.order.GetOrderStateUseCase
import com.zalnelin.bluebird.proto.OrderChangesResponse
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.LogUtils
import com.zalnelin.bluebird.utils.TripUpgradePopupCache
import com.zalnelin.bluebird.utils.constant.type.OrderPaymentStatusEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateFromGBEnum
import com.zalnelin.bluebird.utils.constant.type.RefreshOrderTypeEnum
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isScheduledOrderSupportLiveTracking
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Fetching and handling of order details and order state, with the related tracking and modal logic.
// Members used here and declared in other parts of the class:
//   val orderParam: OrderDetailParam
//   val widgetData: WidgetLiveData
//   var isOrderDetailProcessing: Boolean
//   val isLiveTrackingDestinationPage: Boolean
//   fun onCancelButtonClick(orderId: Long)
//   fun getAdsOn()
//   fun checkTipping(orderDetail: OrderDetail)
//   fun trackFindingDriverShowTitleChange(detail: OrderDetail)
//   fun trackFindingDriverShowTimeout(detail: OrderDetail)
//   fun trackScheduleShowFindingDriver(detail: OrderDetail)
open class OrderDetailViewModel @Inject constructor(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val getOrderStateUseCase: GetOrderStateUseCase,
    private val checkOrderStateChangedUseCase: CheckOrderStateChangedUseCase
) : BaseViewModel() {

    var cycleCountRetryOrder: Int? = null
    var lastTitle: String? = null
    var tripUpgradePopupOrderId: String? = null
    var tripUpgradePopupOverlay: OrderDisplay.PopupOverlay? = null
    var lastState: OrderStateEnum? = null

    val showRetryOrderGoldenBirdRideModal = ActionLiveData()
    val showReOpenOrderModal = ActionLiveData()
    val showCancellationReasonModal = ActionLiveData()
    val showCancelOrderModal = ActionLiveData()
    val showRetryOrderModal = ActionLiveData()
    val showTripUpgradedModal = ActionLiveData()

    fun getOrder(
        isInitial: Boolean = false,
        refreshType: RefreshOrderTypeEnum = RefreshOrderTypeEnum.UNKNOWN
    ) {
        viewModelScope.launch {
            // Check and set happen on the main thread before any suspension, so a call made while
            // a fetch is running is dropped, along with its refreshType.
            if (isOrderDetailProcessing) return@launch
            isOrderDetailProcessing = true

            if (isInitial) widgetData.loadingState()

            val response = getOrderDetailUseCase.invoke(orderParam.productType, orderParam.orderId)
            when (response) {
                is NetworkResponse.Success -> {
                    val orderDetail = response.body.data
                    handleOrderDetailSuccess(orderDetail, isInitial, refreshType)
                }
                is NetworkResponse.ServerError -> {
                    // Errors are surfaced only on the initial load; background refreshes fail
                    // silently and keep the last shown detail.
                    if (isInitial) genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    if (isInitial) networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    if (isInitial) genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            if (isInitial) widgetData.idleState()

            isOrderDetailProcessing = false
        }
    }

    suspend fun handleOrderDetailSuccess(
        orderDetail: OrderDetail,
        isInitial: Boolean = false,
        refreshType: RefreshOrderTypeEnum = RefreshOrderTypeEnum.UNKNOWN
    ) {
        // Both callbacks write the new detail into widgetData; only the first may run
        // checkTipping.
        checkOrderStateChangedUseCase(
            orderParam.productType,
            orderParam.orderId,
            widgetData.data?.orderDetail,
            orderDetail,
            {
                widgetData.value = widgetData.value?.copy(data = widgetData.data?.copy(orderDetail = it))
                // Tipping is checked on the initial load or once the payment is not CHARGING.
                if (isInitial || it.paymentStatus != OrderPaymentStatusEnum.CHARGING.value) {
                    checkTipping(it)
                }
            },
            {
                widgetData.value = widgetData.value?.copy(data = widgetData.data?.copy(orderDetail = it))
            }
        )

        // Show bottom sheet UI related if any
        if (!orderDetail.textBottomSheetRetryOrder.isNullOrBlank() && cycleCountRetryOrder != orderDetail.cycleCountRetryOrder) {
            cycleCountRetryOrder = orderDetail.cycleCountRetryOrder
            trackFindingDriverShowTimeout(orderDetail)
            showRetryOrderModal.postAction()
        }

        // Track title change while finding a fleet
        if (orderDetail.titleRetryOrder != null &&
            orderDetail.titleRetryOrder != lastTitle &&
            orderDetail.orderState.isFindingFleet()
        ) {
            trackFindingDriverShowTitleChange(orderDetail)
            lastTitle = orderDetail.titleRetryOrder
        }

        if (orderDetail.isScheduleOrder() && !orderDetail.titleRetryOrder.isNullOrBlank()) {
            trackScheduleShowFindingDriver(orderDetail)
        }

        // Only on the initial load
        if (isInitial) {
            showRetryOrderGoldenBirdRideModal.post()
            // The state stream starts only here, so refreshes from the stream (which are never
            // initial) do not open further subscriptions.
            getOrderState()
        }

        // Reopen modal
        if (orderDetail.orderStateFromGB == OrderStateFromGBEnum.REOPEN || orderDetail.isGbOpenReOpen(lastState)) {
            showReOpenOrderModal.postAction()
        }

        // Show trip upgrade popup when the order display has a popup overlay
        // Skipped for a scheduled order with live tracking outside the live tracking destination page
        val popupOverlay = orderDetail.display?.popupOverlay
        if (popupOverlay != null) {
            val orderId = orderDetail.orderId?.toString()
            // True means the popup is suppressed: a scheduled live-tracking order viewed outside
            // the live tracking destination page.
            val isOrderOnLiveTrackingDestination =
                !isLiveTrackingDestinationPage && orderDetail.isScheduledOrderSupportLiveTracking()
            // Skipped when TripUpgradePopupCache reports this order id as already shown.
            if (orderId != null && !isOrderOnLiveTrackingDestination && !TripUpgradePopupCache.isShown(orderId)) {
                tripUpgradePopupOverlay = popupOverlay
                tripUpgradePopupOrderId = orderId
                showTripUpgradedModal.postAction()
            }
        }

        val crashlytics = FirebaseCrashlytics.getInstance()
        if (isInitial) {
            // The order id is set once; the state key is refreshed on every fetch.
            crashlytics.setCustomKey("Order.Order_ID", orderDetail.orderId.orZero())
        }
        crashlytics.setCustomKey("Order.Order_State", orderDetail.status.orZero())

        getAdsOn()

        when (refreshType) {
            // REFRESH re-posts the same modal as the initial load.
            RefreshOrderTypeEnum.REFRESH -> showRetryOrderGoldenBirdRideModal.post()
            RefreshOrderTypeEnum.CANCEL -> {
                // A GoldenBird non-cash order is cancelled directly, with no confirmation or
                // reason modal.
                if (orderDetail.isGoldenBirdNonCash()) {
                    val orderId = orderDetail.orderId.orZero()
                    onCancelButtonClick(orderId)
                } else if (orderDetail.orderState.isOnTheWay) {
                    showCancelOrderModal.post()
                } else {
                    showCancellationReasonModal.post()
                }
            }
            RefreshOrderTypeEnum.UNKNOWN -> {
                //do nothing
            }
        }

        // Kept last so the reopen check above compares against the state from the previous fetch.
        lastState = orderDetail.orderState
    }

    fun getOrderState() {
        // Collection runs on IO; getOrder launches its own coroutine on viewModelScope, so the
        // processing flag is still read and written there.
        viewModelScope.launch(Dispatchers.IO) {
            getOrderStateUseCase.invoke(orderParam.orderId).collect(object : FlowCollector<Any> {
                override suspend fun emit(value: Any) {
                    when (value) {
                        is OrderChangesResponse -> {
                            // Every state change triggers a full detail fetch with default
                            // arguments (not initial, UNKNOWN).
                            handleOrderStateSuccess(value)
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }
            })
        }
    }

    fun handleOrderStateSuccess(data: OrderChangesResponse) {
        getOrder()
        LogUtils.print("MYBB-GRPC-RESPONSE", Gson().toJson(data))
    }
}
