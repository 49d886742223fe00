/*
 * View model for the order-created screen. It extends OrderDetailViewModel, passes every
 * constructor use case to it unchanged, and overrides the widget state so it starts in simple
 * mode, tagged as coming from this page. The view helpers read the order state and the simple-mode
 * flag held in widgetData to pick bottom-sheet sections, backgrounds, map icons and message
 * strings. The tracking methods send events through the inherited eventHelper and do nothing when
 * it is null. The performance-trace method compares each order state with
 * lastStateForTrackingPerformance, which only changes when a caller sets it, so callers must
 * record the handled state to avoid restarting traces.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import com.belnolin.my.sdk.utils.enums.FirebasePerformanceTraceableCase
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.cancelorder.GetCancellationFeeUseCase
import com.zalnelin.bluebird.domain.feedback.GetFeedbackUseCase
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.goldenbird.GetGoldenbirdEtaUseCase
import com.zalnelin.bluebird.domain.infooutlet.GetInfoOutletUseCase
import com.zalnelin.bluebird.domain.order.AddTipsUseCase
import com.zalnelin.bluebird.domain.order.CheckOrderStateChangedUseCase
import com.zalnelin.bluebird.domain.order.CheckTippingUseCase
import com.zalnelin.bluebird.domain.order.E2CUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.domain.order.GetOrderStateUseCase
import com.zalnelin.bluebird.domain.order.GetRescheduleOrderUseCase
import com.zalnelin.bluebird.domain.order.GetRetryOrderTextUseCase
import com.zalnelin.bluebird.domain.order.GetScheduleAreaUseCase
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.domain.order.RescheduleConfirmInfoUseCase
import com.zalnelin.bluebird.domain.order.RetryOrderUseCase
import com.zalnelin.bluebird.domain.order.SubmitRescheduleUseCase
import com.zalnelin.bluebird.domain.order.UpdateFeedbackRatingUseCase
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.domain.promo.GetAdsOnUseCase
import com.zalnelin.bluebird.domain.sharetrip.GetShareTripUseCase
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PerformanceTraceManager
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.WidgetLiveData
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isNoTaxi
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.closeOrderEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.enrouteChatClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.getDriverEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.onShareTripClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.onTripScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderCompletedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideCallClick
import com.zalnelin.bluebird.utils.library.trackingevent.event.viewOnTripEvent

class OrderCreatedViewModel(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val getOrderStateUseCase: GetOrderStateUseCase,
    private val updateFeedbackRatingUseCase: UpdateFeedbackRatingUseCase,
    private val getCancellationFeeUseCase: GetCancellationFeeUseCase,
    private val getShareTripUseCase: GetShareTripUseCase,
    private val getFileResourceUseCase: GetFileResourceUseCase,
    private val getAdsOnUseCase: GetAdsOnUseCase,
    private val checkOrderStateChangedUseCase: CheckOrderStateChangedUseCase,
    retryOrderUseCase: RetryOrderUseCase,
    private val reordersUseCase: ReordersUseCase,
    private val e2CUseCase: E2CUseCase,
    private val addTipsUseCase: AddTipsUseCase,
    checkTippingUseCase: CheckTippingUseCase,
    getGoldenbirdEtaUseCase: GetGoldenbirdEtaUseCase,
    private val getFeedbackUseCase: GetFeedbackUseCase,
    getRescheduleOrderUseCase: GetRescheduleOrderUseCase,
    getRescheduleConfirmInfoUseCase: RescheduleConfirmInfoUseCase,
    submitRescheduleUseCase: SubmitRescheduleUseCase,
    private val validateTimezoneUseCase: ValidateTimezoneUseCase,
    private val getRetryOrderTextUseCase: GetRetryOrderTextUseCase,
    private val getInfoOutletUseCase: GetInfoOutletUseCase,
    private val getScheduleAreaUseCase: GetScheduleAreaUseCase,
) : OrderDetailViewModel(
    getOrderDetailUseCase,
    getOrderStateUseCase,
    updateFeedbackRatingUseCase,
    getCancellationFeeUseCase,
    getShareTripUseCase,
    getFileResourceUseCase,
    getAdsOnUseCase,
    checkOrderStateChangedUseCase,
    retryOrderUseCase,
    reordersUseCase,
    e2CUseCase,
    addTipsUseCase,
    checkTippingUseCase,
    getGoldenbirdEtaUseCase,
    getFeedbackUseCase,
    getRescheduleOrderUseCase,
    getRescheduleConfirmInfoUseCase,
    submitRescheduleUseCase,
    validateTimezoneUseCase,
    getRetryOrderTextUseCase,
    getInfoOutletUseCase,
    getScheduleAreaUseCase
) {

    // Guard for checkRetryOrderBottomSheet. It stays true for the three seconds after the action
    // runs, and any call in that window is ignored. It is public and mutable because that
    // extension function writes it.
    var isRetryOrderModalShow = false

    override var isLiveTrackingDestinationPage = true

    // Initial state has isSimpleMode true. isSwipeAreaVisible hides the swipe area unless this
    // flag is true, so the page starts with it allowed.
    override val widgetData = WidgetLiveData<OrderDetailWidgetParam?>(
        OrderDetailWidgetParam(
            isSimpleMode = true,
            fromPage = "ARG_FROM_ORDER_CREATED_PAGE"
        )
    )

    // Rebuilds the value by copying, changing only isSimpleMode and keeping every other field. If
    // the current value is null the result stays null. The nested data is read through
    // widgetData.data, and a null there leaves data null.
    fun setSimpleMode(isSimpleMode: Boolean) {
        widgetData.value = widgetData.value?.copy(
            data = widgetData.data?.copy(
                isSimpleMode = isSimpleMode
            )
        )
    }

    // Chooses one of four drawables. isGpsActive selects the GPS or route family, and the "active"
    // variant is used when the camera is within 10 m of the location. Examples: GPS on with the
    // camera 4 m away gives ic_nav_maps_gps_active; GPS off with a null location gives
    // ic_nav_maps_route.
    fun getRightButtonIcon(cameraPosition: LatLng, location: LatLng?, isGpsActive: Boolean): Int {
        return if (isGpsActive) {
            if (isCameraOnCurrentLocation(cameraPosition, location)) {
                R.drawable.ic_nav_maps_gps_active
            } else {
                R.drawable.ic_nav_maps_gps
            }
        } else {
            if (isCameraOnCurrentLocation(cameraPosition, location)) {
                R.drawable.ic_nav_maps_route_active
            } else {
                R.drawable.ic_nav_maps_route
            }
        }
    }

    // Returns false when either point is null. Otherwise it compares the distance against
    // getComputeDistanceConstant with a strict less-than, so 9.9 m counts as on location and
    // exactly 10 m does not.
    fun isCameraOnCurrentLocation(cameraPosition: LatLng?, location: LatLng?): Boolean {

        if (cameraPosition == null) {
            return false
        }

        if (location == null) {
            return false
        }

        // Spherical great-circle distance in meters between the two coordinates.
        val distance = SphericalUtil.computeDistanceBetween(cameraPosition, location)
        if (distance < getComputeDistanceConstant()) {
            return true
        }
        return false
    }

    // Reads the state held in widgetData, not an argument. The area is hidden while searching for
    // a fleet, on timeout, when no taxi is found, and outside simple mode. The three state checks
    // treat a null order or state as "not in that state" through orFalse.
    fun isSwipeAreaVisible(): Boolean {

        if (widgetData.value?.data?.orderDetail?.orderState?.isFindingFleet().orFalse()) {
            return false
        }

        if (widgetData.value?.data?.orderDetail?.orderState?.isTimeout().orFalse()) {
            return false
        }

        if (widgetData.value?.data?.orderDetail?.orderState?.isNoTaxi().orFalse()) {
            return false
        }

        // A null isSimpleMode counts as false. So when widgetData has no data at all, this check
        // returns false and the area is hidden.
        if (!widgetData.value?.data?.isSimpleMode.orFalse()) {
            return false
        }

        return true
    }

    // True in exactly the three states that make isSwipeAreaVisible return false at its first
    // checks, but it reads the passed order rather than widgetData. A null orderState gives false.
    fun isFindingFleetWidgetVisible(orderDetail: OrderDetail): Boolean {

        if (orderDetail.orderState?.isFindingFleet().orFalse()) {
            return true
        }

        if (orderDetail.orderState?.isTimeout().orFalse()) {
            return true
        }

        if (orderDetail.orderState?.isNoTaxi().orFalse()) {
            return true
        }

        return false
    }

    // Rounded top corners only when isSwipeAreaVisible is true. For example, a timed-out order or
    // simple mode switched off gives the default background.
    fun getBottomSheetBackground(orderDetail: OrderDetail): Int {
        return if (isSwipeAreaVisible()) {
            R.drawable.bg_bottom_sheet_rounded_top_corners
        } else {
            R.drawable.bg_default
        }
    }

    // Only DRIVER_ARRIVED has a message. Every other state returns null, so callers must handle a
    // missing string resource.
    fun getOrderStatusMessage(category: CategoryEnum, orderState: OrderStateEnum): Int? {
        return when(orderState) {
            OrderStateEnum.DRIVER_ARRIVED -> {
                R.string.order_detail_status_message_driver_arrived
            }
            else -> {
                null
            }
        }
    }

    // With showDuration, only DELIVERY gets its own duration text and every other category shares
    // one. Without it, the text depends on category.
    fun getEstimationMessage(showDuration: Boolean): Int {
        if (showDuration) {
            return if (widgetData.data?.orderDetail?.category_2 == CategoryEnum.DELIVERY) {
                R.string.order_detail_duration_text_delivery
            } else {
                R.string.order_detail_duration_text
            }
        } else {
            // RIDE and RENT share the arrival text. Any other value, including null when no order
            // detail is loaded, falls to the drop-off text.
            return when (widgetData.data?.orderDetail?.category_2) {
                CategoryEnum.DELIVERY -> {
                    R.string.order_detail_delivery_dropoff_duration_text
                }
                CategoryEnum.RIDE -> {
                    R.string.order_detail_arrive_duration_text
                }
                CategoryEnum.RENT -> {
                    R.string.order_detail_arrive_duration_text
                }
                else -> {
                    R.string.order_detail_dropoff_duration_text
                }
            }
        }
    }

    // Sends one Google Analytics event with order id, category value and user id. The user id
    // becomes an empty string when no user is stored. The other single-event track methods below
    // follow the same pattern.
    fun trackCallClickedEvent(orderDetail: OrderDetail) {
        eventHelper?.let {
            it.rideCallClick(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    category = orderDetail.category_2.value,
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
    }

    fun trackEnrouteChatClickedEvent(orderDetail: OrderDetail) {
        eventHelper?.let {
            it.enrouteChatClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    category = orderDetail.category_2.value,
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
    }

    fun trackOnTripScreenEvent(orderDetail: OrderDetail) {
        eventHelper?.let {
            it.onTripScreenEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    category = orderDetail.category_2.value,
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
    }

    // Unlike the other events, this one carries car number, car type and payment method, with
    // empty strings for missing number or payment, and sends no user id.
    fun trackViewOnTripEvent(orderDetail: OrderDetail) {
        eventHelper?.let {
            it.viewOnTripEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    carNumber = orderDetail.carNumber.orEmpty(),
                    carTypeName = orderDetail.takeCarType(),
                    paymentType = orderDetail.paymentMethod.orEmpty()
                ))
        }
    }

    // Sends the device time in the pickupTime field.
    fun trackOnSharedClickedEvent(orderDetail: OrderDetail) {
        eventHelper?.let {
            it.onShareTripClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    category = orderDetail.category_2.value,
                    pickupTime = NetworkUtil.getDeviceTime(),
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
    }

    // Always sends the Google Analytics completion event. A second Smartech event is sent only for
    // ride orders and adds the city, fetched synchronously on the calling thread, plus the given
    // language.
    fun trackRideCompletedEvent(orderDetail: OrderDetail, language: String) {
        eventHelper?.let {
            it.orderCompletedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
        if (orderDetail.isRide()) {
            eventHelper?.let {
                it.orderCompletedEvent(TrackerTypeEnum.SMARTECH, TrackingParams(
                        orderID = orderDetail.takeOrderId(),
                        city = LocationUtil.getCurrentUserCitySync(),
                        language = language,
                        userId = UserUtil.getUser()?.userId.orEmpty()
                    ))
            }
        }
    }

    // Sends only the order id and user id.
    fun trackCloseOrderClickedEvent(orderDetail: OrderDetail) {
        eventHelper?.let {
            it.closeOrderEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
    }

    // Last order state seen by the trace logic. It starts null, so the first traced order starts a
    // trace unless its state is also null. Only setLastOrderStateForPerformanceTracking or a
    // direct assignment changes it.
    var lastStateForTrackingPerformance: OrderStateEnum? = null
    fun setLastOrderStateForPerformanceTracking(orderState: OrderStateEnum) {
        lastStateForTrackingPerformance = orderState
    }

    // Does not update lastStateForTrackingPerformance itself. For example, the first call for a
    // GoldenBird order starts the enroute-ETA GB trace and stops the GB create-order trace. After
    // the caller records that state, a repeat call with the same state only issues the stop.
    // GoldenBird is checked before SilverBird, and any order that is neither uses the BB traces.
    fun tracePerformanceCreateOrderAndGetEta(orderDetail: OrderDetail) {
        /* On a state change, start the driver-assigned-until-enroute-ETA trace,
        * then stop the create-order-until-driver-assigned trace */
        if (lastStateForTrackingPerformance != orderDetail.orderState) {
            if (orderDetail.isGoldenBird()) {
                PerformanceTraceManager.startTrace(FirebasePerformanceTraceableCase.DRIVER_ASSIGNED_UNTIL_GET_ENROUTE_ETA_GB)
            } else if (orderDetail.isSilverBird()) {
                PerformanceTraceManager.startTrace(FirebasePerformanceTraceableCase.DRIVER_ASSIGNED_UNTIL_GET_ENROUTE_ETA_SB)
            } else {
                PerformanceTraceManager.startTrace(FirebasePerformanceTraceableCase.DRIVER_ASSIGNED_UNTIL_GET_ENROUTE_ETA_BB)
            }
        }

        // This stop runs on every call, whether or not the state changed.
        if (orderDetail.isGoldenBird()) {
            PerformanceTraceManager.stopTrace(FirebasePerformanceTraceableCase.CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_GB)
        } else if (orderDetail.isSilverBird()) {
            PerformanceTraceManager.stopTrace(FirebasePerformanceTraceableCase.CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_SB)
        } else {
            PerformanceTraceManager.stopTrace(FirebasePerformanceTraceableCase.CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_BB)
        }
    }

    // Sends two events, each behind its own eventHelper null check. The CleverTap event carries
    // the service type name. The Google Analytics event instead carries the device time as pickup
    // time.
    fun trackGetDriverEvent(orderId: Long, serviceType: String) {
        eventHelper?.let {
            it.getDriverEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                    orderID = orderId,
                    serviceTypeName = serviceType,
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
        eventHelper?.let {
            it.getDriverEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderId,
                    pickupTime = NetworkUtil.getDeviceTime(),
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
    }

    // Radius in meters used by isCameraOnCurrentLocation, which requires the distance to be
    // strictly below it.
    fun getComputeDistanceConstant() = 10 // meters
}
