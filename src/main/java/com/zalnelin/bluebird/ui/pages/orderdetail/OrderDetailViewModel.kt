/*
 * Drives the order detail screen: it loads one order by id and product, keeps the latest copy
 * inside widgetData, and turns each fresh copy into modal triggers, tipping checks, ads,
 * Crashlytics keys and tracking events. initPage must run first, because it stores the orderParam
 * that every fetch reads, and it starts the first load. That first load opens a gRPC state stream,
 * and every message on that stream calls getOrder again. getOrder is guarded by
 * isOrderDetailProcessing, so only one fetch runs at a time and one reasoned refresh is queued for
 * later. Side actions such as feedback, tips, share links, file resources, reschedule and info
 * outlet each launch their own coroutine and report through LiveData fields or callbacks, while
 * the track methods forward to eventHelper.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.params.MRDCancelOrderConfirmationBottomSheetParam
import com.zalnelin.bluebird.data.order.response.RetryOrderTextResponse
import com.zalnelin.bluebird.data.order.response.SubmitRescheduleResponse
import com.zalnelin.bluebird.data.order.response.RescheduleConfirmationInfoResponse
import com.zalnelin.bluebird.data.order.response.ScheduleAreaResponse
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.sharetrip.models.ShareTrip
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.feedback.models.Feedback
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.infooutlet.response.InfoOutletResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.OrderDisplay
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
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
import com.zalnelin.bluebird.proto.OrderChangesResponse
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.LogUtils
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.TripUpgradePopupCache
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.WidgetLiveData
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.constant.type.NativeDisplayTypeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderPaymentStatusEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateFromGBEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.RefreshOrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isScheduledOrderSupportLiveTracking
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.closeOrderEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.completeOrderEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.detailPromoEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.driverAssignedScreen2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.driverOnTheWayEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.endTripCallNa
import com.zalnelin.bluebird.utils.library.trackingevent.event.endTripCallNaCSCall
import com.zalnelin.bluebird.utils.library.trackingevent.event.endTripCallNaCancel
import com.zalnelin.bluebird.utils.library.trackingevent.event.enrouteLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverCancelClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverClickCloseTimeoutEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverClickNoDriverEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverDirectAnotherPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverScreen2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverShowNoDriverEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverShowTimeoutEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverShowTitleChangeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.givingTipEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletDisplayEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletWebPageStatusEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.onTheWayToDestinationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.onTripLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderCompletedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRentCompletedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleContinueRide
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleRide
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleRideConfirmation
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleRideSetTime
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleRideSuccess
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentDriverArrivedLanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentGetDriverLanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentOnTripLanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentOrderCompletedLanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentOrderDetailLanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideAdvanceScheduleLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideE2CAlert
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideE2CSuccess
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideOnTripLanding2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideOrderCompletedCall
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideOrderCreatedLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideViewFreeUpgradeBannerEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.savingRateEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.scheduleShowFindingDriverEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Holds all order detail state for one screen and is declared open, so a subclass can override
 * widgetData and isLiveTrackingDestinationPage. The use cases come in through the constructor; the
 * ones marked internal are visible to other code in the same module.
 */
