/*
 * Backs the home page by fetching payment methods, service tiles, orders, favorite places, loyalty
 * data, widgets and campaign content through injected use cases and SDK features, and publishing
 * each result on its own LiveData for the page to observe. refreshHomeContent starts these loads
 * as separate coroutines with no ordering between them. The payment path is the exception: it runs
 * checkPayments, then prosesPaymentsData, then updatePaymentMethod, which finally re-fetches the
 * service tiles. Coach marks and welcome modals form a chain gated by flags read and set through
 * toggleNavigationUserStateUseCase, so which mark appears depends on which earlier ones are
 * already marked. The companion object holds the last service list and payment state across
 * instances, next to global holders such as PreOrder, StateUtil and CampaignLocationUtil, and
 * setTrackingEventHelper and initLocation must run before the tracking methods and
 * myLocationLiveData are used.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.belnolin.my.sdk.foundation.feature.order.widget.homeActiveOrders.MFDHomeActiveOrdersWidget
import com.zalnelin.bluebird.data.order.models.HomeLastOrder
import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationDataResponse
import com.zalnelin.bluebird.data.streethailing.models.JoinedFeatureEligibleResponse
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.data.cloudstorage.models.HomeWidget
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.ui.holders.HomeBannerHolder
import com.zalnelin.bluebird.ui.holders.HomeNewsHolder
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
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.ui.holders.HomeServiceHolder
import com.zalnelin.bluebird.utils.constant.type.PageEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isPaymentMethodSame
import kotlinx.coroutines.delay
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.foundation.feature.order.MFDOrderFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.data.order.models.HomeRateOrder
import com.zalnelin.bluebird.utils.TripUpgradePopupCache
import com.zalnelin.bluebird.utils.extension.isCash
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.zalnelin.bluebird.data.cloudstorage.models.CovidProtocolResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import javax.inject.Inject
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyStateEnum
import android.location.Location
import android.webkit.CookieManager
import android.webkit.WebStorage
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.promo.models.HomeNativeDisplayWidget
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.utils.CampaignLocationUtil
import com.zalnelin.bluebird.utils.FTUEUtils
import com.zalnelin.bluebird.utils.extension.getNewsList
import com.zalnelin.bluebird.utils.extension.getTopBannerList
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.updateLocationCT
import com.zalnelin.bluebird.utils.library.trackingevent.event.launchBannerRecommendationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.fetchingLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.triggerEndYearPassportEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.getBannerCrossSellEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeTopBannerClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeClickCall
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.triggerGamificationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.gamificationClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.detailPromoEvent
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.clevertap.android.sdk.isNotNullAndBlank
import com.haroldadmin.cnradapter.NetworkResponse.NetworkError
import com.haroldadmin.cnradapter.NetworkResponse.ServerError
import com.haroldadmin.cnradapter.NetworkResponse.Success
import com.haroldadmin.cnradapter.NetworkResponse.UnknownError
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeRecommendationClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeRecommendationClicked2Event
import java.util.Date
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeAddPaymentClickAddEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeAddPaymentClickLaterEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeAddPaymentLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeClickFavoriteLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeScreenEvent
import java.util.Calendar

/**
 * All collaborators come in through the constructor. Only updateFeedbackRatingUseCase is public;
 * the rest are used inside this class, mostly from coroutines launched on viewModelScope, so their
 * work is cancelled when the view model is cleared.
 */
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
        val updateFeedbackRatingUseCase: UpdateFeedbackRatingUseCase,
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
     * Values here belong to the class rather than an instance, so they are shared by every
     * HomeViewModel and outlive a single view model while the process lives. This lets a recreated
     * page show the last known tiles and payments at once.
     */
    companion object {
        /**
         * Last successful service tile list. getHomeServices posts it before the network call so
         * tiles appear immediately, and replaces it only on a successful reply.
         */
        var listService: List<HomeServiceHolder.Item> = emptyList()
        /**
         * Replaced wholesale by checkPayments and updatePaymentMethod rather than edited in place.
         * getListPayments hands out this same list object.
         */
        var payments: MutableList<PaymentMethod> = ArrayList()
        /**
         * Set only by updatePaymentMethod. checkPayments shows it as the current method while the
         * fresh list loads.
         */
        var selectedPaymentMethod: PaymentMethod? = null
    }

    /**
     * Holds the running reorder so that reorder can refuse a second one and cancelReorder can stop
     * it.
     */
    private var reorderJob: Job? = null
    /**
     * Same guard as reorderJob, but for onTapSavedLocation, so rapid taps on a favorite place
     * start only one navigation.
     */
    private var navigateFavoriteLocation: Job? = null

    // Data's
    lateinit var eventHelper: TrackingEventHelper
    /**
     * Posted by checkWelcomeModalVisibility when the welcome flag is unset and the user has no
     * non-cash payment method.
     */
    val showWelcomeModal = ActionLiveData()
    /**
     * Starts with whatever method PreOrder already holds when the view model is built.
     * updatePaymentMethod and checkPayments change it later.
     */
    val paymentMethod = ProLiveData(PreOrder.paymentMethod)
    var paymentMethods = MutableLiveData<List<PaymentMethod>>()
        private set
    /**
     * Set to true by prosesPaymentsData when the fetched payment list is empty; this class never
     * sets it back to false.
     */
    var selectedPaymentMethodNone = MutableLiveData(false)
        private set
    var adapterClickable = MutableLiveData<Boolean>().apply { value = true }
        private set
    var serviceItemsLiveData = ProLiveData<List<HomeServiceHolder.Item>>(listOf())
        private set
    /**
     * Created by initLocation; reading it before that call throws, because it is lateinit.
     */
    lateinit var myLocationLiveData : MyLocationLiveData
    /**
     * Filled from the second callback of MFDOrderFeature.getHomeActiveOrders; a value of another
     * type becomes null through the safe cast.
     */
    var activeOrderLiveData = PostLiveData<MFDHomeActiveOrdersWidget?>()
        private set
    var hideActiveOrderLiveData = ActionLiveData()
        private set
    /**
     * On a failed request getRateOrder posts an empty HomeRateOrder instead of null, so observers
     * still receive a value.
     */
    var rateOrderLiveData = PostLiveData<HomeRateOrder?>()
        private set
    var lastOrdersLiveData = PostLiveData<List<HomeLastOrder>>()
        private set
    /**
     * Stays null until getSavedLocation has run once.
     */
    var savedLocationLiveData = ProLiveData<List<MACFavoritePlace>?>(null)
        private set
    /**
     * Set to null on a failed request so the page can drop stale points;
     * pointAndTierLoadingLiveData brackets the request.
     */
    var pointAndTierLiveData = PostLiveData<GetPointAndTierInformationDataResponse?>()
        private set
    var streetHailingLiveData = PostLiveData<JoinedFeatureEligibleResponse?>()
        private set
    var callCentersLiveData = ProLiveData<List<CallCenterCity>>(listOf())
        private set
    var homeWidgetItemsLiveData = ProLiveData<List<HomeWidget>>(listOf())
        private set
    /**
     * Carries only the content part of the covid protocol response, posted by
     * getCovidProtocolList.
     */
    val covidTitleLiveData = PostLiveData<CovidProtocolResponse.LanguageTypeCovidProtocol>()
    val shareTripUrlLiveData = PostLiveData<String?>()
    val shareTripErrorMessageLiveData = PostLiveData<String?>()
    val showEZPointCoachMarkLiveData = ActionLiveData()
    val showEZPayCoachMarkLiveData = ActionLiveData()
    val showCorporateCoachMarkLiveData = ActionLiveData()
    val showWelcomeCorporateModalLiveData = ActionLiveData()
    val showCorporateHasActiveCoachMarkLiveData = ActionLiveData()
    val showStreetHailingCoachMarkLiveData = ActionLiveData()
    val showSubscriptionCoachMarkLiveData = ActionLiveData()
    /**
     * Posted by getUrlMicrosite only when the returned resource has a non-blank url.
     */
    val getFileResourceLiveData = PostLiveData<FileResourceResponse>()
    val onSuccessHideRatingOrdersLiveData = ActionLiveData()
    private val showWelcomeSchoolBusModalLiveData = ActionLiveData()
    val showSchoolBusCoachMarkLiveData = ActionLiveData()
    /**
     * Posted by getHomeServices when a school bus tile is present and the rules in that method
     * hold.
     */
    val showSchoolBusOnAvailable = ActionLiveData()
    val marketingMetaLiveData = PostLiveData<FileResourceMarketingResponse?>()
    /**
     * Posted when a marketing custom webview callback arrives through the event bus.
     */
    var hideWidgetCustomMarketingWebviewLiveData = ActionLiveData()
        private set

    // Loading
    var user: User? = UserUtil.getUser()
    /**
     * Starts true so the points area shows as loading before the first getPointAndTier finishes.
     */
    val pointAndTierLoadingLiveData = ProLiveData(true)

    /**
     * Fed by handlingNativeDisplayCT from top_banner units.
     */
    var bannerItemsLiveData = ProLiveData<List<HomeBannerHolder.Item>>(listOf())
        private set
    var newsItemsLiveData = ProLiveData<List<HomeNewsHolder.Item>>(listOf())
        private set

    // Cross sell Live Data
    var crossSellBannerLiveData = PostLiveData<MutableList<NativeDisplayUnit>>()
        private set

    //Gamification
    val gamificationWidgetLiveData = PostLiveData<HomeNativeDisplayWidget.Gamification>()

    //Passport
    val passportEndYearWidgetLiveData = PostLiveData<HomeNativeDisplayWidget.PassportEndYear>()

    //Marketing Webview
    val customMarketingWebviewWidgetLiveData = PostLiveData<HomeNativeDisplayWidget.CustomMarketingWebview>()

    /**
     * Reads the shared companion list, so it reports what any instance last cached, not just this
     * one.
     */
    fun isEmptyListService(): Boolean = listService.isEmpty()

    fun getListPayments(): List<PaymentMethod> = payments

    fun getSelectedPayment(): PaymentMethod? = selectedPaymentMethod

    /**
     * Routes event bus messages: a push notification reloads the order-related widgets, a
     * marketing webview callback tracks the event and hides that widget, and a native display
     * message is split by category. Other payload types are ignored.
     */
    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        // The inner data shadows the parameter and is the payload carried inside the EventBusData;
        // a null parameter matches no branch.
        when (val data = data?.data) {
            is EventBusData.PushNotification -> {
                refreshOrders()
            }
            is EventBusData.MarketingCustomWebViewCallback -> {
                trackingTriggerCustomMarketingWebviewEvent()
                hideWidgetCustomMarketingWebviewLiveData.postAction()
            }
            is EventBusData.CTNativeDisplay -> {
                handlingNativeDisplayCT((data as EventBusData.CTNativeDisplay).data)
            }
        }
    }

    /**
     * Each call launches its own coroutine, so the four loads run concurrently and finish in any
     * order.
     */
    fun refreshOrders() {
        getActiveOrders()
        getRateOrder()
        getLastOrders()
        getSavedLocation()
    }

    fun initPage() {
        getCovidProtocolList()
    }

    fun refreshPage() {
        getHomeWidgetList()
    }


    /**
     * The loading widget is shown only when no widgets are cached yet, so a refresh keeps the old
     * widgets on screen until the new list lands.
     */
    fun getHomeWidgetList() {
        viewModelScope.launch {
            if (homeWidgetItemsLiveData.value.orEmpty().isEmpty()) {
                showLoadingWidget()
            }

            // Keeps only widgets whose Android platform flag is true and orders them by sort.
            // Example: sorts 3, 1 and 2 with the Android flag off on 2 give the widgets with sort
            // 1 then 3. This use case returns the list directly, so there is no error branch here.
            getHomeWidgetUseCase()
                .filter { it.platform?.android.orFalse() }
                .sortedBy { it.sort }
                .let { homeWidgetItemsLiveData.value = it }
        }
    }

    /**
     * Every call below launches its own coroutine or returns at once, so hideLoadingWidget runs
     * right after the loads start, not after they finish. clearCache then wipes WebView cookies
     * and storage on every refresh.
     */
    fun refreshHomeContent(
        language: String,
        coordinate: MPLCoordinate
    ) {
        checkPayments(language, coordinate)
        getDefaultHomeServices(language, coordinate)
        getActiveOrders()
        getRateOrder()
        getLastOrders()
        getSavedLocation()
        getPointAndTier()
        hideLoadingWidget()
        clearCache()
    }

    /**
     * Public entry to the private getHomeServices, used by updatePaymentMethod after a payment
     * change.
     */
    fun updateHomeServices(language: String, coordinate: MPLCoordinate) =
        getHomeServices(language, coordinate)

    fun getDefaultHomeServices(language: String, coordinate: MPLCoordinate) {
        viewModelScope.launch {
            getHomeServices(language, coordinate)
        }
    }

    /**
     * Posts the cached companion list first, then fetches fresh tiles for the coordinate. Server,
     * network and unknown errors go to the base class's error LiveData and leave the cached tiles
     * shown; any other response kind clears the tiles.
     */
    private fun getHomeServices(language: String, coordinate: MPLCoordinate) {
        viewModelScope.launch {
            if (listService.isNotEmpty()) {
                serviceItemsLiveData.postIfChanged(listService)
            }

            when (val homeServiceResponse = getHomeServicesUseCase.invoke(coordinate)) {
                is NetworkResponse.Success -> {
                    // Keeps tiles marked visible for Android, orders them by sort and maps them
                    // with the page language. Example: tiles with sort 2 and 1 where only the
                    // first is visible leave one tile.
                    homeServiceResponse.body.data.orEmpty()
                        .filter { it.multiplatform?.android?.visibility.orFalse() }
                        .sortedBy { it.sort }
                        .map { it.toServiceWidgetItem(language) }
                        .apply {
                            // Offer the school bus page once any of the other modals has been seen
                            firstOrNull { it.target == PageEnum.SCHOOLBUSTRACKER.route }
                                ?.let {
                                    if ((isWelcomeModalVisited() ||
                                            isEZPayVisited() ||
                                            isCorporateVisited()) &&
                                        !isSchoolBusVisited()
                                    ) {
                                        showSchoolBusOnAvailable.post()
                                    }
                                }
                            // The companion cache is updated before posting, so the next call
                            // starts from this list even if this instance is discarded.
                            listService = this
                            serviceItemsLiveData.postIfChanged(this)
                        }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = homeServiceResponse.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = homeServiceResponse.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value =
                        GenericErrorResponse.errorByCode(homeServiceResponse.code)
                }
                else -> serviceItemsLiveData.postIfChanged(listOf())
            }
        }
    }

    /**
     * The two modal checks run in their own coroutines on the current list. An empty list sets
     * selectedPaymentMethodNone and leaves PreOrder untouched. Otherwise the default method is
     * chosen, or the first one when none is default. Example: Cash, then Card marked default,
     * selects Card; with no default, Cash is selected.
     */
    fun prosesPaymentsData(language: String, coordinate: MPLCoordinate) {
        checkWelcomeModalVisibility(payments)
        checkCorporatePaymentModalVisibility(payments)
        paymentMethods.value = payments
        payments.toMutableList().let {
            if (it.isEmpty()) {
                selectedPaymentMethodNone.value = true
                // Because let is inline, this return leaves prosesPaymentsData itself, not just
                // the lambda.
                return
            }

            updatePaymentMethod(
                it.firstOrNull { payment -> payment.isDefaultPayment() } ?: it.first(),
                language,
                coordinate
            )
        }
    }

    /**
     * Order matters here. The default is changed through the use case, whose result is not
     * checked, and then the local list is realigned. The choice is then published to this page,
     * the companion, PreOrder and PaymentUtil. Last, the service tiles are re-fetched for the new
     * method.
     */
    fun updatePaymentMethod(
        paymentMethod: PaymentMethod,
        language: String,
        coordinate: MPLCoordinate
    ){

        viewModelScope.launch {
            changeDefaultPaymentUseCase(paymentMethod)
            paymentMethods.value = realignmentLocalPayments(paymentMethod)
            this@HomeViewModel.paymentMethod.postValue(paymentMethod)
            selectedPaymentMethod = paymentMethod
            // payments becomes a fresh mutable copy of the realigned list, keeping the companion
            // in step with what the page shows.
            paymentMethods.value?.toMutableList()?.also {
                payments = it
            }
            PreOrder.updatePaymentMethod(paymentMethod)
            PaymentUtil.selected = paymentMethod
            updateHomeServices(language, coordinate)
        }
    }

    /**
     * Rewrites default flags against the chosen method using isPaymentMethodSame. isDefault is
     * recomputed on every item. Only the group matching the chosen method's kind gets
     * isDefaultPersonal or isDefaultCorporate recomputed, and the other group keeps its flags.
     * Example: CorpA, Cash, Card with Card chosen gives isDefault only on Card, and
     * isDefaultPersonal false on Cash and true on Card. CorpA keeps its corporate flag, and the
     * returned order is Cash, Card, CorpA.
     */
    fun realignmentLocalPayments(paymentMethod: PaymentMethod): List<PaymentMethod> {
        val tempPaymentMethod : List<PaymentMethod> =
            (paymentMethods.value ?: listOf()).map {
            it.copy(isDefault = it.isPaymentMethodSame(paymentMethod))
        }
        var corporatePayment = tempPaymentMethod.filter { it.isCorporatePayment() }
        var nonCorporatePayment  = tempPaymentMethod.filter { !it.isCorporatePayment() }
        if (!paymentMethod.isCorporatePayment()) {
            nonCorporatePayment = nonCorporatePayment.map {
                it.copy(isDefaultPersonal = it.isPaymentMethodSame(paymentMethod))
            }
        }

        if (paymentMethod.isCorporatePayment()) {
            corporatePayment = corporatePayment.map {
                it.copy(isDefaultCorporate = it.isPaymentMethodSame(paymentMethod))
            }
        }

        // Non-corporate methods always come first in the result, whatever the input order was.
        return  nonCorporatePayment + corporatePayment
    }

    fun checkPayments(language: String, coordinate: MPLCoordinate){
        viewModelScope.launch{
            // show the cached payments while the fresh list loads
            if(payments.isNotEmpty() && selectedPaymentMethod != null) {
                // Uses a copy, so the clear of payments a moment later does not empty the list the
                // page is showing.
                paymentMethods.value = payments.toList()
                paymentMethod.value = selectedPaymentMethod
            }
            // Waits 500 ms before clearing and refetching; the fetched list then goes through
            // prosesPaymentsData. A failed fetch yields an empty list, which ends in
            // selectedPaymentMethodNone being set.
            delay(500)
            payments.clear()
            payments = getPayments().toMutableList()
            prosesPaymentsData(language, coordinate)
        }
    }

    /**
     * Shows the corporate welcome modal only when the welcome or EZPay flag is set, the list is
     * non-empty, it holds a corporate method, and the corporate flag is unset; it then stops.
     * Otherwise an unset corporate flag sets the close-app counter to 2, and a set EZPay flag
     * continues to the EZPoint chain. Example: welcome set, corporate unset, no corporate method
     * leads to the counter being set, then EZPoint only if EZPay is set.
     */
    fun checkCorporatePaymentModalVisibility(list: List<PaymentMethod>) {
        viewModelScope.launch {
            val shouldShowCorporateModal = !isCorporateVisited()
            val shouldShowWelcomeOrEZPayModal = isWelcomeModalVisited() || isEZPayVisited()

            if (shouldShowWelcomeOrEZPayModal && list.isNotEmpty()) {
                val hasCorporatePayment = list.any { it.isCorporatePayment() }

                if (hasCorporatePayment && shouldShowCorporateModal) {
                    showWelcomeCorporateModalLiveData.postAction()
                    return@launch
                }
            }

            if (shouldShowCorporateModal) {
                StateUtil.setCloseAppCounting(2)
            }

            if (isEZPayVisited()) {
                getNavigationUserForEZPoint()
            }
        }
    }

    /**
     * With EZPay already marked, the check moves on to the corporate step using the companion
     * payment list; otherwise the EZPay coach mark is attempted.
     */
    fun checkEZPayNavigationVisibility() {
        viewModelScope.launch {
            if (isEZPayVisited()) {
                checkCorporatePaymentModalVisibility(payments)
            } else {
                getNavigationUserForEZPay()
            }
        }
    }

    /**
     * Any non-success reply, and a success with no data, give an empty list; the error is not
     * reported to the page.
     */
    private suspend fun getPayments(): List<PaymentMethod> =
        when (val responsePayment = getPaymentMethodsUseCase()) {
            is NetworkResponse.Success -> {
                responsePayment.body.data ?: listOf()
            }
            else -> {
                listOf()
            }
        }


    /**
     * The welcome modal appears only when its flag is unset and no payment method is non-cash.
     * Example: only Cash shows it, Cash plus Card does not, and an empty list shows it too.
     */
    fun checkWelcomeModalVisibility(list: List<PaymentMethod>) {
        viewModelScope.launch {
            if (!isWelcomeModalVisited()) {
                val nonCashList = list.filter { !it.isCash() }
                if (nonCashList.isEmpty()) {
                    showWelcomeModal.postAction()
                }
            }
        }
    }

    /**
     * Passes three callbacks to the SDK: the first clears TripUpgradePopupCache and hides the
     * active order widget, the second posts the widget, and the third does nothing. The launched
     * Job is returned.
     */
    fun getActiveOrders() = viewModelScope.launch {
        MFDOrderFeature.getHomeActiveOrders({
            TripUpgradePopupCache.clear()
            hideActiveOrderLiveData.postAction()
        }, {
            activeOrderLiveData.postValue(it as? MFDHomeActiveOrdersWidget)
        }, {

        })
    }

    /**
     * A success whose data is null still posts null; only non-success replies post the empty
     * HomeRateOrder.
     */
    fun getRateOrder() {
        viewModelScope.launch {
            val response = getHomeRateOrderUseCase.invoke()
            if (response is NetworkResponse.Success)
                rateOrderLiveData.value = response.body.data
            else
                rateOrderLiveData.value = HomeRateOrder()
        }
    }

    fun getLastOrders() {
        viewModelScope.launch {
            // The use case returns the list directly, with no network result wrapper to inspect.
            lastOrdersLiveData.value = getHomeLastOrderUseCase.invoke()
        }
    }

    fun getSavedLocation() {
        viewModelScope.launch {
            savedLocationLiveData.postValue(MACFavoritePlaceFeature.getList())
        }
    }

    /**
     * Any type other than PICKUP, not just DROP_OFF, is written as the drop-off.
     */
    fun updatePickUpOrDropOff(type: MPLPlaceType, placeModel: MPLData) {
        when (type) {
            MPLPlaceType.PICKUP -> PreOrder.updatePickUp(placeModel)
            else -> PreOrder.updateDropOff(placeModel)
        }
    }

    /**
     * Loading is set to true before the request and false after it whatever the outcome. The tier
     * is cached in UserUtil only when data is present. The street hailing flag is requested only
     * after this request completes.
     */
    fun getPointAndTier() {
        viewModelScope.launch {
            pointAndTierLoadingLiveData.postValue(true)
            val response = getPointAndTierUseCase.invoke()
            if (response is NetworkResponse.Success) {
                response.body.data?.let {
                    UserUtil.updateLastTierInfo(it)
                }
                pointAndTierLiveData.value = response.body.data
            } else {
                pointAndTierLiveData.value = null
            }
            pointAndTierLoadingLiveData.postValue(false)
            getStreetHailingFlag()
        }
    }

    fun getStreetHailingFlag() {
        viewModelScope.launch {
            // The eligibility result is copied into the stored user, when one exists, and into
            // StateUtil before it is posted, so readers of either see it by the time observers
            // fire.
            getJoinedFeatureEligibleUseCase.invoke().also {
                val user = UserUtil.getUser()
                user?.isStreetHailingFeatureEnable = it.isFeatureEnable
                if (user != null) UserUtil.update(user)
                StateUtil.setStreetHailingEligible(it.isScanEligible)
                streetHailingLiveData.postValue(it)
            }
        }
    }

    /**
     * Resets the order draft, fleet promo list and subscription. The selected promo is cleared
     * only when it was not copied by the user.
     */
    fun clearPreOrder() {
        PreOrder.delete()
        PromoListV2FleetUtil.delete()
        if (PromoUtils.getPromoCopied().not()) {
            PromoUtils.clearPromo()
        }
        SubscriptionUtils.clearSubscription()

        viewModelScope.launch {
        }
    }

    /**
     * The success body is cast to CovidProtocolResponse, and only its content is posted. An
     * unknown error maps to the general error instead of an error by code.
     */
    fun getCovidProtocolList() {
        viewModelScope.launch {
            when (val response = getCovidProtocolListUseCase()) {
                is NetworkResponse.Success -> {
                    covidTitleLiveData.postValue((response.body.data as CovidProtocolResponse).content)
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }

    /**
     * A success with a null or blank url posts nothing and reports no error.
     */
    fun getUrlMicrosite(fileResourceIdentifier: FileResourceIdentifierEnum) {
        viewModelScope.launch {
            when (val response = getFileResourceUseCase(fileResourceIdentifier)) {
                is NetworkResponse.Success -> {
                    val data = (response.body.data as FileResourceResponse)
                    if (!data.url.isNullOrBlank()) {
                        getFileResourceLiveData.postValue((data))
                    }
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
            }
        }
    }


    fun reorder(
        product: ProductEnum,
        orderId: Long,
        deviceCoordinate: MPLCoordinate,
        action: ReordersUseCase.Action,
    ) {
        // Skip while a previous reorder is still running
        if (reorderJob?.isActive.orFalse()) return
        // The job is replaced only when no earlier reorder is active. orFalse makes a missing job
        // count as inactive.
        reorderJob = viewModelScope.launch {
            reordersUseCase.invoke(deviceCoordinate, product, orderId, action = action)
        }
    }

    fun cancelReorder() {
        // Cancels the coroutine; whether the use case stops midway depends on it honoring
        // cancellation.
        reorderJob?.cancel()
    }

    /**
     * Success, or a 204 server reply, posts the hide action. Other server errors carry their body
     * to the page, and unknown errors map to the general error.
     */
    fun deleteHomeRatingOrder(orderId: Long) {
        viewModelScope.launch {
            when (val response = deleteHomeRatingOrderUseCase(orderId)) {
                is NetworkResponse.Success -> {
                    onSuccessHideRatingOrdersLiveData.postAction()
                }
                is NetworkResponse.ServerError -> {
                    // A 204 reply carries no body but still means the order was removed
                    if (response.code == 204) {
                        onSuccessHideRatingOrdersLiveData.postAction()
                    } else {
                        genericErrorLiveData.value = response.body
                    }
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    /**
     * Nothing happens until the welcome modal is marked; after that the EZPay coach mark is posted
     * 1.5 seconds later if it is still unmarked.
     */
    fun getNavigationUserForEZPay() = viewModelScope.launch {
        if (!isWelcomeModalVisited()) return@launch
        if (!isEZPayVisited()) {
            delay(1500)
            showEZPayCoachMarkLiveData.postAction()
        }
    }

    /**
     * Unlike the other coach marks, no flag is checked here, and the mark is posted after 1.5
     * seconds on every call.
     */
    fun getNavigationUserForSchoolBus() = viewModelScope.launch {
        delay(1500)
        showSchoolBusCoachMarkLiveData.postAction()
    }

    fun markEZPointBadgeClicked() {
        viewModelScope.launch {
            // Acts only while the account state is on. A marked EZPoint badge turns it off; an
            // unmarked badge leaves it on.
            if (StateUtil.getEZPointAccountState()) {
                StateUtil.setEZPointAccountState(!isEZPointBadgeClicked())
            }
        }
    }

    /**
     * Requires the welcome or EZPay flag to be set first; then shows the corporate coach mark only
     * if it is still unmarked.
     */
    fun getNavigationUserForCorporate() = viewModelScope.launch {
        if (!isWelcomeModalVisited() && !isEZPayVisited()) {
            return@launch
        }
        if (!isCorporateVisited()) {
            showCorporateCoachMarkLiveData.postAction()
        }
    }

    /**
     * Walks the chain EZPoint, street hailing, subscription and posts the first unmarked mark. The
     * second check needs only the welcome and EZPay flags, so the EZPoint mark is posted whenever
     * both are set and EZPoint is not, whatever the corporate flag. Example: welcome and EZPay set
     * with EZPoint unset gives the EZPoint mark; with EZPoint set, the EZPoint home state is
     * cleared and street hailing is tried.
     */
    fun getNavigationUserForEZPoint() = viewModelScope.launch {
        if (isWelcomeModalVisited() && isEZPayVisited() && isCorporateVisited()) {
            if (!isEZPointVisited()) {
                showEZPointCoachMarkLiveData.postAction()
                return@launch
            }
        }

        if (isWelcomeModalVisited() && isEZPayVisited()) {
            if (!isEZPointVisited()) {
                showEZPointCoachMarkLiveData.postAction()
                return@launch
            }
        }

        // Reached only when EZPoint is not shown, so the EZPoint home state is switched off before
        // moving on.
        updateStateEZPointCoachMark(false)

        if (!isStreetHailingVisited()) {
            showStreetHailingCoachMarkLiveData.postAction()
            return@launch
        }

        if (!isSubscriptionVisited()) {
            showSubscriptionCoachMarkLiveData.postAction()
            return@launch
        }
    }

    /**
     * Returns early only when none of the three earlier flags is set; any one of them lets the
     * active-corporate mark through after a 500 ms wait.
     */
    fun getNavigationUserForCorporateHasActive() = viewModelScope.launch {
        if (!isWelcomeModalVisited() && !isEZPayVisited() && !isCorporateVisited()) {
            return@launch
        }
        if (!isCorporateHasActiveVisited()) {
            delay(500)
            showCorporateHasActiveCoachMarkLiveData.postAction()
        }
    }

    /**
     * Shows at most one mark per call: street hailing first, and subscription only once street
     * hailing is marked.
     */
    fun getNavigationUserForStreetHailing() = viewModelScope.launch {
        if (!isStreetHailingVisited()) {
            showStreetHailingCoachMarkLiveData.postAction()
            return@launch
        }

        if (!isSubscriptionVisited()) {
            showSubscriptionCoachMarkLiveData.postAction()
            return@launch
        }
    }

    /**
     * Each check below passes a single key to toggleNavigationUserStateUseCase and returns its
     * Boolean; the mark functions pass the same keys with true.
     */
    suspend fun isEZPointBadgeClicked(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.ACCOUNT_EZPOINT_PROFILE_BADGE.key
        )
    }

    suspend fun isMySubscriptionBadgeClicked(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.ACCOUNT_MY_SUBSCRIPTION_PROFILE_BADGE.key
        )
    }

    suspend fun isReferralBadgeClicked(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.ACCOUNT_REFERRAL_PROFILE_BADGE.key
        )
    }

    /**
     * Uses a preference key from PreferenceKeyStateEnum instead of a ToggleNavigationUserKeyEnum
     * key.
     */
    suspend fun isSettingBadgeClicked(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            PreferenceKeyStateEnum.BADGE_ACCOUNT_SETTING.value
        )
    }

    /**
     * Most coach mark chains begin here; while this flag is unset, EZPay, EZPoint and subscription
     * marks stay hidden.
     */
    suspend fun isWelcomeModalVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_WELCOME_MODAL.key
        )
    }

    suspend fun isEZPayVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_EZPAY_COACHMARK.key
        )
    }

    suspend fun isCorporateVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_CORPORATE_COACHMARK.key
        )
    }

    suspend fun isEZPointVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_EZPOINT_COACHMARK.key
        )
    }

    suspend fun isCorporateHasActiveVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_CORPORATE_HAS_ACTIVE_COACHMARK.key
        )
    }

    // region BUSINESS_LOGIC

    suspend fun isSchoolBusVisited(): Boolean = toggleNavigationUserStateUseCase(key = ToggleNavigationUserKeyEnum.HOME_SCHOOL_BUS_COACHMARK.key)

    // endregion

    // region HELPER

    fun markMySubscriptionBadgeClicked() {
        viewModelScope.launch {
            /**
             * StateUtil.getMySubscriptionAccountState() as global pref state,
             * it serve to hide my subscription badge on the menu list setting.
             * When user already open my subscription page menu, the state will set to false
             * */
            if (StateUtil.getMySubscriptionAccountState()) {
                // Example: a marked badge gives false and hides the badge, while an unmarked one
                // keeps the state true.
                val accountState = isMySubscriptionBadgeClicked().not()
                StateUtil.setMySubscriptionAccountState(accountState)
            }
        }
    }

    fun markReferralBadgeClicked() {
        viewModelScope.launch {
            /**
             * StateUtil.getReferralAccountState() as global pref state,
             * it serve to hide referral badge on the menu list setting.
             * When user already open referral page menu, the state will set to false
             * */
            if (StateUtil.getReferralAccountState()) {
                val accountState = isReferralBadgeClicked().not()
                StateUtil.setReferralAccountState(accountState)
            }
        }
    }

    fun markSettingBadgeClicked() {
        viewModelScope.launch {
            /**
             * Hides the account setting badge once the user already opened the setting menu.
             * */
            val isSettingBadgeClickedExist = isSettingBadgeClicked()
            // Only ever hides the badge; an unmarked setting badge leaves the current state as it
            // is.
            if (isSettingBadgeClickedExist) {
                StateUtil.hideBadgeAccountSetting()
            }
        }
    }

    fun markNavigationUserForWelcomeModal(
        onMarkDone: () -> Unit,
    ): Job {
        // onMarkDone runs on the coroutine after the flag write returns; the returned Job lets the
        // caller wait for or cancel the write.
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_WELCOME_MODAL.key
            toggleNavigationUserStateUseCase(key, true)
            onMarkDone()
        }
    }

    fun markNavigationUserForEZPay(): Job {
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_EZPAY_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    fun markNavigationUserForEZPoint(): Job {
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_EZPOINT_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    fun markNavigationUserForStreetHailing(): Job {
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_STREET_HAILING_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    /**
     * Sets the close-app counter to 2, the same value checkCorporatePaymentModalVisibility sets
     * while the corporate flag is unset, before marking the flag.
     */
    fun markNavigationUserForCorporate(): Job {
        return viewModelScope.launch {
            StateUtil.setCloseAppCounting(2)
            val key = ToggleNavigationUserKeyEnum.HOME_CORPORATE_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    fun markNavigationUserForCorporateHasActive(): Job {
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_CORPORATE_HAS_ACTIVE_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    // endregion

    // region SETTER

    fun updateStateEZPointCoachMark(value: Boolean) {
        // False is always stored. True is written only when the stored state is already true, so
        // this method never turns the state on from off.
        if (value) {
            if (StateUtil.getEZPointHomeState()) {
                StateUtil.setEZPointHomeState(value)
            }
        } else {
            StateUtil.setEZPointHomeState(value)
        }
    }

    // endregion

    fun handlingNativeDisplayCT(listItems: List<NativeDisplayUnit>) {
        // Each category is checked on its own, and categories with no units leave their LiveData
        // at the previous value. Top banners and recommendations pass the whole listItems to
        // getTopBannerList and getNewsList, while the other categories pass only their filtered
        // units. Example: units for top_banner A and gamification B give the banner mapper both A
        // and B, and the gamification widget only B.
        listItems.filter { it.category == "top_banner" }
            .takeIf { it.isNotEmpty() }
            ?.let {
                bannerItemsLiveData.postIfChanged(listItems.getTopBannerList())
            }
        listItems.filter { it.category == "home_recommendation" }
            .takeIf { it.isNotEmpty() }
            ?.let {
                newsItemsLiveData.postIfChanged(listItems.getNewsList())
            }
        listItems.filter { it.category == "cross_sell_modal" }
            .takeIf { it.isNotEmpty() }
            ?.let {
                crossSellBannerLiveData.postValue(it.toMutableList())
            }
        listItems.filter { it.category == "gamification" }
            .takeIf { it.isNotEmpty() }
            ?.let {
                gamificationWidgetLiveData.postValue(HomeNativeDisplayWidget.Gamification(it))
            }
        listItems.filter { it.category == "passport_end_year" }
            .takeIf { it.isNotEmpty() }
            ?.let {
                passportEndYearWidgetLiveData.postValue(HomeNativeDisplayWidget.PassportEndYear(it))
            }
        listItems.filter { it.category == "custom_marketing_webview" }
            .takeIf { it.isNotEmpty() }
            ?.let {
                customMarketingWebviewWidgetLiveData.postValue(HomeNativeDisplayWidget.CustomMarketingWebview(it))
            }
    }

    /**
     * Removes all WebView cookies, flushes the cookie store and deletes all web storage. Any
     * exception is swallowed, so a failure here never interrupts refreshHomeContent.
     */
    fun clearCache() {
        try {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
        } catch (_: Exception) {
        }
    }

    fun markNavigationUserForSchoolBus() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.HOME_SCHOOL_BUS_COACHMARK.key, true)
    }

    suspend fun isStreetHailingVisited(): Boolean {
        return toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.HOME_STREET_HAILING_COACHMARK.key)
    }

    suspend fun isSubscriptionVisited(): Boolean {
        return toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.HOME_SUBSCRIPTION_COACHMARK.key)
    }

    /**
     * Decides the subscription coach mark and records the result in StateUtil. Welcome or EZPay
     * unmarked stores false. EZPoint unmarked also stores false unless FTUEUtils marked loyalty
     * and street hailing as skipped. Otherwise an unmarked subscription resets the skip flag,
     * posts the mark and stores true. Example: welcome and EZPay set, EZPoint unset but skipped,
     * subscription unset shows the mark.
     */
    fun getNavigationUserForSubscription() = viewModelScope.launch {
        if (!isWelcomeModalVisited()) {
            StateUtil.setSubscriptionHomeState(false)
            return@launch
        }
        if (!isEZPayVisited()) {
            StateUtil.setSubscriptionHomeState(false)
            return@launch
        }
        if (!isEZPointVisited() && !FTUEUtils.isLoyaltyAndStreetHailingSkipped) {
            StateUtil.setSubscriptionHomeState(false)
            return@launch
        }
        if (!isSubscriptionVisited()) {
            FTUEUtils.isLoyaltyAndStreetHailingSkipped = false
            showSubscriptionCoachMarkLiveData.postAction()
            StateUtil.setSubscriptionHomeState(true)
        } else {
            StateUtil.setSubscriptionHomeState(false)
        }
    }

    fun markNavigationUserForSubscription() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.HOME_SUBSCRIPTION_COACHMARK.key, true)
    }

    /**
     * Marks the promo page's subscription key, which is separate from the home subscription key
     * read by isSubscriptionVisited.
     */
    fun markNavigationUserForSubscriptionAtPromoPage() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.PROMO_SUBSCRIPTION_COACHMARK.key, true)
    }

    fun saveCurrentLocation(location: Location) {
        // Sends only while geofencing has not succeeded; sendCurrentLocation itself has no such
        // guard.
        if (!CampaignLocationUtil.isGeofencingSent) {
            sendCurrentLocation(location)
        }
    }

    fun sendCurrentLocation(location: Location) {
        viewModelScope.launch {
            saveCurrentLocationUseCase(location.latitude, location.longitude).run {
                // The flag is set only on success, so a failed send is retried on the next
                // saveCurrentLocation.
                if (this is NetworkResponse.Success) CampaignLocationUtil.isGeofencingSent = true
            }
        }
    }

    fun getOrderDetail(orderId: Long, productType: String, onSuccess: (data: OrderDetail) -> Unit) =
        viewModelScope.launch {
            // The product string is converted through ProductEnum.fromValue. Failures and a
            // success without data end silently without calling onSuccess.
            when (val res = orderDetailUseCase(ProductEnum.fromValue(productType), orderId)) {
                is NetworkResponse.Success -> {
                    res.body.data?.let(onSuccess)
                }
                else -> {
                }
            }
        }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        // Must run before any tracking method: eventHelper is lateinit, and the safe calls on it
        // do not prevent the exception thrown when it is read uninitialized.
        eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayViewedEvent(unitId: String) {
        eventHelper?.nativeDisplayViewedCTEvent(unitId)
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.nativeDisplayClickedCTEvent(unitId)
    }

    fun trackingBannerRecommendationEvent(language: String) {
        eventHelper?.launchBannerRecommendationEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP,
            param = TrackingParams(
                language = language
            )
        )
    }

    fun initLocation() {
        // Each call builds a new instance, so observers attached to an earlier one stay on that
        // old object.
        myLocationLiveData = MyLocationLiveData(context)
    }

    /**
     * Sends the coordinate as latitude and longitude joined by a comma, for example 1.5,2.25, with
     * the administrative names and an empty title.
     */
    fun trackFetchingLocation(location: Location, province: String, district: String, subdistrict: String, village: String) {
        eventHelper?.fetchingLocationEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP,
            param = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                latlong = "${location.latitude.toString()},${location.longitude.toString()}",
                province = province,
                district = district,
                subdistrict = subdistrict,
                village = village,
                title = ""
            )
        )
    }

    /**
     * The timestamp comes from eventHelper.getDate with this pattern and becomes empty if getDate
     * returns null.
     */
    fun trackingTriggerGamificationEvent() {
        eventHelper?.triggerGamificationEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP,
            param = TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackingGamificationClickedEvent() {
        eventHelper?.gamificationClickedEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP,
            param = TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackingTriggerEndYearPassportEvent() {
        eventHelper?.triggerEndYearPassportEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP,
            param = TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackingGetBannerCrossSellEvent() {
        eventHelper?.getBannerCrossSellEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP,
            param = TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    /**
     * Unlike the other tracking calls, no tracker type is passed here.
     */
    fun trackUpdateLocationEvent(location: Location?) {
        eventHelper?.updateLocationCT(
            param = TrackingParams(
                location = location
            )
        )
    }

    fun trackHomeClickCallEvent(orderDetail: OrderDetail) {
        eventHelper?.homeClickCall(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
            param = TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                orderID = orderDetail.takeOrderId()
            )
        )
    }

    /**
     * userId falls back to an empty string when no user is stored.
     */
    fun trackingDetailPromoEvent(unitId: String, category: String) {
        eventHelper?.detailPromoEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP,
            param = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                unitId = unitId,
                category = category
            )
        )
    }

    fun trackingTopBannerClickedEvent(url: String) {
        eventHelper?.homeTopBannerClickedEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
            param = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                title = "",
                url = url
            )
        )
    }

    // The city lookup is sent only once; later calls return without a request.
    fun getLocationByCoordinate(location: Location): Job = viewModelScope.launch {
        // The sent flag is set only on a successful lookup, so failures are retried, and
        // updateLocation clears it to allow a new lookup.
        if (CampaignLocationUtil.isGetCitySent) return@launch
        val res = getLocationUseCase(location.latitude, location.longitude)
        if (res is NetworkResponse.Success) {
            CampaignLocationUtil.isGetCitySent = true
            val data = res.body.data ?: return@launch
            // village goes through toString() where the other parts use orEmpty().
            trackFetchingLocation(location, data.province.orEmpty(), data.district.orEmpty(), data.subdistrict.orEmpty(), data.village.toString())
        }
    }

    // to cancel job when need

    fun getMarketingMeta(metaKey : String) {
        viewModelScope.launch {

            // The second argument is passed as null. A success posts its data, which may itself be
            // null, and errors go to the base class's error LiveData.
            when (val response = getFileResourceMarketingUseCase.invoke(metaKey, null)) {
                is Success -> {
                    marketingMetaLiveData.postValue(response.body.data)
                }
                is ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is UnknownError -> {
                    genericErrorLiveData.value =
                        GenericErrorResponse.errorByCode(response.code)

                }
            }

        }
    }

    fun trackingRecommendationClickedEvent(campaignId : String) {
        eventHelper?.homeRecommendationClickedEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                campaignId = campaignId
            )
        )
    }

    /**
     * Sends the clicked url to Google Analytics, then a second event to Smartech carrying only the
     * user id.
     */
    fun trackingRecommendationClicked2Event(url : String) {
        eventHelper?.homeRecommendationClicked2Event(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                url = url
            )
        )

        eventHelper?.homeRecommendationClicked2Event(
            TrackerTypeEnum.SMARTECH,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty()
            )
        )
    }

    /**
     * Starts one navigation from a favorite place at a time. It clears the order draft, snaps the
     * pickup coordinate with the trip id or an empty one, and sets the pickup only when the snap
     * returns a place. The favorite is then set as drop-off and ride confirmation is opened. A
     * snap that returns null leaves the cleared draft without a pickup.
     */
    fun onTapSavedLocation(
        pickup: MPLCoordinate,
        dropOff: MACFavoritePlace,
        onLoading: (Boolean) -> Unit,
        openRideConfirmation: () -> Unit
    ) {
        // The guard runs before tracking, so taps ignored during a running navigation are not
        // tracked.
        if (navigateFavoriteLocation?.isActive.orFalse()) return

        trackHomeClickFavoriteLocationEvent(dropOff)

        navigateFavoriteLocation = viewModelScope.launch {
            clearPreOrder()
            onLoading(true)
            // create auto snap to snap initial location
            val feature = MPLAutoSnapFeature
            val request = MPLAutoSnapRequest(
                MPLAutoSnapProvider.GMO,
                MPLPlaceType.PICKUP,
                null,
                pickup,
                false,
                getTripUseCase()?.tripId.orEmpty()
            )
            val pickupResult = feature.getOrNull(request)
            onLoading(false)
            pickupResult?.let { it ->
                updatePickUpOrDropOff(MPLPlaceType.PICKUP, it)
            }
            // set drop off place
            updatePickUpOrDropOff(MPLPlaceType.DROP_OFF, dropOff.takePlace())
            // open ride confirmation
            openRideConfirmation()
        }
    }

    fun cancelNavigateFavoriteLocation() {
        navigateFavoriteLocation?.cancel()
    }

    /**
     * With a stored user and ttl, the ttl is refreshed and GPS is requested only when
     * DateUtils.moreThan returns true for now against the last update time and the ttl in
     * milliseconds. A missing update time counts as now, so nothing runs. Without a user or ttl,
     * the ttl is always refreshed and GPS is requested while either campaign flag is still unset.
     */
    fun checkTtl(callGps: () -> Unit) {
        val user = user
        val userTtl = user?.lastLocationTtl

        if (user != null && userTtl != null) {
            val lastLocationTtl = userTtl.toInt()
            val lastLocationUpdateTime =
                user.lastLocationUpdateTime ?: System.currentTimeMillis()

            // Minutes become milliseconds. Example: a ttl of 15 gives 15 times 60 times 1000,
            // which is 900000.
            if (DateUtils.moreThan(
                    Date(),
                    Date(lastLocationUpdateTime),
                    lastLocationTtl * 60L * 1000
                )
            ) {
                getTtlLocationUpdate()
                callGps()
            }
        } else {
            getTtlLocationUpdate()
            if (!CampaignLocationUtil.isGetCitySent || !CampaignLocationUtil.isGeofencingSent) {
                callGps()
            }
        }

    }

    /**
     * Fetches the LOCATION_TTL marketing resource by looking the enum up by its own value. On
     * success it rewrites the stored user's ttl, and errors go to the base class's error LiveData.
     */
    fun getTtlLocationUpdate() = viewModelScope.launch {
            when (val response = getFileResourceMarketingUseCase.invoke(
            FileResourceMarketingIdentifierEnum.getFileResourceIdentifierByValue(
                FileResourceMarketingIdentifierEnum.LOCATION_TTL.value
            ).value,
            null
        )
        ) {
            is Success -> {
                try {
                    // The stored user as it is now: this page's copy, read when it opened, misses
                    // what was stored since (a profile loaded on another tab while this call ran).
                    val user = UserUtil.getUser()
                    user?.apply {
                        val locationTTL = response.body.data?.content
                        if (locationTTL.isNotNullAndBlank()) {
                            // Example: content 5 stores a ttl of 5 and stamps the update time now.
                            // Non-numeric content makes toInt throw, which the catch below
                            // absorbs, leaving the user unchanged.
                            this.lastLocationTtl = locationTTL.toInt().orZero()
                            this.lastLocationUpdateTime = System.currentTimeMillis()
                        } else{
                            // Blank or missing content clears the ttl, which sends the next
                            // checkTtl down its no-ttl branch.
                            this.lastLocationTtl = null
                        }

                        UserUtil.update(this)
                        // Reloads the page's user copy so checkTtl reads the new ttl and time.
                        this@HomeViewModel.user = UserUtil.getUser()
                    }
                } catch (e: Exception) {}
            }
            is ServerError -> {
                genericErrorLiveData.value = response.body
            }
            is NetworkError -> {
                networkErrorLiveData.value = response.error
            }
            is UnknownError -> {
                genericErrorLiveData.value =
                    GenericErrorResponse.errorByCode(response.code)
            }
        }
    }

    /**
     * Tracks the move, then clears both campaign flags so the city lookup and the geofence send
     * run again for the new point. Last, it writes the new lastLocation onto this view model's
     * user copy and stores it.
     */
    fun updateLocation(location: Location) {
        trackUpdateLocationEvent(location)
        CampaignLocationUtil.isGetCitySent = false
        CampaignLocationUtil.isGeofencingSent = false
        getLocationByCoordinate(location)
        saveCurrentLocation(location)
        user?.let {
            it.lastLocation = com.zalnelin.bluebird.data.location.models.Location(location.latitude,
                    location.longitude)
            UserUtil.update(it)
        }
    }

    /**
     * Google Analytics gets the favorite's name, coordinates and device time formatted with
     * DateUtils.DATE_FORMAT_UTC; Smartech gets only the user id.
     */
    fun trackHomeClickFavoriteLocationEvent(place: MACFavoritePlace) {
        val cal = Calendar.getInstance()
        val dateString = DateUtils.dateToString(cal.time, DateUtils.DATE_FORMAT_UTC)
        /** gtm */
        eventHelper?.let { event ->
            event.homeClickFavoriteLocationEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    favoriteLocationName = place.takeFavoriteName(),
                    latitude = place.takePlace().latitude().toString(),
                    longitude = place.takePlace().longitude().toString(),
                    userId = UserUtil.getUser()?.takeUserId(),
                    deviceTime = dateString))
        }

        /** smartech */
        eventHelper?.let { event ->
            event.homeClickFavoriteLocationEvent(TrackerTypeEnum.SMARTECH, TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId()))
        }
    }

    /**
     * The location is sent as the text from Location.toString().
     */
    fun trackHomeAddPaymentLandingEvent(location: Location) {
        /** gtm */
        eventHelper?.let { event ->
            event.homeAddPaymentLandingEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    currentLocation = location.toString()))
        }
    }

    fun trackHomeAddPaymentClickLaterEvent(location: Location) {
        /** gtm */
        eventHelper?.let { event ->
            event.homeAddPaymentClickLaterEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    currentLocation = location.toString()))
        }
    }

    fun trackHomeAddPaymentClickAddEvent(location: Location) {
        /** gtm */
        eventHelper?.let { event ->
            event.homeAddPaymentClickAddEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    currentLocation = location.toString()))
        }
    }

    /**
     * Builds the event from the stored user and LocationUtil's last position; a missing user gives
     * an empty gender.
     */
    fun trackingTriggerCustomMarketingWebviewEvent() {
        val user = UserUtil.getUser()
        val position = LocationUtil.getLastPosition()
        eventHelper?.triggerCustomMarketingWebviewEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                userId = user?.takeUserId(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                gender = user?.gender ?: "",
                latitude = position.latitude.toString(),
                longitude = position.longitude.toString(),
                appVersion = "6.26.1"
        ))
    }

    fun trackingCustomMarketingWebviewClickedEvent() {
        val user = UserUtil.getUser()
        val position = LocationUtil.getLastPosition()
        eventHelper?.customMarketingWebviewClickedEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                userId = user?.takeUserId(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                gender = user?.gender ?: "",
                latitude = position.latitude.toString(),
                longitude = position.longitude.toString(),
                appVersion = "6.26.1"
        ))
    }

    /**
     * Sends one home screen event per tracker. CleverTap gets the language, and Google Analytics
     * adds the user id. Smartech also gets the current city and a timestamp in a different date
     * pattern from the other events.
     */
    fun trackHomeScreenEvent(language: String) {
        /** clever tap */
        eventHelper?.let { event ->
            event.homeScreenEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                    language = language
            ))
        }

        /** gtm */
        eventHelper?.let { event ->
            event.homeScreenEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    language = language,
                    userId = UserUtil.getUser()?.takeUserId()))
        }

        /** smartech */
        eventHelper?.let { event ->
            event.homeScreenEvent(TrackerTypeEnum.SMARTECH, TrackingParams(
                    city = LocationUtil.getCurrentUserCitySync(),
                    userId = UserUtil.getUser()?.takeUserId(),
                    language = language,
                    timestamp = eventHelper?.getDate("dd/MM/yyyy, HH:mm:ss") ?: ""))
        }
    }
}
