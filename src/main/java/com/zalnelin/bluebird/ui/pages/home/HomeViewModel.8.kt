package com.zalnelin.bluebird.ui.pages.home

import android.location.Location
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.HomeNativeDisplayWidget
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.domain.campaignlocation.SaveCurrentLocationUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.CampaignLocationUtil
import com.zalnelin.bluebird.utils.FTUEUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import com.zalnelin.bluebird.utils.extension.getNewsList
import com.zalnelin.bluebird.utils.extension.getTopBannerList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase,
    private val saveCurrentLocationUseCase: SaveCurrentLocationUseCase,
    private val orderDetailUseCase: GetOrderDetailUseCase,
) : BaseViewModel() {

    /**
     * These must be assigned before handlingNativeDisplayCT runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerItemsLiveData: ProLiveData<List<NativeDisplayUnit>>
    lateinit var newsItemsLiveData: ProLiveData<List<NativeDisplayUnit>>
    lateinit var crossSellBannerLiveData: PostLiveData<List<NativeDisplayUnit>>

    val gamificationWidgetLiveData: PostLiveData<HomeNativeDisplayWidget.Gamification> = PostLiveData()
    val passportEndYearWidgetLiveData: PostLiveData<HomeNativeDisplayWidget.PassportEndYear> = PostLiveData()
    val customMarketingWebviewWidgetLiveData: PostLiveData<HomeNativeDisplayWidget.CustomMarketingWebview> = PostLiveData()

    /**
     * A category with no items posts nothing, so its LiveData keeps its last value. An empty input
     * changes no state.
     */
    fun handlingNativeDisplayCT(listItems: List<NativeDisplayUnit>) {
        listItems.filter { it.category == "top_banner" }
            .takeIf { it.isNotEmpty() }
            ?.let {
                // The filter only decides whether to post; the posted list is built from the whole
                // input by getTopBannerList, and postIfChanged skips an equal value.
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
                // Unlike banners and news, this always posts the matching items, even if they
                // equal the last value.
                crossSellBannerLiveData.postValue(it)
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

    fun clearCache() {
        // Any failure is ignored, so clearing never throws to the caller.
        try {
            // Removal runs asynchronously with no callback, and flush writes the cookie store to
            // disk.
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
     * Steps are checked in order. The first unmet step sets subscriptionHomeState to false and
     * stops, so the coach mark shows only after every earlier step.
     */
    fun getNavigationUserForSubscription() = viewModelScope.launch {
        if (!isWelcomeModalVisited()) {
            StateUtil.subscriptionHomeState = false
            return@launch
        }
        if (!isEZPayVisited()) {
            StateUtil.subscriptionHomeState = false
            return@launch
        }
        // The EZPoint step may be passed over when loyalty and street hailing were skipped.
        if (!isEZPointVisited() && !FTUEUtils.isLoyaltyAndStreetHailingSkipped) {
            StateUtil.subscriptionHomeState = false
            return@launch
        }
        if (!isSubscriptionVisited()) {
            // The skip flag is cleared once the coach mark is shown, so it helps only one pass.
            FTUEUtils.isLoyaltyAndStreetHailingSkipped = false
            showSubscriptionCoachMarkLiveData.postAction()
            StateUtil.subscriptionHomeState = true
        } else {
            StateUtil.subscriptionHomeState = false
        }
    }

    fun markNavigationUserForSubscription() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.HOME_SUBSCRIPTION_COACHMARK.key, true)
    }

    fun markNavigationUserForSubscriptionAtPromoPage() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.PROMO_SUBSCRIPTION_COACHMARK.key, true)
    }

    fun saveCurrentLocation(location: Location) {
        // The flag is set only on a success response, so failed sends are retried on a later call.
        if (!CampaignLocationUtil.isGeofencingSent) {
            sendCurrentLocation(location)
        }
    }

    /**
     * This sends even if a location was already sent.
     */
    fun sendCurrentLocation(location: Location) {
        viewModelScope.launch {
            saveCurrentLocationUseCase(location.latitude, location.longitude).run {
                if (this is NetworkResponse.Success) CampaignLocationUtil.isGeofencingSent = true
            }
        }
    }

    fun getOrderDetail(orderId: Long, productType: String, onSuccess: (data: OrderDetail) -> Unit) =
        viewModelScope.launch {
            // Non-success responses are dropped, and onSuccess is not called.
            when (val res = orderDetailUseCase(ProductEnum.fromValue(productType), orderId)) {
                is NetworkResponse.Success -> {
                    onSuccess(res.body.data)
                }
                else -> {
                }
            }
        }

    /**
     * These are shared by every instance and outlive the ViewModel.
     */
    companion object {
        var listService: List<Any> = emptyList()
        var payments: List<PaymentMethod> = emptyList()
        var selectedPaymentMethod: PaymentMethod? = null
    }
}