open class OrderDetailViewModel(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val getOrderStateUseCase: GetOrderStateUseCase,
    private val updateFeedbackRatingUseCase: UpdateFeedbackRatingUseCase,
    private val getCancellationFeeUseCase: GetCancellationFeeUseCase,
    private val getShareTripUseCase: GetShareTripUseCase,
    private val getFileResourceUseCase: GetFileResourceUseCase,
    private val getAdsOnUseCase: GetAdsOnUseCase,
    private val checkOrderStateChangedUseCase: CheckOrderStateChangedUseCase,
    internal val retryOrderUseCase: RetryOrderUseCase,
    private val reordersUseCase: ReordersUseCase,
    private val e2CUseCase: E2CUseCase,
    private val addTipsUseCase: AddTipsUseCase,
    internal val checkTippingUseCase: CheckTippingUseCase,
    internal val getGoldenbirdEtaUseCase: GetGoldenbirdEtaUseCase,
    private val getFeedbackUseCase: GetFeedbackUseCase,
    internal val getRescheduleOrderUseCase: GetRescheduleOrderUseCase,
    internal val getRescheduleConfirmInfoUseCase: RescheduleConfirmInfoUseCase,
    internal val submitRescheduleUseCase: SubmitRescheduleUseCase,
    private val validateTimezoneUseCase: ValidateTimezoneUseCase,
    private val getRetryOrderTextUseCase: GetRetryOrderTextUseCase,
    private val getInfoOutletUseCase: GetInfoOutletUseCase,
    private val getScheduleAreaUseCase: GetScheduleAreaUseCase
) : BaseViewModel() {
    /**
     * Sink for every track method. It stays null until setTrackingEventHelper is called, and while
     * it is null each track call does nothing.
     */
    var eventHelper: TrackingEventHelper? = null
        private set

    /**
     * Id of the order whose trip upgrade popup was last posted. onTripUpgradePopupShown marks that
     * id in TripUpgradePopupCache, so later fetches of the same order skip the popup.
     */
    private var tripUpgradePopupOrderId: String? = null

    /**
     * Popup content for the latest posted showTripUpgradedModal. It is set just before the action
     * is posted, so an observer can read it when the action arrives.
     */
    var tripUpgradePopupOverlay: OrderDisplay.PopupOverlay? = null
        private set

    /**
     * Retry cycle for which the retry bottom sheet was last shown; only a cycle number different
     * from this one lets the sheet show again. Example: cycle 1 shows once across many refreshes,
     * and cycle 2 shows again.
     */
    private var cycleCountRetryOrder: Int? = null

    /**
     * True while getOrder has a fetch in flight; getOrder sets it, clears it, and drops calls that
     * overlap. The field is public, so setting it from outside also blocks fetches.
     */
    var isOrderDetailProcessing = false

    /** A refresh asked for a reason (a cancel tap, say) while a fetch runs; it runs once that fetch ends. */
    private var pendingRefreshType: RefreshOrderTypeEnum? = null

    internal var lastOrderStateResponse: GRPCUtils.GRPCResponse<OrderChangesResponse>? = null

    /**
     * Order id and product for this screen. The 0L and UNKNOWN default stays until initPage
     * replaces it, so any fetch made before initPage uses those defaults.
     */
    var orderParam = OrderDetailParam(0L, ProductEnum.UNKNOWN)
        private set

    /**
     * Screen state container. Its data carries the current orderDetail that most methods read
     * back, and every update goes through copy() so the other fields survive. The fromPage value
     * tags the widget with this page.
     */
    open val widgetData = WidgetLiveData<OrderDetailWidgetParam?>(
        OrderDetailWidgetParam(
            fromPage = "ARG_FROM_ORDER_DETAIL_PAGE"
        )
    )

    val ratingLiveData = PostLiveData<Float?>()

    val selectedFeedbackLiveData = MutableLiveData<String>()

    val otherFeedbackLiveData = MutableLiveData<String>()

    /**
     * Tip amount chosen by the user, starting at 0.0. submitTips and updateFeedbackRating both
     * send its current value.
     */
    val driverTip = ProLiveData(0.0)

    val updateFeedbackLiveData = PostLiveData<OrderDetail>()

    val getCancellationFeeLiveData = PostLiveData<CancellationFee>()

    val shareTripUrlLiveData = PostLiveData<ShareTrip>()

    val getFileResourceLiveData = PostLiveData<FileResourceResponse>()

    val getFileResourceRescheduleLiveData = PostLiveData<FileResourceResponse>()

    /**
     * Receives server error messages from the file resource requests; the message can be null.
     */
    val errorResourceFetcher = PostLiveData<String?>()

    val onGetOrderInitialSuccess = PostLiveData<OrderDetail>()

    /**
     * Whether extended tipping applies. updateFeedbackRating reads it to choose a default rating
     * of 5 for card payments when no rating was given.
     */
    var isExtendedTippingLiveData = MutableLiveData<Boolean>().apply { value = false }
        private set

    var isOldTip = MutableLiveData<Boolean>().apply { value = false }
        private set

    val failedTippingLiveData = PostLiveData<GenericErrorResponse>()

    val rescheduleConfirmInfoLiveData = PostLiveData<RescheduleConfirmationInfoResponse>()

    val submitRescheduleOrderLiveData = PostLiveData<SubmitRescheduleResponse>()

    val orderTimeOutTextLiveData = PostLiveData<RetryOrderTextResponse>()

    val cancelOrderConfirmationBottomSheet = PostLiveData<MRDCancelOrderConfirmationBottomSheetParam?>()

    /**
     * Holds the schedule area from getScheduleArea, or null after any failure.
     */
    val scheduleAreaLiveData = PostLiveData<ScheduleAreaResponse?>()

    /**
     * Receives the zoned instant built by updateSchedule.
     */
    val scheduleDate = PostLiveData<Date?>()

    /**
     * Posted on every initial load and on each REFRESH follow-up in handleOrderDetailSuccess.
     */
    val showRetryOrderGoldenBirdRideModal = ActionLiveData()

    /**
     * Posted when the order's state from getOrderStateFromGB is REOPEN, or when isGbOpenReOpen
     * holds against the previous state.
     */
    val showReOpenOrderModal = ActionLiveData()

    val showCancellationReasonModal = ActionLiveData()

    val showCancelOrderModal = ActionLiveData()

    val onSuccessTippingLiveData = ActionLiveData()

    val showRetryOrderModal = ActionLiveData()

    val showTripUpgradedModal = ActionLiveData()

    /**
     * State from the previous successful fetch. handleOrderDetailSuccess compares against it for
     * the reopen check and only then overwrites it, so that assignment has to stay at the end of
     * the method.
     */
    var lastState: OrderStateEnum = OrderStateEnum.UNKNOWN

    /**
     * Last retry title that was tracked while finding a fleet. It makes the title-change event
     * fire once for each distinct title.
     */
    private var lastTitle: String? = null

    val feedbackLiveData = MutableLiveData<Feedback>()

    // start findingFleet
    var findingFleetTitle: String? = null

    /**
     * Together with findingFleetTitle, this is set from outside and copied into every
     * finding-driver tracking event as the title and subtitle held at the moment of the call.
     */
    var findingFleetDescription: String? = null

    /**
     * Set to true as soon as getInfoOutlet starts, whatever the result.
     */
    var isInfoOutletProcessed = false

    /**
     * Outlet URL from the last successful getInfoOutlet; null when the server sent no URL or an
     * empty one.
     */
    var infoOutletLink: String? = null

    /**
     * When false, a scheduled order that supports live tracking gets no trip upgrade popup. A
     * subclass can set it to true through the protected setter.
     */
    open var isLiveTrackingDestinationPage: Boolean = false
        protected set

    /**
     * Rating and feedback kept in static fields, so they are shared by every instance and outlive
     * any one screen. updateRatingAndFeedbackMemcached writes them, and they are cleared after a
     * successful feedback submit.
     */
    companion object {
        private var ratingMemcached: Float? = null

        private var selectedFeedbackMemcached: String? = null

        private var otherFeedbackMemcached: String? = null

        fun clearRatingAndFeedbackMemcached() {
            ratingMemcached = null
            selectedFeedbackMemcached = null
            otherFeedbackMemcached = null
        }
    }

    /**
     * Builds a browsable ACTION_VIEW intent for the URL chosen by getUrlAdsOn. Any exception while
     * building returns null, so callers must handle a null intent.
     */
    fun sendToBrowser(urlID: String, urlEN: String, defaultUrl: String): Intent? {
        return try {
            val browserIntent = Intent()
            browserIntent.data = Uri.parse(getUrlAdsOn(urlID, urlEN, defaultUrl))
            browserIntent.action = Intent.ACTION_VIEW
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Call this once the popup is actually displayed; until then the same order posts
     * showTripUpgradedModal again on each fetch. Before any popup has been posted the id is null
     * and nothing happens.
     */
    fun onTripUpgradePopupShown() {
        // remember that the popup was already shown for this order
        tripUpgradePopupOrderId?.let { TripUpgradePopupCache.markShown(it) }
    }

    /**
     * Entry point. It stores the param before anything reads it and copies the back-stack and
     * swipe flags into the widget. It then starts the first load, the feedback list and the
     * reschedule check, each in its own coroutine. If the widget data is null, the flag copy
     * leaves it null.
     */
    fun initPage(param: OrderDetailParam) {
        orderParam = param
        widgetData.value = widgetData.value?.copy(
            data = widgetData.value?.data?.copy(
                hasBackStack = param.hasBackStack,
                isSwipeAble = param.isSwipeAble
            )
        )
        getOrder(true)
        getFeedback(orderParam.productType)

        // reset the cached E2C parameters
        E2CUseCase.paramMemcached = null

        checkEligibleReschedule(
            orderParam.orderId,
            orderParam.productType
        )
    }

    /**
     * Fetches the order and passes a non-null body to handleOrderDetailSuccess. Errors reach the
     * error LiveData only on the initial load; later refreshes fail silently and keep the previous
     * widget data. A success whose data is null changes nothing.
     */
    fun getOrder(
        isInitial: Boolean = false,
        refreshType: RefreshOrderTypeEnum = RefreshOrderTypeEnum.UNKNOWN
    ) {
        viewModelScope.launch {
            // Check and set happen on the main thread before any suspension. A call made while a
            // fetch is running is dropped; one with a refreshType is kept and run after that fetch.
            if (isOrderDetailProcessing) {
                // Only one pending refresh is kept, and a later reasoned call overwrites an
                // earlier one. Example: CANCEL queued and then REFRESH queued leaves only REFRESH.
                if (refreshType != RefreshOrderTypeEnum.UNKNOWN) pendingRefreshType = refreshType
                return@launch
            }
            isOrderDetailProcessing = true

            // Only the initial load switches the widget between its loading and idle states.
            if (isInitial) widgetData.loadingState()

            val response = getOrderDetailUseCase.invoke(orderParam.productType, orderParam.orderId)
            when (response) {
                is NetworkResponse.Success -> {
                    val orderDetail = response.body.data
                    orderDetail?.let { handleOrderDetailSuccess(it, isInitial, refreshType) }
                }
                is NetworkResponse.ServerError -> {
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

            // The flag is cleared before the queued refresh is replayed; otherwise the replayed
            // call would hit the guard and be dropped. The replay is never initial, so its errors
            // stay silent.
            isOrderDetailProcessing = false
            pendingRefreshType?.let { pendingRefreshType = null; getOrder(refreshType = it) }
        }
    }

    /**
     * Applies one fresh copy of the order. The change check updates the widget first, then modals,
     * tracking and Crashlytics keys follow, and lastState is updated last. It suspends while the
     * change check runs, so it must be called from a coroutine.
     */
    suspend fun handleOrderDetailSuccess(
        orderDetail: OrderDetail,
        isInitial: Boolean = false,
        refreshType: RefreshOrderTypeEnum = RefreshOrderTypeEnum.UNKNOWN
    ) {
        // The use case receives the widget's current order as the old copy and the fetched order
        // as the new one. The first lambda runs when something changed and the second when nothing
        // did, and both store the new copy. Tipping is rechecked on a change, except on a
        // non-initial update whose payment status is CHARGING.
        checkOrderStateChangedUseCase(
            orderParam.productType,
            orderParam.orderId,
            widgetData.data?.orderDetail,
            orderDetail,
            {
                widgetData.value = widgetData.value?.copy(data = widgetData.data?.copy(orderDetail = it))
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
            // The cycle is stored before posting, so later refreshes with the same cycle skip the
            // sheet. If both the stored and the received cycle are null, the sheet is not shown.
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

        // Unlike the title-change event, this fires on every refresh of a scheduled order that has
        // a non-blank retry title, with no dedupe.
        if (orderDetail.isScheduleOrder() && !orderDetail.titleRetryOrder.isNullOrBlank()) {
            trackScheduleShowFindingDriver(orderDetail)
        }

        // Only on the initial load
        if (isInitial) {
            // The initial load posts showRetryOrderGoldenBirdRideModal and opens the state stream.
            // The stream is started only here, so each initial load adds one collector.
            showRetryOrderGoldenBirdRideModal.post()
            getOrderState()
        }

        // Reopen modal
        if (orderDetail.getOrderStateFromGB() == OrderStateFromGBEnum.REOPEN || orderDetail.isGbOpenReOpen(lastState)) {
            // isGbOpenReOpen receives the previous fetch's state, because lastState has not yet
            // been updated for this fetch.
            showReOpenOrderModal.postAction()
        }

        // Show trip upgrade popup when the order display has a popup overlay
        // Skipped for a scheduled order with live tracking outside the live tracking destination page
        val popupOverlay = orderDetail.display?.popupOverlay
        if (popupOverlay != null) {
            // An order without an id never shows the popup, since the cache is keyed by that id as
            // text.
            val orderId = orderDetail.orderId?.toString()
            // True when this page is not the live tracking destination page and the scheduled
            // order supports live tracking; in that case the popup is skipped.
            val isOrderOnLiveTrackingDestination =
                !isLiveTrackingDestinationPage && orderDetail.isScheduledOrderSupportLiveTracking()
            if (orderId != null && !isOrderOnLiveTrackingDestination && !TripUpgradePopupCache.isShown(orderId)) {
                // The overlay and the id are stored before the action is posted. An observer that
                // reads tripUpgradePopupOverlay and then calls onTripUpgradePopupShown therefore
                // works with this order.
                tripUpgradePopupOverlay = popupOverlay
                tripUpgradePopupOrderId = orderId
                showTripUpgradedModal.postAction()
            }
        }

        // The order id key is set once per initial load, while the status key is refreshed on
        // every fetch so it follows the latest state.
        val crashlytics = FirebaseCrashlytics.getInstance()
        if (isInitial) {
            crashlytics.setCustomKey("Order.Order_ID", orderDetail.orderId.orZero())
        }
        crashlytics.setCustomKey("Order.Order_State", orderDetail.status.orZero())

        // Each successful fetch starts its own delayed ads request, so a burst of state changes
        // starts several requests.
        getAdsOn()

        // Follow-up for the reason that queued or started this fetch, judged on the fresh state.
        // For CANCEL, an order where isGoldenBirdNonCash holds goes straight to the cancel click
        // handler with its id, or 0 when the id is missing. An on-the-way order posts the cancel
        // modal, and any other state posts the cancellation reason modal.
        when (refreshType) {
            RefreshOrderTypeEnum.REFRESH -> showRetryOrderGoldenBirdRideModal.post()
            RefreshOrderTypeEnum.CANCEL -> {
                if (orderDetail.isGoldenBirdNonCash()) {
                    val orderId = orderDetail.orderId.orZero()
                    onCancelButtonClick(orderId)
                } else if (orderDetail.orderState.isOnTheWay()) {
                    showCancelOrderModal.post()
                } else {
                    showCancellationReasonModal.post()
                }
            }
            RefreshOrderTypeEnum.UNKNOWN -> {
                //do nothing
            }
        }

        lastState = orderDetail.orderState
    }

    /**
     * Collects the gRPC state stream for the current order on the IO dispatcher. Collection lasts
     * until viewModelScope is cancelled.
     */
    fun getOrderState() {
        viewModelScope.launch(Dispatchers.IO) {
            // Every state change triggers a full detail fetch with default arguments (not
            // initial, UNKNOWN); the stream gives GRPCResponse wrappers, which OrderStateCollector
            // unwraps.
            getOrderStateUseCase.invoke(orderParam.orderId).collect(OrderStateCollector(this@OrderDetailViewModel))
        }
    }

    /**
     * Called for each stream message, and it only triggers a plain refresh, so the message content
     * is used just for the debug log. That refresh passes through getOrder's guard, so messages
     * that arrive during a fetch are dropped.
     */
    fun handleOrderStateSuccess(data: OrderChangesResponse) {
        getOrder()
        LogUtils.print("MYBB-GRPC-RESPONSE", Gson().toJson(data))
    }

    /**
     * Sends the rating, tip and feedback for the order. On success it posts the given order to
     * updateFeedbackLiveData and clears the shared companion cache; errors go to the base error
     * LiveData fields.
     */
    fun updateFeedbackRating(
        orderDetail: OrderDetail
    ) {
        // Example: a stored rating of 4.7 is sent as 4, because toInt truncates. With no rating at
        // all, a card payment with extended tipping sends 5, and anything else sends 0.
        val isCc = getPaymentMethod() == PaymentMethodEnum.CC
        // Without a rating, a card payment with extended tipping counts as five stars
        val rating = ratingLiveData.value?.toInt()
            ?: if (isCc && isExtendedTippingLiveData.value.orFalse()) 5 else 0
        // The selected feedback text is sent both as others and as vendorId.
        val others = selectedFeedbackLiveData.value.orEmpty()

        viewModelScope.launch {
            showLoadingWidget()
            val response = updateFeedbackRatingUseCase(
                orderDetail.takeProduct(),
                orderParam.orderId,
                rating,
                driverTip.value,
                UserUtil.getUser()?.phone,
                UserUtil.getUser()?.email,
                selectedFeedbackLiveData.value,
                others,
                isKedaiAction = true,
                vendorId = others
            )
            when(response){
                is NetworkResponse.Success -> {
                    val data = response.body.data
                    updateFeedbackLiveData.postValue(orderDetail)
                    clearRatingAndFeedbackMemcached()
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                    hideLoadingWidget()
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                    hideLoadingWidget()
                }
                is NetworkResponse.UnknownError   -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                    hideLoadingWidget()
                }
            }
            hideLoadingWidget()
        }
    }

    /**
     * Fetches the cancellation fee for the screen's order and posts the success body's data as is,
     * including null.
     */
    fun getCancellationFee() {
        viewModelScope.launch {
            val response = getCancellationFeeUseCase(
                bookingId = orderParam.orderId
            )
            when(response){
                is NetworkResponse.Success -> {
                    val data = response.body.data
                    getCancellationFeeLiveData.postValue(
                        data
                    )
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    /**
     * Launches the suspend cancel handler for the given id. The CANCEL follow-up in
     * handleOrderDetailSuccess uses this path.
     */
    fun onCancelButtonClick(id: Long) {
        viewModelScope.launch {
            handleCancelButtonClick(id)
        }
    }

    /**
     * Stores the inputs in LiveData, then reports them to onAction with a null rating as 0f and
     * null texts as empty strings. After that it copies them into the shared companion cache. The
     * MutableLiveData fields are set through value, so this must run on the main thread.
     */
    fun updateRatingResult(
        rating: Float?,
        feedback: String?,
        otherFeedback: String?,
        onAction: (
            rating: Float,
            feedback: String,
            otherFeedback: String
        ) -> Unit
    ) {
        ratingLiveData.value = rating
        selectedFeedbackLiveData.value = feedback
        otherFeedbackLiveData.value = otherFeedback

        onAction(
            ratingLiveData.value?.toFloat() ?: 0f,
            selectedFeedbackLiveData.value.orEmpty(),
            otherFeedbackLiveData.value.orEmpty()
        )

        updateRatingAndFeedbackMemcached(
            ratingLiveData.value,
            selectedFeedbackLiveData.value,
            otherFeedbackLiveData.value
        )
    }

    /**
     * Copies the widget param with the new tip visibility. If data is not an
     * OrderDetailWidgetParam, the safe cast makes the copied data null.
     */
    fun updateTipWidgetVisibility(visibility: Boolean) {
        widgetData.value = widgetData.value?.copy(
            data = (widgetData.value?.data as? OrderDetailWidgetParam)?.copy(
                isTipWidgetVisible = visibility
            )
        )
    }

    /**
     * Writes into the companion fields. The qualified names are needed because the parameters
     * shadow those fields.
     */
    fun updateRatingAndFeedbackMemcached(
        ratingMemcached: Float?,
        selectedFeedbackMemcached: String?,
        otherFeedbackMemcached: String?
    ) {
        OrderDetailViewModel.ratingMemcached = ratingMemcached
        OrderDetailViewModel.selectedFeedbackMemcached = selectedFeedbackMemcached
        OrderDetailViewModel.otherFeedbackMemcached = otherFeedbackMemcached
    }

    /**
     * Reassigns the widget value with a copy that holds the same order detail, which gives
     * observers a new value without changing the content. Before the first order loads, nothing
     * happens.
     */
    fun updateFareWithTips() {
        widgetData.value?.data?.let {
            (it as OrderDetailWidgetParam).orderDetail?.let { orderDetail ->
                widgetData.value = widgetData.value?.copy(
                    data = (widgetData.value?.data as? OrderDetailWidgetParam)?.copy(
                        orderDetail = orderDetail
                    )
                )
            }
        }
    }

    /**
     * Requests a share link, sending the order id as text. The whole success body is posted, not
     * only its data field.
     */
    fun getShareTripUrl() {
        viewModelScope.launch {
            showLoadingWidget()
            val response = getShareTripUseCase(
                product = orderParam.productType,
                orderId = orderParam.orderId.toString()
            )
            when (response) {
                is NetworkResponse.Success -> {
                    val data = response.body
                    shareTripUrlLiveData.postValue(
                        data
                    )
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            hideLoadingWidget()
        }
    }

    /**
     * Loads a file resource keyed by an identifier and the airport code, which is lowercased
     * first, so CGK becomes cgk. A success with null data posts nothing, and a server error posts
     * its message, possibly null, to errorResourceFetcher.
     */
    fun getGoldenBirdCounter(fileResourceIdentifierEnum: FileResourceIdentifierEnum, airportCode: String) {
        viewModelScope.launch {
            val response = getFileResourceUseCase(fileResourceIdentifierEnum, airportCode.lowercase())
            when (response) {
                is NetworkResponse.Success -> {
                    val data = response.body
                    data.data?.let { getFileResourceLiveData.post(it) }
                }
                is NetworkResponse.ServerError -> {
                    val error = (response.body as? GenericErrorResponse?)?.message
                    errorResourceFetcher.post(error)
                }
                // Network and unknown errors are ignored here
                is NetworkResponse.NetworkError -> {
                }
                is NetworkResponse.UnknownError -> {
                }
            }
        }
    }

    /**
     * Launches the suspend overload, which takes the product first; this public version takes the
     * id first.
     */
    fun checkEligibleReschedule(orderId: Long, product: ProductEnum) {
        viewModelScope.launch {
            checkEligibleReschedule(product, orderId)
        }
    }

    /**
     * Loads reschedule terms for the given identifier with no airport code. Unlike
     * getGoldenBirdCounter, network and unknown errors reach the shared error LiveData.
     */
    fun getRescheduleOrderTnc(
        resourceEnum : FileResourceIdentifierEnum
    ){
        viewModelScope.launch {
            when(val response = getFileResourceUseCase(identifier = resourceEnum)){
                is NetworkResponse.Success -> {
                    val data = response.body.data as FileResourceResponse
                    getFileResourceRescheduleLiveData.post(data)
                }
                is NetworkResponse.ServerError -> {
                    val message = response.body?.message
                    errorResourceFetcher.post(message)
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }

    /**
     * Asks the server whether the pickup point's timezone differs from the device's, sending the
     * device clock formatted with DATE_FORMAT_UTC. onResult runs only on success. Every other
     * outcome just hides the loading widget that was shown before the coroutine started.
     */
    fun validateTimeZone(pickupCoordinate: MPLCoordinate, onResult: (ValidateTimezoneParam) -> Unit){
        showLoadingWidget()
        viewModelScope.launch {
            val currentTime: Calendar = Calendar.getInstance()
            val device_time = DateUtils.dateToString(currentTime.time, DateUtils.DATE_FORMAT_UTC)
            val pickupLocation = PickupLocation(pickupLatitude = pickupCoordinate.latitude, pickupLongitude = pickupCoordinate.longitude)
            when(val response = validateTimezoneUseCase(deliveryItems = pickupLocation, timeZone = device_time)) {
                is NetworkResponse.Success -> {
                    val data = response.body.data as ValidateTimezoneResponse
                    onResult.invoke(ValidateTimezoneParam(
                        differentLocation = data.differentLocation,
                        zone = data.zone,
                        locationTimezone = data.locationTimezone,
                        deviceTime = data.deviceTime
                    ))
                    hideLoadingWidget()
                }
                else -> {}
            }
            hideLoadingWidget()
        }
    }

    /**
     * A null product ends the coroutine with no request and no error. A null id or date is passed
     * on to the suspend overload.
     */
    fun getRescheduleConfirmInfo(orderId: Long?, product: ProductEnum?, date: Date?){
        viewModelScope.launch {
            getRescheduleConfirmInfo(
                product = product ?: return@launch,
                pickupTime = date,
                orderId = orderId
            )
        }
    }

    /**
     * Rebuilds the picked time in the zone of the order's region and posts it to scheduleDate. The
     * picked date's fields are read in the device zone. Example: on a device set to Jakarta, 14:30
     * picked with zone WIT becomes 14:30 Jayapura time, an instant two hours earlier. Any zone
     * code other than WITA or WIT falls back to Jakarta. Milliseconds come from the current clock,
     * because set() does not touch them.
     */
    fun updateSchedule(date: Date, timeZone: String){
        val schedule = Calendar.getInstance().apply {
            time = date
        }
        // Same wall-clock time as the picked date, but in the zone of the order's region
        val calendar = Calendar.getInstance().apply {
            this.timeZone = when(timeZone) {
                "WITA" -> TimeZone.getTimeZone("Asia/Makassar")
                "WIT" -> TimeZone.getTimeZone("Asia/Jayapura")
                else -> TimeZone.getTimeZone("Asia/Jakarta")
            }
            set(
                schedule[Calendar.YEAR],
                schedule[Calendar.MONTH],
                schedule[Calendar.DAY_OF_MONTH],
                schedule[Calendar.HOUR_OF_DAY],
                schedule[Calendar.MINUTE],
                schedule[Calendar.SECOND]
            )
        }
        scheduleDate.value = calendar.time
    }

    /**
     * Takes the id and product from the given order rather than from orderParam, then launches the
     * suspend submit.
     */
    fun submitRescheduleOrder(orderDetail: OrderDetail){
        val orderId = orderDetail.takeOrderId()
        val product = orderDetail.takeProduct()
        viewModelScope.launch { submitRescheduleOrder(product, orderId, orderDetail) }
    }

    /**
     * A push notification triggers a plain refresh, which the fetch guard drops if a fetch is
     * already running.
     */
    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        if(data?.data is EventBusData.PushNotification) getOrder()
    }

    /**
     * Waits four seconds before fetching ads. It then writes the ads into the widget next to
     * whatever order detail the widget holds at that moment, so an order that arrived during the
     * wait is kept.
     */
    fun getAdsOn(){
        viewModelScope.launch {
            delay(4000)
            val ads = getAdsOnUseCase()
            widgetData.value = widgetData.value?.copy(data = (widgetData.data as OrderDetailWidgetParam?)?.copy(orderDetail = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail, adsOnList = ads))
        }
    }

    /**
     * Re-fetches through the change check and tells the caller which path applies. With isCancel
     * set, a new state of finding fleet or timeout is reported through onNothing, so the caller's
     * cancel flow treats it as unchanged. With no loaded order, neither callback runs, but the
     * loading widget is still hidden.
     */
    fun checkOrderStateHasChanged(onChanged: () -> Unit, onNothing: () -> Unit, isCancel : Boolean){
        viewModelScope.launch {
            showLoadingWidget()
            val currentOrderDetail = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail
            currentOrderDetail?.let {
                checkOrderStateChangedUseCase(
                    pe = orderParam.productType,
                    orderId = orderParam.orderId,
                    oldDetail = currentOrderDetail,
                    onChanged = {
                        widgetData.value = widgetData.value?.copy(data = (widgetData.data as OrderDetailWidgetParam?)?.copy(orderDetail = it))
                        if(isCancel && (it.orderState.isFindingFleet() || it.orderState.isTimeout())) onNothing.invoke()
                        else onChanged.invoke()
                    },
                    onUnchanged = { onNothing.invoke() }
                )
            }
            hideLoadingWidget()
        }
    }

    /**
     * Returns the launched Job, so the caller can wait for or cancel the reorder. The product and
     * id come from the given order.
     */
    fun reorder(deviceCoordinate: MPLCoordinate,
                orderDetail: OrderDetail,
                action: ReordersUseCase.Action
    ): Job = viewModelScope.launch {
        reordersUseCase.invoke(
            deviceCoordinate,
            orderDetail.takeProduct(),
            orderDetail.takeOrderId(),
            orderDetail,
            action
        )
    }

    /**
     * Packs the order's payment fields into an E2C param, using empty strings for missing text and
     * false for a missing insufficientBalance, then runs the given action.
     */
    fun checkE2C(order: OrderDetail, action: E2CUseCase.Action) {
        viewModelScope.launch {
            e2CUseCase.invoke(
                E2CUseCase.Param(
                    order.insufficientBalance.orFalse(),
                    order.paymentMethod_2,
                    order.paymentIdentifier.orEmpty(),
                    order.paymentDisplayName.orEmpty(),
                    order.paymentMethod.orEmpty(),
                    order.epayFlag.orEmpty(),
                    order.finalEpay.orEmpty(),
                ),
                action
            )
        }
    }

    /**
     * Submits driverTip for the order. A success posts onSuccessTippingLiveData only when the
     * body's success flag is true, and a server error goes to failedTippingLiveData instead of the
     * generic error.
     */
    fun submitTips(orderDetail: OrderDetail) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val it = addTipsUseCase.invoke(
                orderDetail.takeProduct(), orderDetail.takeOrderId(), driverTip.value
            )) {
                is NetworkResponse.Success -> if (it.body.success.orFalse()) onSuccessTippingLiveData.postAction()
                is NetworkResponse.ServerError -> failedTippingLiveData.value = it.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = it.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    /**
     * Started from the change callback in handleOrderDetailSuccess; the work runs in the suspend
     * checkTippingFlow.
     */
    fun checkTipping(orderDetail: OrderDetail) {
        viewModelScope.launch { checkTippingFlow(orderDetail) }
    }

    fun getGoldenbirdEta(orderDetail: OrderDetail) {
        viewModelScope.launch { getGoldenbirdEtaFlow(orderDetail) }
    }

    /**
     * Loads the feedback options for the product's id into feedbackLiveData. initPage starts it,
     * and the loading widget is shown while it runs.
     */
    private fun getFeedback(product: ProductEnum) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val it = getFeedbackUseCase.invoke(product.id)) {
                is NetworkResponse.Success -> feedbackLiveData.postValue(it.body)
                is NetworkResponse.ServerError -> genericErrorLiveData.value = it.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = it.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    // Ratings from 1 to 4 use the "imperfect" feedback items, others the "perfect" ones.
    fun getFeedbackList(context: Context, index: Float, feedback: Feedback): List<String> {
        // Only an app language of en picks the English lists; any other value, including the in
        // default, picks the id lists. Example: an index of 3.5 falls in 1 to 4 and returns the
        // imperfect list, while 0 or 5 returns the perfect list.
        return if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
            when (index) {
                in 1F..4F -> feedback.imperfect?.en.orEmpty()
                else -> feedback.perfect?.en.orEmpty()
            }
        } else {
            when (index) {
                in 1F..4F -> feedback.imperfect?.id.orEmpty()
                else -> feedback.perfect?.id.orEmpty()
            }
        }
    }

    /**
     * Payment method of the order currently in the widget; null before the first load.
     */
    fun getPaymentMethod(): PaymentMethodEnum? {
        return widgetData.data?.orderDetail?.paymentMethod_2
    }

    /**
     * Current time as text in whole epoch seconds; for example, 12345678 ms gives 12345.
     */
    fun getEpochTime(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * Converts milliseconds to seconds as text. A null input yields the text null, because
     * toString is called on the nullable result.
     */
    fun getScheduleEpochTime(scheduleDate: Long?): String {
        return try {
            (scheduleDate?.div(1000)).toString()
        } catch (e: Exception) {
            ""
        }
    }

    fun getPaymentType(data: OrderDetail): String {
        return data.paymentMethod.orEmpty()
    }

    /**
     * Gives the same epoch-seconds text as getEpochTime, computed from a new Date.
     */
    fun getDeviceTime(): String {
        return try {
            (Date().time / 1000).toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Picks the ad URL. When only one language URL is set, that one wins. When both are set, a
     * true LanguageEnum.state picks urlID and a false one picks urlEN; when both are blank,
     * defaultUrl is used. Past the first two branches both URLs are either blank or set, so the or
     * checks in practice mean both are set. Example: urlID a, urlEN b and state false give b.
     */
    fun getUrlAdsOn(urlID: String, urlEN: String, defaultUrl: String): String{
        return when{
            urlID.isNotBlank() && urlEN.isBlank()                       -> urlID
            urlID.isBlank() && urlEN.isNotBlank()                       -> urlEN
            (urlID.isNotBlank() || urlEN.isNotBlank()) && LanguageEnum.state -> urlID
            (urlID.isNotBlank() || urlEN.isNotBlank()) && !LanguageEnum.state -> urlEN

            else -> defaultUrl
        }
    }

    /**
     * Fetches the outlet link for a location and always reports a result and an error code to
     * onSuccess. A network error reports an empty code, and a server error reports its own code.
     * Only a success updates the widget's info outlet visibility.
     */
    fun getInfoOutlet(
        latitude: Double,
        longitude: Double,
        serviceTypeId: Int?,
        language: String,
        source: String,
        onSuccess: (result: String?, errorCode: String?) -> Unit
    ): Job = viewModelScope.launch {
        // The flag is set before the request, so callers that check it see the lookup as started
        // while it runs and after it fails.
        isInfoOutletProcessed = true
        val response = getInfoOutletUseCase(latitude, longitude, serviceTypeId, language, source)
        when (response) {
            is NetworkResponse.Success -> {
                // The body is cast to RetrofitResponse and its data to InfoOutletResponse. An
                // empty URL is stored as null, so it counts as no link and produces the error
                // code.
                val result = (response.body as RetrofitResponse<*>).data as InfoOutletResponse
                infoOutletLink = result.url?.takeIf { it.isNotEmpty() }
                // "3" is reported as the error code when no outlet link is returned
                onSuccess(infoOutletLink, if (infoOutletLink != null) null else "3")
                widgetData.value = widgetData.value?.copy(data = (widgetData.data as OrderDetailWidgetParam?)?.copy(isInfoOutletVisible = infoOutletLink != null))
            }
            is NetworkResponse.ServerError -> onSuccess(
                null,
                (response.body as? GenericErrorResponse)?.errorCode.orEmpty()
            )
            is NetworkResponse.NetworkError -> onSuccess(null, "")
            else -> onSuccess(
                null,
                GenericErrorResponse.generalError().errorCode.orEmpty()
            )
        }
    }

    /**
     * Until this is called, every track method does nothing.
     */
    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayViewedEvent(unitId: String) {
        eventHelper?.nativeDisplayViewedCTEvent(unitId)
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.nativeDisplayClickedCTEvent(unitId)
    }

    /**
     * The ads click event carries the car type and category of the widget's current order; both
     * are empty before the first load.
     */
    fun trackAdsOnClickedEvent(unitId: String) {
        eventHelper?.detailPromoEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                productType = NativeDisplayTypeEnum.ADS_ON.value,
                carTypeName = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail?.takeCarType().orEmpty(),
                category = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail?.category_2?.value.orEmpty(),
                unitId = unitId
            ))
    }

    /**
     * The page, direct-page and cancel finding-driver events share the same fields. A missing
     * order id is sent as zero, and the error message is always empty.
     */
    fun trackFindingDriverPageEvent(orderDetail: OrderDetail) {
        eventHelper?.findingDriverPageEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderID = orderDetail.orderId.orZero(),
                productType = orderDetail.category_2.value,
                errorMessage = ""
            ))
    }

    fun trackFindingDriverDirectAnotherPageEvent(orderDetail: OrderDetail) {
        eventHelper?.findingDriverDirectAnotherPageEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderID = orderDetail.orderId.orZero(),
                productType = orderDetail.category_2.value,
                errorMessage = ""
            ))
    }

    fun trackFindingDriverCancelClickedEvent(orderDetail: OrderDetail) {
        eventHelper?.findingDriverCancelClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderID = orderDetail.orderId.orZero(),
                productType = orderDetail.category_2.value,
                errorMessage = ""
            ))
    }

    /**
     * Adds device time, email, phone and payment method to the event; missing user fields are sent
     * empty.
     */
    fun trackFindingDriverScreenEvent(orderDetail: OrderDetail) {
        eventHelper?.findingDriverScreen2Event(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderID = orderDetail.orderId.orZero(),
                deviceTime = NetworkUtil.getDeviceTime(),
                customerEmail = UserUtil.getUser()?.email.orEmpty(),
                customerPhoneNumber = UserUtil.getUser()?.phone.orEmpty(),
                paymentMethod = orderDetail.paymentMethod.orEmpty()
            ))
    }

    fun trackFindingDriverLanding(orderDetail: OrderDetail) {
        eventHelper?.findingDriverLandingEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderID = orderDetail.orderId.orZero(),
                paymentMethod = orderDetail.paymentMethod.orEmpty(),
                carTypeName = orderDetail.takeCarType(),
                deviceTime = NetworkUtil.getDeviceTime(),
                errorMessage = ""
            ))
    }

    /**
     * Sends only the order id, driver name and car number, with no user id.
     */
    fun trackDriveAssignedScreen2Event(orderDetail: OrderDetail) {
        eventHelper?.let {
            it.driverAssignedScreen2Event(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    driverName = orderDetail.driverName,
                    carNumber = orderDetail.carNumber
                ))
        }
    }

    fun trackDriverOnTheWayEvent(orderDetail: OrderDetail) {
      eventHelper?.let {
            it.driverOnTheWayEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    driverName = orderDetail.driverName,
                    carNumber = orderDetail.carNumber
                ))
        }
    }

    /**
     * The rent tracking events fill the same set of fields. Coordinates become lat,lng text with
     * zero for missing values, and both the pickup date and time come from pickedUpAt.
     * durationType is daily when RentDailyLegacyUtils.isRentalGBDaily accepts rentHour and hourly
     * otherwise. Only this event also sends an empty promotion code.
     */
    fun trackRentGetDriverLanding(orderDetail: OrderDetail) {
        eventHelper?.let {
            val params = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderID = orderDetail.orderId.orZero(),
                timestamp = NetworkUtil.getDeviceTime(),
                productType = orderDetail.productType.orEmpty(),
                carTypeName = orderDetail.takeCarType(),
                pickUpLocationLatlong = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
                dropOffLocationLatlong = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
                pickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
                pickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
                durationType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
                durationValue = orderDetail.rentHour.orZero().toString(),
                price = orderDetail.activeFare.orZero().toString(),
                paymentMethod = orderDetail.paymentMethod.orEmpty(),
                promotionCode = ""
            )
            it.rentGetDriverLanding(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }
    }

    /**
     * Same fields as the get-driver landing event, without the promotion code.
     */
    fun trackRentDriverArrivedLanding(orderDetail: OrderDetail) {
        eventHelper?.let {
            val params = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderID = orderDetail.orderId.orZero(),
                timestamp = NetworkUtil.getDeviceTime(),
                productType = orderDetail.productType.orEmpty(),
                carTypeName = orderDetail.takeCarType(),
                pickUpLocationLatlong = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
                dropOffLocationLatlong = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
                pickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
                pickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
                durationType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
                durationValue = orderDetail.rentHour.orZero().toString(),
                price = orderDetail.activeFare.orZero().toString(),
                paymentMethod = orderDetail.paymentMethod.orEmpty()
            )
            it.rentDriverArrivedLanding(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }
    }

    /**
     * The params are built even when no helper is set, and the same object goes to both the
     * GOOGLEANALYTICS and SMARTECH trackers.
     */
    fun trackRentOnTripLanding(orderDetail: OrderDetail) {
        val params = TrackingParams(
            userId = UserUtil.getUser()?.userId.orEmpty(),
            orderID = orderDetail.orderId.orZero(),
            timestamp = NetworkUtil.getDeviceTime(),
            productType = orderDetail.productType.orEmpty(),
            carTypeName = orderDetail.takeCarType(),
            pickUpLocationLatlong = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
            dropOffLocationLatlong = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
            pickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
            pickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
            durationType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
            durationValue = orderDetail.rentHour.orZero().toString(),
            price = orderDetail.activeFare.orZero().toString(),
            paymentMethod = orderDetail.paymentMethod.orEmpty()
        )
        eventHelper?.let {
            it.rentOnTripLanding(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }
        eventHelper?.let {
            it.rentOnTripLanding(TrackerTypeEnum.SMARTECH, params)
        }
    }

    /**
     * Same rent fields, sent to GOOGLEANALYTICS only.
     */
    fun trackRentOrderDetailLanding(orderDetail: OrderDetail) {
        eventHelper?.let {
            val params = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderID = orderDetail.orderId.orZero(),
                timestamp = NetworkUtil.getDeviceTime(),
                productType = orderDetail.productType.orEmpty(),
                carTypeName = orderDetail.takeCarType(),
                pickUpLocationLatlong = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
                dropOffLocationLatlong = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
                pickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
                pickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
                durationType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
                durationValue = orderDetail.rentHour.orZero().toString(),
                price = orderDetail.activeFare.orZero().toString(),
                paymentMethod = orderDetail.paymentMethod.orEmpty()
            )
            it.rentOrderDetailLanding(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }
    }

    fun trackRentOrderCompletedLanding(orderDetail: OrderDetail) {
        eventHelper?.let {
            val params = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderID = orderDetail.orderId.orZero(),
                timestamp = NetworkUtil.getDeviceTime(),
                productType = orderDetail.productType.orEmpty(),
                carTypeName = orderDetail.takeCarType(),
                pickUpLocationLatlong = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
                dropOffLocationLatlong = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
                pickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
                pickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
                durationType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
                durationValue = orderDetail.rentHour.orZero().toString(),
                price = orderDetail.activeFare.orZero().toString(),
                paymentMethod = orderDetail.paymentMethod.orEmpty()
            )
            it.rentOrderCompletedLanding(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }
    }

    /**
     * GOOGLEANALYTICS receives the order and user id; SMARTECH receives the user id, the current
     * city and the language, with no order id.
     */
    fun trackRideOnTripLandingEvent(orderDetail: OrderDetail, language: String) {
        orderDetail.let {
            eventHelper?.rideOnTripLanding2Event(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = it.takeOrderId(),
                    userId = UserUtil.getUser()?.takeUserId()
                )
            )

            eventHelper?.rideOnTripLanding2Event(
                TrackerTypeEnum.SMARTECH,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    city = LocationUtil.getCurrentUserCitySync(),
                    language = language
                )
            )
        }
    }

    fun trackOnTheWayDestinationEvent() {
        eventHelper?.onTheWayToDestinationEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams()
        )
    }

    /**
     * serviceTypeId carries the category value, not a service id.
     */
    fun trackEnrouteScreenEvent(orderDetail: OrderDetail) {
        orderDetail.let {
            eventHelper?.enrouteLandingEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: "",
                    serviceTypeId = it.category_2.value
                )
            )
        }
    }

    /**
     * GOOGLEANALYTICS always receives the completion; SMARTECH receives it only when the order is
     * a ride, with city and language added.
     */
    fun trackRideCompleted2Event(orderDetail: OrderDetail, language: String) {
        orderDetail.let {
            eventHelper?.orderCompletedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: ""
                )
            )
            if (it.isRide()) {
                eventHelper?.orderCompletedEvent(TrackerTypeEnum.SMARTECH,
                    TrackingParams(
                        orderID = it.takeOrderId(),
                        userId = UserUtil.getUser()?.userId  ?: "",
                        city = LocationUtil.getCurrentUserCitySync(),
                        language = language
                    )
                )
            }
        }
    }

    /**
     * Sent to GOOGLEANALYTICS and CLEVERTAP with the fixed category rent. Each timestamp is
     * formatted by the helper with the yyyy:MM:dd HH:mm:ss pattern, and paymentMethod carries the
     * payment display name.
     */
    fun trackRentCompletedEvent(orderDetail: OrderDetail) {
        orderDetail.let {
            eventHelper?.orderRentCompletedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    carTypeName = it.carType ?: "",
                    category = "rent",
                    price = it.activeFare.orZero().toString(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                    paymentMethod = it.paymentDisplayName ?: ""
                )
            )

            eventHelper?.orderRentCompletedEvent(TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    carTypeName = it.carType ?: "",
                    category = "rent",
                    price = it.activeFare.orZero().toString(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                    paymentMethod = it.paymentDisplayName ?: ""
                )
            )
        }
    }

    fun trackCloseOrderClicked2Event(orderDetail: OrderDetail) {
        orderDetail.let {
            eventHelper?.closeOrderEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: ""
                )
            )
        }
    }

    fun trackSavingRateClickedEvent(orderDetail: OrderDetail) {
        orderDetail.let {
            eventHelper?.savingRateEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: ""
                )
            )
        }
    }

    fun trackGivingTipEvent(orderDetail: OrderDetail) {
        orderDetail.let {
            eventHelper?.givingTipEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: ""
                )
            )
        }
    }

    /**
     * Sends only the order and user id to GOOGLEANALYTICS.
     */
    fun trackOrderCompleted(orderDetail: OrderDetail, responseCode: String) {
        val rating = ratingLiveData.value as Float? ?: 0F
        val tips = driverTip.value as Double? ?: 0.0
        eventHelper?.completeOrderEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.userId.orEmpty()
            ))
    }

    /**
     * The caller chooses the tracker, and the service name is resolved for the given language.
     */
    fun trackOnTripLandingEvent(
        trackingType: TrackerTypeEnum,
        orderDetail: OrderDetail,
        language: String
    ) {
        eventHelper?.onTripLandingEvent(trackingType, TrackingParams(
                orderID = orderDetail.takeOrderId(),
                serviceTypeName = orderDetail.takeServiceName(language),
                userId = UserUtil.getUser()?.takeUserId()
            ))
    }

    /**
     * The reschedule events share the order id, the user id, the payment method text from
     * getPaymentType and the current epoch seconds from getEpochTime.
     */
    fun trackRideScheduleClicked(orderDetail: OrderDetail) {
        eventHelper?.orderRescheduleRide(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                timestamp = getEpochTime()
            ))
    }

    fun trackRideContinueScheduleClicked(orderDetail: OrderDetail) {
        eventHelper?.orderRescheduleContinueRide(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                timestamp = getEpochTime()
            ))
    }

    fun trackRideScheduleSetTime(orderDetail: OrderDetail) {
        eventHelper?.orderRescheduleRideSetTime(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                timestamp = getEpochTime()
            ))
    }

    fun trackRideScheduleConfirmation(orderDetail: OrderDetail, responseCode: String) {
        eventHelper?.orderRescheduleRideConfirmation(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                timestamp = getEpochTime()
            ))
    }

    fun trackRideScheduleSuccess(orderDetail: OrderDetail) {
        eventHelper?.orderRescheduleRideSuccess(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                timestamp = getEpochTime()
            ))
    }

    fun trackE2CAlertEvent(orderDetail: OrderDetail) {
        eventHelper?.rideE2CAlert(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.userId.orEmpty()
            ))
    }

    fun trackE2CSuccessEvent(orderDetail: OrderDetail) {
        eventHelper?.rideE2CSuccess(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.userId.orEmpty()
            ))
    }

    /**
     * The call events fire only for orders whose category_2 is RIDE.
     */
    fun trackRideOrderCompletedCallEvent(orderDetail: OrderDetail) {
        if (orderDetail.category_2 == CategoryEnum.RIDE) {
            eventHelper?.rideOrderCompletedCall(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
    }

    fun trackEndTripCallNAEvent(orderDetail: OrderDetail) {
        if (orderDetail.category_2 == CategoryEnum.RIDE) {
            eventHelper?.endTripCallNa(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.takeOrderId(),
                    userId = UserUtil.getUser()?.userId.orEmpty()
                ))
        }
    }

    fun trackEndTripCallNACancelEvent(orderDetail: OrderDetail) {
        if (orderDetail.category_2 == CategoryEnum.RIDE) {
            eventHelper?.let {
                it.endTripCallNaCancel(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                        userId = UserUtil.getUser()?.userId.orEmpty(),
                        orderID = orderDetail.takeOrderId(),
                        deviceTime = NetworkUtil.getDeviceTime()
                    ))
            }
        }
    }

    fun trackEndTripCallNACSCallEvent(orderDetail: OrderDetail) {
        if (orderDetail.category_2 == CategoryEnum.RIDE) {
            eventHelper?.let {
                it.endTripCallNaCSCall(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                        userId = UserUtil.getUser()?.userId.orEmpty(),
                        orderID = orderDetail.takeOrderId(),
                        deviceTime = NetworkUtil.getDeviceTime()
                    ))
            }
        }
    }

    /**
     * The finding-driver events carry the retry count and cycle, sent as zero when missing,
     * together with the current findingFleetTitle and findingFleetDescription.
     */
    fun trackFindingDriverShowTitleChange(detail : OrderDetail){
        eventHelper?.let {
            it.findingDriverShowTitleChangeEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = detail.orderId.orZero(),
                    category = detail.category_2.value,
                    serviceTypeId = detail.takeServiceId().toString(),
                    retryCount = detail.timeoutCountRetryOrder.orZero(),
                    retryCycle = detail.cycleCountRetryOrder.orZero(),
                    title = findingFleetTitle,
                    subtitle = findingFleetDescription,
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                ))
        }
    }

    fun trackFindingDriverShowTimeout(detail : OrderDetail){
        eventHelper?.let {
            it.findingDriverShowTimeoutEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = detail.orderId.orZero(),
                    category = detail.category_2.value,
                    serviceTypeId = detail.takeServiceId().toString(),
                    retryCount = detail.timeoutCountRetryOrder.orZero(),
                    retryCycle = detail.cycleCountRetryOrder.orZero(),
                    title = findingFleetTitle,
                    subtitle = findingFleetDescription,
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                ))
        }
    }

    /**
     * Reads the order from the widget instead of taking a parameter, so it does nothing before the
     * first load.
     */
    fun trackFindingDriverClickCloseTimeout(){
        val detail : OrderDetail? = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail
        detail?.let {
            eventHelper?.let {
                it.findingDriverClickCloseTimeoutEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                        orderID = detail.orderId.orZero(),
                        category = detail.category_2.value,
                        serviceTypeId = detail.takeServiceId().toString(),
                        retryCount = detail.timeoutCountRetryOrder.orZero(),
                        retryCycle = detail.cycleCountRetryOrder.orZero(),
                        title = findingFleetTitle,
                        subtitle = findingFleetDescription,
                        userId = UserUtil.getUser()?.userId.orEmpty(),
                    ))
            }
        }
    }

    fun trackFindingDriverShowNoDriver(orderDetail : OrderDetail){
        eventHelper?.let {
            it.findingDriverShowNoDriverEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.orderId.orZero(),
                    category = orderDetail.category_2.value,
                    serviceTypeId = orderDetail.takeServiceId().toString(),
                    retryCount = orderDetail.timeoutCountRetryOrder.orZero(),
                    retryCycle = orderDetail.cycleCountRetryOrder.orZero(),
                    title = findingFleetTitle,
                    subtitle = findingFleetDescription,
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                ))
        }
    }

    fun trackFindingDriverClickNoDriver(orderDetail : OrderDetail){
        eventHelper?.let {
            it.findingDriverClickNoDriverEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = orderDetail.orderId.orZero(),
                    category = orderDetail.category_2.value,
                    serviceTypeId = orderDetail.takeServiceId().toString(),
                    retryCount = orderDetail.timeoutCountRetryOrder.orZero(),
                    retryCycle = orderDetail.cycleCountRetryOrder.orZero(),
                    title = findingFleetTitle,
                    subtitle = findingFleetDescription,
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                ))
        }
    }

    fun trackScheduleShowFindingDriver(detail : OrderDetail){
        eventHelper?.let {
            it.scheduleShowFindingDriverEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    orderID = detail.orderId.orZero(),
                    category = detail.category_2.value,
                    serviceTypeId = detail.takeServiceId().toString(),
                    retryCount = detail.timeoutCountRetryOrder.orZero(),
                    retryCycle = detail.cycleCountRetryOrder.orZero(),
                    title = findingFleetTitle,
                    subtitle = findingFleetDescription,
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                ))
        }
    }

    /**
     * Builds one params object, fills its fare fields by service type, and sends it to both
     * GOOGLEANALYTICS and SMARTECH.
     */
    fun trackRideOrderCreatedLandingEvent(orderDetail: OrderDetail, language: String) {
        val orderParams = TrackingParams(
            userId =  UserUtil.getUser()?.userId.orEmpty(),
            orderID = orderDetail.takeOrderId(),
            city = LocationUtil.getCurrentUserCitySync(),
            generalReason = ""
        )
        val serviceTypeBundle = orderDetail.toServiceTypeBundle()

        // Fare fields depend on the service type of the order
        if (serviceTypeBundle.isBlueBird()) {
            orderParams.estMin = serviceTypeBundle.fare?.estimationMin.orZero()
            orderParams.estMax = serviceTypeBundle.fare?.estimationMax.orZero()
            if (serviceTypeBundle.isBluebirdFixedPrice()) {
                orderParams.fixBB = serviceTypeBundle.fare?.fixed.orZero()
            }
        } else if (serviceTypeBundle.isSilverBird()) {
            orderParams.estMinSB = serviceTypeBundle.fare?.estimationMin.orZero()
            orderParams.estMaxSB = serviceTypeBundle.fare?.estimationMax.orZero()
            if (serviceTypeBundle.isSilverbirdFixedPrice()) {
                orderParams.fixSB = serviceTypeBundle.fare?.fixed.orZero()
            }
        } else if (serviceTypeBundle.isGoldenBird()) {
            orderParams.fixGB = serviceTypeBundle.fare?.finalFare.orZero()
        }

        eventHelper?.let {
            it.rideOrderCreatedLandingEvent(TrackerTypeEnum.GOOGLEANALYTICS, orderParams)
        }

        eventHelper?.let {
            it.rideOrderCreatedLandingEvent(TrackerTypeEnum.SMARTECH, orderParams)
        }


    }

    /**
     * Uses the same fare selection as the created-landing event, written as a when. Apart from
     * fares, it adds only the payment method, and only GOOGLEANALYTICS receives it.
     */
    fun trackRideAdvanceScheduleLandingEvent(orderDetail: OrderDetail) {
        val params = TrackingParams(
            paymentType = orderDetail.paymentMethod.orEmpty()
        )
        val bundle = orderDetail.toServiceTypeBundle()

        when {
            bundle.isBlueBird() -> {
                params.estMin = bundle.fare?.estimationMin.orZero()
                params.estMax = bundle.fare?.estimationMax.orZero()
                if (bundle.isBluebirdFixedPrice()) {
                    params.fixBB = bundle.fare?.fixed.orZero()
                }
            }
            bundle.isSilverBird() -> {
                params.estMinSB = bundle.fare?.estimationMin.orZero()
                params.estMaxSB = bundle.fare?.estimationMax.orZero()
                if (bundle.isSilverbirdFixedPrice()) {
                    params.fixSB = bundle.fare?.fixed.orZero()
                }
            }
            bundle.isGoldenBird() -> {
                params.fixGB = bundle.fare?.finalFare.orZero()
            }
        }

        eventHelper?.apply {
            this.rideAdvanceScheduleLandingEvent(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }
    }

    /**
     * CLEVERTAP and GOOGLEANALYTICS receive the same lat,long text built from the two strings.
     */
    fun trackInfoOutletDisplayEvent(
        latitude: String,
        longitude: String,
        infoOutlet: Boolean,
        infoOutletDescription: String?
    ) {
        eventHelper?.apply {
            this.infoOutletDisplayEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                    latlong = "$latitude,$longitude"
                ))
        }

        eventHelper?.apply {
            this.infoOutletDisplayEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    latlong = "$latitude,$longitude"
                ))
        }
    }

    fun trackInfoOutletClickedEvent() {
        eventHelper?.apply {
            this.infoOutletClickedEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams())
        }

        eventHelper?.apply {
            this.infoOutletClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
        }
    }

    fun trackInfoOutletWebPageStatusEventEvent(status: Boolean, errorMessage: String?) {
        eventHelper?.apply {
            this.infoOutletWebPageStatusEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams())
        }

        eventHelper?.apply {
            this.infoOutletWebPageStatusEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
        }
    }

    /**
     * Runs on the IO dispatcher, so results go through postValue. Any failure posts null, which
     * replaces a previously posted area.
     */
    fun getScheduleArea(orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = getScheduleAreaUseCase.invoke(orderId)) {
                is NetworkResponse.Success -> scheduleAreaLiveData.postValue(response.body.data)
                is NetworkResponse.Error -> scheduleAreaLiveData.postValue(null)
                else -> scheduleAreaLiveData.postValue(null)
            }
        }
    }

    /**
     * Reads the order from the current widget value and sends its id and service id; a null at any
     * step makes the call do nothing.
     */
    fun trackRideViewFreeUpgradeBannerEvent() {
        widgetData.value?.apply {
            val data = this.data
            if (data != null) {
                val order = data.orderDetail
                order?.apply {
                    eventHelper?.apply {
                        this.rideViewFreeUpgradeBannerEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                                orderID = order.orderId.orZero(),
                                serviceTypeId = order.takeServiceId().toString()
                            ))
                    }
                }
            }
        }
    }
}
