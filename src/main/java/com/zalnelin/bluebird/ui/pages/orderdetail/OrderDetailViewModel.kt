package com.zalnelin.bluebird.ui.pages.orderdetail

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zalnelin.bluebird.data.order.models.OrderDisplay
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
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.TripUpgradePopupCache
import com.zalnelin.bluebird.utils.WidgetLiveData
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper

open class OrderDetailViewModel(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val getOrderStateUseCase: GetOrderStateUseCase,
    private val updateFeedbackRatingUseCase: UpdateFeedbackRatingUseCase,
    private val getCancellationFeeUseCase: GetCancellationFeeUseCase,
    private val getShareTripUseCase: GetShareTripUseCase,
    private val getFileResourceUseCase: GetFileResourceUseCase,
    private val getAdsOnUseCase: GetAdsOnUseCase,
    private val checkOrderStateChangedUseCase: CheckOrderStateChangedUseCase,
    private val retryOrderUseCase: RetryOrderUseCase,
    private val reordersUseCase: ReordersUseCase,
    private val e2CUseCase: E2CUseCase,
    private val addTipsUseCase: AddTipsUseCase,
    private val checkTippingUseCase: CheckTippingUseCase,
    private val getGoldenbirdEtaUseCase: GetGoldenbirdEtaUseCase,
    private val getFeedbackUseCase: GetFeedbackUseCase,
    private val getRescheduleOrderUseCase: GetRescheduleOrderUseCase,
    private val getRescheduleConfirmInfoUseCase: RescheduleConfirmInfoUseCase,
    private val submitRescheduleUseCase: SubmitRescheduleUseCase,
    private val validateTimezoneUseCase: ValidateTimezoneUseCase,
    private val getRetryOrderTextUseCase: GetRetryOrderTextUseCase,
    private val getInfoOutletUseCase: GetInfoOutletUseCase,
    private val getScheduleAreaUseCase: GetScheduleAreaUseCase
) : BaseViewModel() {

    var eventHelper: TrackingEventHelper? = null
        private set
    private var tripUpgradePopupOrderId: String? = null
    var tripUpgradePopupOverlay: OrderDisplay.PopupOverlay? = null
        private set

    private var cycleCountRetryOrder: Int? = null
    var isOrderDetailProcessing = false

    private var lastOrderStateResponse: GRPCUtils.GRPCResponse? = null

    /**
     * Until initPage runs, the order id is 0 and the product is UNKNOWN, so anything read before
     * that sees these placeholders.
     */
    var orderParam = OrderDetailParam(0L, ProductEnum.UNKNOWN)
        private set
    /**
     * The widget starts with isInitialized false and is tagged as coming from the order detail
     * page.
     */
    open val widgetData = WidgetLiveData(
        OrderDetailWidgetParam(
            isInitialized = false,
            argTag = "ARG_FROM_ORDER_DETAIL_PAGE"
        )
    )

    val ratingLiveData = PostLiveData()
    val selectedFeedbackLiveData = MutableLiveData<String>()
    val otherFeedbackLiveData = MutableLiveData<String>()
    /**
     * The tip amount starts at 0.0 until the user picks a value.
     */
    val driverTip = ProLiveData(0.0)

    val updateFeedbackLiveData = PostLiveData()

    val getCancellationFeeLiveData = PostLiveData()
    val shareTripUrlLiveData = PostLiveData()
    val getFileResourceLiveData = PostLiveData()
    val getFileResourceRescheduleLiveData = PostLiveData()
    val errorResourceFetcher = PostLiveData()
    val onGetOrderInitialSuccess = PostLiveData()

    /**
     * This starts at false so observers get a defined value before any tipping check finishes.
     */
    var isExtendedTippingLiveData = MutableLiveData<Boolean>().apply { value = false }
        private set
    /**
     * This starts at false so the tipping UI has a value before any update.
     */
    var isOldTip = MutableLiveData<Boolean>().apply { value = false }
        private set

    val failedTippingLiveData = PostLiveData()
    val rescheduleConfirmInfoLiveData = PostLiveData()
    val submitRescheduleOrderLiveData = PostLiveData()
    val orderTimeOutTextLiveData = PostLiveData()
    val cancelOrderConfirmationBottomSheet = PostLiveData()

    val scheduleAreaLiveData = PostLiveData()
    val scheduleDate = PostLiveData()

    val showRetryOrderGoldenBirdRideModal = ActionLiveData()
    val showReOpenOrderModal = ActionLiveData()
    val showCancellationReasonModal = ActionLiveData()
    val showCancelOrderModal = ActionLiveData()
    val onSuccessTippingLiveData = ActionLiveData()
    val showRetryOrderModal = ActionLiveData()
    val showTripUpgradedModal = ActionLiveData()

    /**
     * This starts at UNKNOWN so the first real order state always differs from it.
     */
    var lastState: OrderStateEnum = OrderStateEnum.UNKNOWN
    private var lastTitle: String? = null

    val feedbackLiveData = MutableLiveData<String>()

    // start findingFleet
    var findingFleetTitle: String? = null
    var findingFleetDescription: String? = null
    var isInfoOutletProcessed = false
    var infoOutletLink: String? = null
    /**
     * This is open with a protected setter, so only subclasses can switch the page into live
     * tracking destination mode.
     */
    open var isLiveTrackingDestinationPage: Boolean = false
        protected set

    companion object {
        /**
         * These live in the companion object, so they are shared by every instance of this view
         * model and outlive any single page for as long as the process runs.
         */
        private var ratingMemcached: Float? = null
        private var selectedFeedbackMemcached: String? = null
        private var otherFeedbackMemcached: String? = null
    }

    /**
     * Any exception while building the intent returns null instead of throwing, so callers must
     * handle a null intent.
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
     * This does nothing while tripUpgradePopupOrderId is null, so nothing is recorded unless an
     * order id has been set.
     */
    fun onTripUpgradePopupShown() {
        // remember that the popup was already shown for this order
        tripUpgradePopupOrderId?.let { TripUpgradePopupCache.markShown(it) }
    }

    /**
     * orderParam is assigned first because getFeedback and checkEligibleReschedule both read it
     * right after.
     */
    fun initPage(param: OrderDetailParam) {
        orderParam = param
        // copy() keeps the other widget fields, such as argTag. If the current data is null it
        // stays null, so hasBackStack and isSwipeAble are not applied.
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

}
