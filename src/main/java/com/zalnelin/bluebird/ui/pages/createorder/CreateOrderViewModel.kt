/*
 * Drives order creation and the credit-card pre-auth check that can follow it. initPage opens a
 * three-second window in which cancelling is allowed, then createOrder resolves the service area
 * for the cached PreOrder pickup and sends the order. On success, onOrderCreated publishes the
 * order and either completes at once or starts polling. In the pre-auth polling loop,
 * checkPaymentCC and startOrderStateStreamHandler call each other: every stream emission cancels
 * the pending retry, and a failed or empty status schedules another check three seconds later. The
 * tracking methods build TrackingParams for analytics and do nothing until setTrackingEventHelper
 * has supplied a helper.
 */
package com.zalnelin.bluebird.ui.pages.createorder

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.servicetype.models.LastUsedFleetByCategory
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.order.CreateOrderUseCase
import com.zalnelin.bluebird.domain.order.GetOrderByRequestIdUseCase
import com.zalnelin.bluebird.domain.order.GetPreAuthStatusUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.LastUsedFleetUtil
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ServiceTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.hasChanged
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.createOrderDirectAnotherPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.createOrderPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.estimationOrderEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderCancelClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderCreatedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationScreen2Event
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreateOrderViewModel(
    private val createOrderUseCase: CreateOrderUseCase,
    private val getAreaUseCase: GetAreaUseCase,
    private val getPreAuthStatusUseCase: GetPreAuthStatusUseCase,
    private val getOrderByRequestIdUseCase: GetOrderByRequestIdUseCase
) : BaseViewModel() {

    /**
     * Holds the created order. checkPaymentCC reads orderId from here, so onOrderCreated sets it
     * before polling starts; a null order makes the polled id 0 through orZero.
     */
    var createOrderDetailLiveData = ProLiveData<OrderDetail?>(null)
        private set
    /**
     * True only during the three-second delay in initPage, before the order is sent.
     */
    var isCancelEnableLiveData = PostLiveData<Boolean>()
        private set

    /**
     * Null until setTrackingEventHelper is called; every track method uses a safe call, so events
     * are silently skipped while it is null.
     */
    private var eventHelper: TrackingEventHelper? = null
    /**
     * Pending delayed retry launched by startOrderStateStreamHandler; stopOrderStateStreamHandler
     * cancels it and clears it back to null.
     */
    private var preAuthStatusStreamHandler: Job? = null
    /**
     * Current collector of the pre-auth status stream. checkPaymentCC cancels any earlier one
     * before starting a new one.
     */
    private var preAuthStatusCollectJob: Job? = null

    /**
     * Fired when no further payment check is needed: either the order is not pre-auth, or the
     * pre-auth status reported success.
     */
    var completeCheckingPaymentAction = ActionLiveData()
        private set
    /**
     * Posted from initPage for pre-auth CC or CC corporate methods, and again at the start of
     * every checkPaymentCC call, so it repeats on each retry.
     */
    var uiCheckPaymentPreAuthAction = ActionLiveData()
        private set
    val errorLiveData = PostLiveData<GenericErrorResponse>()
    /**
     * Passed to hasChanged together with each new successful status and replaced only inside that
     * block.
     */
    private var lastStatusPreAuthResponse: GRPCUtils.GRPCResponse<*>? = null

    /**
     * Set to false when createOrder starts. It is set back to true on a missing pickup coordinate,
     * a server, network or unknown error, or a failed pre-auth, and it stays false after a
     * successful order.
     */
    var isEnableBackPressed = true

    fun initPage(appsflyerId: String?, requestId: String, isUpsell: Boolean) {
        // The pre-auth check only posts an action here; the order itself is still created after
        // the delay below.
        viewModelScope.launch {
            PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.run {
                if ((isCC() || isCCCorporate()) && isPreAuth == true) {
                    uiCheckPaymentPreAuthAction.postAction()
                }
            }

            // cancelling is only possible during this short delay before the order is sent
            isCancelEnableLiveData.value = true
            // Runs in viewModelScope, so if the ViewModel is cleared during these three seconds,
            // createOrder is never reached.
            delay(3000L)
            isCancelEnableLiveData.value = false

            createOrder(appsflyerId, requestId, isUpsell)
        }
    }

    fun createOrder(appsflyerId: String?, requestId: String, isUpsell: Boolean) {
        isEnableBackPressed = false
        val user = UserUtil.user
        // A missing user ends the call before any loading widget is shown.
        if (user == null) {
            errorLiveData.value = GenericErrorResponse.generalError()
            return
        }
        viewModelScope.launch {
            showLoadingWidget()
            // The pickup must resolve to a coordinate. Otherwise loading is hidden, back press is
            // re-enabled and a general error is posted before anything is sent.
            val coordinate = PreOrder.get().pickupPlaceModel
            val place = coordinate?.takeCoordinate()
            val latLng = place?.toCoordinate() ?: run {
                hideLoadingWidget()
                isEnableBackPressed = true
                errorLiveData.value = GenericErrorResponse.generalError()
                return@launch
            }

            // getArea yields null on any non-success response, and that null is still written into
            // PreOrder before the order is created.
            val serviceArea = getArea(latLng)
            PreOrder.updateServiceArea(serviceArea)
            // A success body is unwrapped as a RetrofitResponse whose data is an OrderDetail. If
            // either cast fails, no callback or error follows, only the hideLoadingWidget below.
            when (val orderResponse = createOrderUseCase.invoke(user, "id", appsflyerId, requestId, isUpsell)) {
                is NetworkResponse.Success<*> -> ((orderResponse.body as? RetrofitResponse<*>)?.data as? OrderDetail)?.let(::onOrderCreated)
                is NetworkResponse.ServerError<*> -> {
                    isEnableBackPressed = true
                    // The server error body is cast to GenericErrorResponse, so an unexpected body
                    // type posts null.
                    errorLiveData.value = orderResponse.body as? GenericErrorResponse
                }
                is NetworkResponse.NetworkError, is NetworkResponse.UnknownError -> {
                    isEnableBackPressed = true
                    errorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // Reached after every branch of the response check, but not after the early return for
            // a missing coordinate, which hides loading itself.
            hideLoadingWidget()
        }
    }

    /**
     * Also used as the callback in checkPendingOrderStatus, so an order found by request id
     * follows the same path as a freshly created one.
     */
    fun onOrderCreated(orderDetail: OrderDetail) {
        createOrderDetailLiveData.value = orderDetail
        LastUsedFleetUtil.setFleet(
            orderDetail.category_2,
            LastUsedFleetByCategory.LastUsedFleet(orderDetail.takeServiceId(), orderDetail.takeCarType())
        )
        // orFalse treats a null isPreAuth as a non-pre-auth order, which completes immediately and
        // clears the cached PreOrder.
        if (orderDetail.isPreAuth.orFalse()) {
            //start checking pre auth
            checkPaymentCC()
        } else {
            completeCheckingPaymentAction.postAction()
            //clear cached PreOrder
            PreOrder.delete()
        }
    }

    suspend fun getArea(coordinate: MPLCoordinate): ServiceArea? {
        return when (val areaResponse = getAreaUseCase.invoke(coordinate)) {
            is NetworkResponse.Success -> areaResponse.body.data
            else -> null
        }
    }

    /**
     * The lock only covers swapping the collector job; the launched coroutine runs after the lock
     * is released.
     */
    @Synchronized
    fun checkPaymentCC() {
        uiCheckPaymentPreAuthAction.postAction()
        // Cancelling the previous collector keeps one active stream at a time, since every retry
        // re-enters this method.
        preAuthStatusCollectJob?.cancel()
        preAuthStatusCollectJob = viewModelScope.launch(Dispatchers.IO) {
            // A retry is scheduled before collecting. If the stream emits nothing within three
            // seconds, checkPaymentCC runs again and replaces this collector.
            startOrderStateStreamHandler()
            getPreAuthStatusUseCase.invoke(createOrderDetailLiveData.value?.orderId.orZero())
                .collect { status ->
                    stopOrderStateStreamHandler()
                    if (status.isSuccess && status.data != null) {
                        hasChanged(lastStatusPreAuthResponse, status) {
                            lastStatusPreAuthResponse = status
                            // A true success clears the cached PreOrder and completes. Any other
                            // data posts a PreAuthCCFailed error carrying the server message and
                            // re-enables back press.
                            if (status.data.success) {
                                //clear cached PreOrder
                                PreOrder.delete()
                                completeCheckingPaymentAction.postAction()
                            } else {
                                isEnableBackPressed = true
                                // postValue is used because this runs on the IO dispatcher rather
                                // than the main thread.
                                errorLiveData.postValue(
                                    GenericErrorResponse(
                                        errorCode = "PreAuthCCFailed",
                                        message = status.data.message
                                    )
                                )
                            }
                        }
                    } else {
                        // A failed or empty status waits three seconds and then restarts the whole
                        // check through checkPaymentCC.
                        startOrderStateStreamHandler()
                    }
                }
        }
    }

    // checks the pre-auth status again after a delay
    @Synchronized
    fun startOrderStateStreamHandler() {
        // Stopping first keeps at most one delayed retry pending.
        stopOrderStateStreamHandler()
        preAuthStatusStreamHandler = viewModelScope.launch(Dispatchers.IO) {
            delay(3000L)
            checkPaymentCC()
        }
        // launch already starts the job by default, so this start call has no further effect.
        preAuthStatusStreamHandler?.start()
    }

    @Synchronized
    fun stopOrderStateStreamHandler() {
        preAuthStatusStreamHandler?.cancel()
        preAuthStatusStreamHandler = null
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    /**
     * Fills fare fields by service type, and the first matching type wins. For a fixed-price
     * BlueBird, estMin, estMax and fixBB are set; a GoldenBird sets only fixGB from finalFare.
     * Missing fares become 0 through orZero.
     */
    fun trackOrderRideEvent(orderDetail: OrderDetail) {
        val serviceTypeBundle = orderDetail.toServiceTypeBundle()

        val params = TrackingParams(
            orderID = orderDetail.orderId.orZero(),
            userId = UserUtil.user?.userId ?: "",
            customerEmail = UserUtil.user?.email ?: "",
            customerPhoneNumber = UserUtil.user?.phone ?: "",
            deviceTime = NetworkUtil.getDeviceTime(),
            paymentMethod = orderDetail.paymentMethod ?: ""
        )
        when {
            serviceTypeBundle.isBlueBird() -> {
                params.estMin = serviceTypeBundle.fare?.estimationMin.orZero()
                params.estMax = serviceTypeBundle.fare?.estimationMax.orZero()
                if (serviceTypeBundle.isBluebirdFixedPrice()) {
                    params.fixBB = serviceTypeBundle.fare?.fixed.orZero()
                }
            }
            serviceTypeBundle.isSilverBird() -> {
                params.estMinSB = serviceTypeBundle.fare?.estimationMin.orZero()
                params.estMaxSB = serviceTypeBundle.fare?.estimationMax.orZero()
                if (serviceTypeBundle.isSilverbirdFixedPrice()) {
                    params.fixSB = serviceTypeBundle.fare?.fixed.orZero()
                }
            }
            serviceTypeBundle.isGoldenBird() -> params.fixGB = serviceTypeBundle.fare?.finalFare.orZero()
        }
        eventHelper?.rideConfirmationScreen2Event(TrackerTypeEnum.GOOGLEANALYTICS, params)
    }

    fun trackCancelOrderEvent(
        trackingType: TrackerTypeEnum,
        serviceTypeName: String,
        bookingTypeName: String,
        fareTypeName: String,
        paymentMethodName: String,
        fareAmount: Double,
        orderId: Long,
        category: String
    ) {
        eventHelper?.orderCancelClickedEvent(
            trackingType,
            TrackingParams(
                orderID = orderId,
                fareTypeName = fareTypeName,
                userId = UserUtil.user?.takeUserId() ?: "",
                paymentMethod = paymentMethodName,
                category = category
            )
        )
    }

    fun trackOrderCreatedEvent(trackingType: TrackerTypeEnum, orderDetail: OrderDetail, language: String) {
        // A null serviceTypeDetail or isFixedFare counts as metered.
        val fareType: String = if (orderDetail.serviceTypeDetail?.isFixedFare == true) {
            FareTypeEnum.FIXED_PRICE.value
        } else {
            FareTypeEnum.METERED.value
        }

        // Fixed price reports finalFare and metered reports minFare; either becomes 0 when null
        // before being sent as a string.
        val estimationFare =
            if (fareType == FareTypeEnum.FIXED_PRICE.value) {
                orderDetail.finalFare
            } else {
                orderDetail.minFare
            }
        val orderType = orderDetail.orderType
        val paymentMethod = orderDetail.paymentMethod
        val city = orderDetail.pickupCity
        val cc_type = orderDetail.paymentDisplayName
        // For CC payments, this takes the first six characters of paymentDisplayName. A name
        // shorter than six characters throws inside substring and yields an empty string.
        val ccType: String = if (paymentMethod == PaymentMethodEnum.CC.type) {
            try {
                cc_type.orEmpty().substring(0, 6)
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }

        // The reported payment method comes from paymentMethod_2.type, not from the paymentMethod
        // read above.
        eventHelper?.orderCreatedEvent(
            trackingType,
            TrackingParams(
                fareTypeName = fareType,
                price = estimationFare.orZero().toString(),
                promotionCode = orderDetail.promotionCode ?: "",
                orderID = orderDetail.takeOrderId(),
                city = city ?: "",
                userId = UserUtil.user?.takeUserId() ?: "",
                paymentMethod = orderDetail.paymentMethod_2.type
            )
        )
    }

    fun trackEstimatedOrderEvent(orderDetail: OrderDetail, estimationMin: Double, estimationMax: Double, paymentMethodName: String) {

        // Service types without a mapping send the estimation event with an empty event name.
        val event = when (orderDetail.serviceTypeDetail?.serviceTypeId) {
            ServiceTypeEnum.SILVERBIRD_VAN.id -> OrderEvent.SILVERBIRD_VAN_ESTIMATION_GA.eventName
            ServiceTypeEnum.BLUEBIRD.id -> OrderEvent.BLUEBIRD_ESTIMATION_GA.eventName
            ServiceTypeEnum.BLUEBIRD_VAN.id -> OrderEvent.BLUEBIRD_VAN_ESTIMATION_GA.eventName
            else -> ""
        }

        eventHelper?.estimationOrderEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
            param = TrackingParams(
                orderID = orderDetail.takeOrderId(),
                estMin = estimationMin,
                estMax = estimationMax,
                userId = UserUtil.user?.takeUserId() ?: "",
                customerEmail = UserUtil.user?.email ?: "",
                customerPhoneNumber = UserUtil.user?.phone ?: "",
                paymentMethod = paymentMethodName
            ),
            eventNamed = event
        )
    }

    fun trackCreateOrderPageEvent(category: String) {
        eventHelper?.createOrderPageEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                category = category,
                userId = UserUtil.user?.userId ?: ""
            ))
    }

    fun trackDirectAnotherPageEvent(category: String, orderId: Long) {
        eventHelper?.createOrderDirectAnotherPageEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                category = category,
                orderID = orderId,
                userId = UserUtil.user?.userId ?: ""
            ))
    }

    /**
     * Returns the launched Job. The use case receives onOrderCreated as its callback, so a found
     * order goes through the same completion or pre-auth polling path.
     */
    fun checkPendingOrderStatus(requestId: String) = viewModelScope.launch {
        getOrderByRequestIdUseCase.invoke(requestId, this@CreateOrderViewModel::onOrderCreated)
    }
}
