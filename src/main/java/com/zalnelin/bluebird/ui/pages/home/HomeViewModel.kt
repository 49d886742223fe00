package com.zalnelin.bluebird.ui.pages.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.campaignlocation.SaveCurrentLocationUseCase
import com.zalnelin.bluebird.domain.cloudstorage.GetCovidProtocolListUseCase
import com.zalnelin.bluebird.domain.cloudstorage.GetHomeWidgetUseCase
import com.zalnelin.bluebird.domain.common.GetHomeServicesUseCase
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.fileresourcemarketing.GetFileResourceMarketingUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.domain.loyalty.GetPointAndTierUseCase
import com.zalnelin.bluebird.domain.order.DeleteHomeRatingOrderUseCase
import com.zalnelin.bluebird.domain.order.GetHomeLastOrderUseCase
import com.zalnelin.bluebird.domain.order.GetHomeRateOrderUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.domain.order.UpdateFeedbackRatingUseCase
import com.zalnelin.bluebird.domain.payment.ChangeDefaultPaymentUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.promo.GetLocationUseCase
import com.zalnelin.bluebird.domain.streethailing.GetJoinedFeatureEligibleUseCase
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import kotlinx.coroutines.Job

class HomeViewModel(
        private val context: Context,
        private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
        private val getHomeServicesUseCase: GetHomeServicesUseCase,
        private val getHomeRateOrderUseCase: GetHomeRateOrderUseCase,
        private val deleteHomeRatingOrderUseCase: DeleteHomeRatingOrderUseCase,
        private val getHomeLastOrderUseCase: GetHomeLastOrderUseCase,
        private val getHomeWidgetUseCase: GetHomeWidgetUseCase,
        private val getCovidProtocolListUseCase: GetCovidProtocolListUseCase,
        private val reordersUseCase: ReordersUseCase,
        private val updateFeedbackRatingUseCase: UpdateFeedbackRatingUseCase,
        private val changeDefaultPaymentUseCase: ChangeDefaultPaymentUseCase,
        private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase,
        private val getPointAndTierUseCase: GetPointAndTierUseCase,
        private val getFileResourceUseCase: GetFileResourceUseCase,
        private val saveCurrentLocationUseCase: SaveCurrentLocationUseCase,
        private val getJoinedFeatureEligibleUseCase: GetJoinedFeatureEligibleUseCase,
        private val orderDetailUseCase: GetOrderDetailUseCase,
        private val getLocationUseCase: GetLocationUseCase,
        private val getTripUseCase: GetTripUseCase,
        private val getFileResourceMarketingUseCase: GetFileResourceMarketingUseCase
) : BaseViewModel() {

    /**
     * These fields belong to the class, not to one instance, so every HomeViewModel shares them
     * and they outlive a recreated screen.
     */
    companion object {
        var listService: List<Any> = emptyList()
        var payments: MutableList<PaymentMethod> = ArrayList()
        var selectedPaymentMethod: PaymentMethod? = null
    }

    private var reorderJob: Job? = null
    private var navigateFavoriteLocation: Job? = null

    // Data's
    lateinit var eventHelper: TrackingEventHelper
    val showWelcomeModal = ActionLiveData()
    /**
     * Starts from whatever PreOrder.paymentMethod holds when this ViewModel is created.
     */
    val paymentMethod = ProLiveData(PreOrder.paymentMethod)
    var paymentMethods = MutableLiveData<Any>()
        private set
    var selectedPaymentMethodNone = MutableLiveData<Any>()
        private set
    /**
     * Starts true so the service items respond to taps before anything is posted.
     */
    var adapterClickable = MutableLiveData<Any>().apply { value = true }
        private set
    var serviceItemsLiveData = ProLiveData<List<Any>>(listOf())
        private set
    /**
     * Must be assigned before first use, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var myLocationLiveData : MyLocationLiveData
    var activeOrderLiveData = PostLiveData<Any>()
        private set
    var hideActiveOrderLiveData = ActionLiveData()
        private set
    var rateOrderLiveData = PostLiveData<Any?>()
        private set
    var lastOrdersLiveData = PostLiveData<Any>()
        private set
    var savedLocationLiveData = ProLiveData<Any?>(null)
        private set
    var pointAndTierLiveData = PostLiveData<Any>()
        private set
    var streetHailingLiveData = PostLiveData<Any>()
        private set
    var callCentersLiveData = ProLiveData<List<Any>>(listOf())
        private set
    var homeWidgetItemsLiveData = ProLiveData<List<Any>>(listOf())
        private set
    val covidTitleLiveData = PostLiveData<Any>()
    val shareTripUrlLiveData = PostLiveData<Pair<Any, String>?>()
    val shareTripErrorMessageLiveData = PostLiveData<Pair<String, Boolean>>()
    val showEZPointCoachMarkLiveData = ActionLiveData()
    val showEZPayCoachMarkLiveData = ActionLiveData()
    val showCorporateCoachMarkLiveData = ActionLiveData()
    val showWelcomeCorporateModalLiveData = ActionLiveData()
    val showCorporateHasActiveCoachMarkLiveData = ActionLiveData()
    val showStreetHailingCoachMarkLiveData = ActionLiveData()
    val showSubscriptionCoachMarkLiveData = ActionLiveData()
    val getFileResourceLiveData = PostLiveData<Any>()
    val onSuccessHideRatingOrdersLiveData = ActionLiveData()
    private val showWelcomeSchoolBusModalLiveData = ActionLiveData()
    val showSchoolBusCoachMarkLiveData = ActionLiveData()
    val showSchoolBusOnAvailable = ActionLiveData()
    val marketingMetaLiveData = PostLiveData<Any?>()
    var hideWidgetCustomMarketingWebviewLiveData = ActionLiveData()
        private set

    // Loading
    var user: User? = UserUtil.getUser()
    /**
     * Starts true so the point and tier area shows as loading until a result arrives.
     */
    val pointAndTierLoadingLiveData = ProLiveData(true)

    var bannerItemsLiveData = ProLiveData<List<Any>>(listOf())
        private set
    var newsItemsLiveData = ProLiveData<List<Any>>(listOf())
        private set

    // Cross sell Live Data
    var crossSellBannerLiveData = PostLiveData<Any>()
        private set

    //Gamification
    val gamificationWidgetLiveData = PostLiveData<Any>()

    //Passport
    val passportEndYearWidgetLiveData = PostLiveData<Any?>()

    //Marketing Webview
    val customMarketingWebviewWidgetLiveData = PostLiveData<Any>()

    /**
     * Reads the shared list, so a list filled by an earlier instance counts as non-empty here too.
     */
    fun isEmptyListService(): Boolean = listService.isEmpty()

    /**
     * Hands back the shared list object itself as a read-only List, so callers see later additions
     * made through payments.
     */
    fun getListPayments(): List<PaymentMethod> = payments

    fun getSelectedPayment(): PaymentMethod? = selectedPaymentMethod

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        // A null event or null payload matches no branch and is ignored, as is any payload type
        // not listed.
        when (val data = data?.data) {
            is EventBusData.PushNotification -> {
                // A push may change order state, so all order-related sections reload.
                refreshOrders()
            }
            is EventBusData.MarketingCustomWebViewCallback -> {
                // The tracking event is sent before the widget is hidden.
                trackingTriggerCustomMarketingWebviewEvent()
                hideWidgetCustomMarketingWebviewLiveData.postAction()
            }
            is EventBusData.CTNativeDisplay -> {
                handlingNativeDisplayCT((data as EventBusData.CTNativeDisplay).data)
            }
        }
    }

    /**
     * Four independent loads; the saved location is refreshed together with the orders.
     */
    fun refreshOrders() {
        getActiveOrders()
        getRateOrder()
        getLastOrders()
        getSavedLocation()
    }

    /**
     * The COVID protocol list loads only on first setup, not on refresh.
     */
    fun initPage() {
        getCovidProtocolList()
    }

    /**
     * Only the widget list reloads here, while orders reload through refreshOrders.
     */
    fun refreshPage() {
        getHomeWidgetList()
    }
}
