/*
 * Holds the main screen's state: it turns an incoming deep link or push host into a target page
 * and either signals navigation at once or asks the screen for data first. It also resolves a
 * pending order by id, loads marketing, file and subscription resources, clears pre-order state,
 * and times the press-back-twice-to-exit window. Results go out through LiveData fields that the
 * activity observes. Each network call runs in viewModelScope and posts on success. Most failure
 * branches post nothing, so an observer gets no error signal from those methods.
 */
package com.zalnelin.bluebird.ui

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.data.subscription.response.MySubscriptionDetailResponse
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.fileresourcemarketing.GetFileResourceMarketingUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoDetailUseCase
import com.zalnelin.bluebird.domain.subscription.GetAvailableSubscriptionUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionFromCodeUseCase
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.appsflyer.AppsFlyerDeepLink
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DeepLinkTypeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PageEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The six use cases are injected and each is called from exactly one method, except the marketing
 * resource use case, which both getPassportEndYear and getMarketingMeta share.
 */
class MainActivityViewModel(
    private val getSubscriptionFromCodeUseCase: GetSubscriptionFromCodeUseCase,
    private val getFileResourceUseCase: GetFileResourceUseCase,
    private val getPromoDetailUseCase: GetPromoDetailUseCase,
    private val getAvailableSubscriptionUseCase: GetAvailableSubscriptionUseCase,
    private val getFileResourceMarketingUseCase: GetFileResourceMarketingUseCase,
    private val getOrderDetailUseCase: GetOrderDetailUseCase
) : BaseViewModel() {

    /**
     * Holds null when no resolution is pending, so clearPendingOrderResolution can reset observers
     * after they handle a result.
     */
    val pendingOrderResolution = PostLiveData<PendingOrderResolution?>()

    /**
     * Each resolvePendingOrder call emits Loading first, then exactly one of Success or Error.
     */
    sealed class PendingOrderResolution {
        object Loading : PendingOrderResolution()
        data class Success(val order: Order) : PendingOrderResolution()
        object Error : PendingOrderResolution()
    }

    /**
     * Loading is posted before the coroutine starts, so the observer sees it ahead of the network
     * result.
     */
    fun resolvePendingOrder(orderId: Long, productType: ProductEnum) {
        pendingOrderResolution.post(PendingOrderResolution.Loading)
        viewModelScope.launch {
            val response = getOrderDetailUseCase.invoke(productType, orderId)
            // A non-success response and a success whose body has no data both end up as null, and
            // null becomes Error below.
            val order = if (response is NetworkResponse.Success) {
                val data = (response.body as RetrofitResponse<OrderDetail>).data
                data
            } else {
                null
            }
            pendingOrderResolution.post(if (order != null) PendingOrderResolution.Success(order) else PendingOrderResolution.Error)
        }
    }

    fun clearPendingOrderResolution() {
        pendingOrderResolution.post(null)
    }

    /**
     * The fields below carry results to the activity. nextPageByDeepLink and
     * isDeepLinkSubscriptionAfterPurchase are plain properties, so they must be set before the
     * signal that makes the activity read them.
     */
    val newIntentLiveData = PostLiveData<Intent?>()
    val subscriptionFromCodeLiveData = PostLiveData<MySubscriptionDetailResponse.Data?>()
    /**
     * Carries the host name for deep links whose page needs data before it opens, instead of a
     * direct navigation signal.
     */
    var requestDataFromHostLiveData = PostLiveData<String?>()
    var passportEndYearLiveData = PostLiveData<FileResourceMarketingResponse?>()
    var marketingMetaLiveData = PostLiveData<FileResourceMarketingResponse?>()
    /**
     * Fired by getSubscriptionDetail and getPromoDetail when the data that a data-first deep link
     * asked for has arrived and matches.
     */
    var resultGeneralDataFromHostLiveData = ActionLiveData()
    val bannerOutstandingVisibilityLiveData = MutableLiveData<Boolean?>()
    var deepLinkTriggered = ActionLiveData()
    var doubleBackToExitPressedOnce = false
    val getFileResourceLiveData = PostLiveData<FileResourceResponse?>()

    /**
     * checkingDeepLink resets this to false on every call. checkHost sets it to true only for the
     * subscription detail host.
     */
    var isDeepLinkSubscriptionAfterPurchase = false

    /** The package a purchase_subscription link names, once getSubscriptionDetail found it. */
    var subscriptionFromHost: AvailableSubscriptionResponse? = null

    /**
     * Set by checkHost before it posts a signal. A host that matches no branch leaves the previous
     * value in place.
     */
    var nextPageByDeepLink: PageEnum? = null
    var passportTriggerEntryPoint: String? = null

    /**
     * Without a logged-in user the intent is dropped, so no observer ever sees it.
     */
    fun setNewIntent(intent: Intent) {
        if (UserUtil.getUser() != null) {
            newIntentLiveData.value = intent
        }
    }

    fun setBannerOutstandingVisibility(isVisible: Boolean) {
        // MutableLiveData's value setter must be called on the main thread, so callers on other
        // threads would need postValue instead.
        bannerOutstandingVisibilityLiveData.value = isVisible
    }

    /**
     * A first press sets the flag, passes the 2000 ms window to onFalse and schedules the reset. A
     * second press inside that window calls onTrue. For example, presses at 0 ms and 1500 ms exit,
     * while presses at 0 ms and 2500 ms both count as first presses.
     */
    inline fun checkDoubleBackFlag(onTrue : () -> Unit, onFalse: (delayTime: Long) -> Unit) {
        if (doubleBackToExitPressedOnce) {
            onTrue.invoke()
            return
        } else {
            doubleBackToExitPressedOnce = true
            onFalse.invoke(2000)
            resetDoubleBackFlag(2000)
        }
    }

    /**
     * The reset is only scheduled when the flag goes from false to true, so at most one reset
     * coroutine is pending at a time.
     */
    fun resetDoubleBackFlag(delayTime: Long) {
        viewModelScope.launch {
            delay(delayTime)
            doubleBackToExitPressedOnce = false
        }
    }

    //region Deep Link check Host
    fun checkingDeepLink(uri: Uri?, host: String?) {
        // Cleared first so a value left over from an earlier link cannot leak into a link for a
        // different host.
        isDeepLinkSubscriptionAfterPurchase = false

        if (uri != null) {
            // A Uri is handled only if AppsFlyerDeepLink recognises it. Any other Uri is ignored
            // even when host is also given, because the host branch runs only when uri is null.
            if (AppsFlyerDeepLink().isDeepLinkAppsflyer(uri) || AppsFlyerDeepLink().isURIFromAppsflyer(uri.scheme)) {
                // The service type is updated before checkHost so it is already in place when the
                // navigation signal fires. A missing Uri host is passed on as an empty string.
                setParamFromHost(host = uri.host ?: "")
                checkHost(host = uri.host ?: "", uri.getQueryParameter("booking_type") ?: "", uri.getQueryParameter("get_initial_data"))
            }
        } else if (host != null) {
            setParamFromHost(host)
            // Without a Uri, the booking type and initial data come from the parameters
            // DeepLinkUtils stored earlier. A missing parameter object gives an empty booking type
            // and a null initial data.
            checkHost(host = host, DeepLinkUtils.getParam()?.bookingType ?: "", DeepLinkUtils.getParam()?.getInitialData)
        }
    }

    /**
     * Each branch sets nextPageByDeepLink and then fires exactly one signal. deepLinkTriggered
     * means navigate now. requestDataFromHostLiveData means the page needs data first, and it
     * carries the host. A host that matches no branch sets nothing and fires nothing.
     */
    fun checkHost(host: String, bookingType: String, initialData: String?) {
        when (host) {
            DeepLinkTypeEnum.RIDE_BB.type,
            DeepLinkTypeEnum.RIDE_SB.type,
            DeepLinkTypeEnum.RIDE_PROMO.type,
            DeepLinkTypeEnum.RIDE_GB_ATF.type,
            DeepLinkTypeEnum.RIDE_GB_NOW_1.type,
            DeepLinkTypeEnum.RIDE_GB_NOW_2.type -> {
                nextPageByDeepLink = PageEnum.RIDE_HOME
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.DELIVERY_BK.type,
            DeepLinkTypeEnum.DELIVERY_PROMO.type -> {
                nextPageByDeepLink = PageEnum.DELIVERY_HOME
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.EZRIDE_PROMO.type -> {
                nextPageByDeepLink = PageEnum.EASY_RIDE
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.RENT_PROMO.type -> {
                nextPageByDeepLink = PageEnum.RENT_HOME
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.PROMO_V2.type -> {
                nextPageByDeepLink = PageEnum.PROMO
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.SUBSCRIPTION.type -> {
                nextPageByDeepLink = PageEnum.SUBSCRIPTION
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.LOYALTY.type,
            DeepLinkTypeEnum.LOYALTY_PAGE.type,
            DeepLinkTypeEnum.LOYALTY_WEB.type -> {
                nextPageByDeepLink = PageEnum.MICROSITE
                requestDataFromHostLiveData.postValue(host)
            }
            DeepLinkTypeEnum.PROMO_FOR_YOU.type -> {
                nextPageByDeepLink = PageEnum.PROMO_FOR_YOU
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.SHUTTLE.type -> {
                nextPageByDeepLink = PageEnum.SHUTTLE
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.ORDER_ACTIVE_HISTORY.type -> {
                nextPageByDeepLink = PageEnum.ORDER_ACTIVE_HISTORY
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.PURCHASE_SUBSCRIPTION.type,
            DeepLinkTypeEnum.SUBSCRIPTION_DETAIL.type -> {
                nextPageByDeepLink = PageEnum.DETAIL_SUBSCRIPTION
                // Both hosts open the same detail page, and only this flag tells them apart for
                // the screen.
                if (host == DeepLinkTypeEnum.PURCHASE_SUBSCRIPTION.type) {
                    isDeepLinkSubscriptionAfterPurchase = false
                } else if (host == DeepLinkTypeEnum.SUBSCRIPTION_DETAIL.type) {
                    isDeepLinkSubscriptionAfterPurchase = true
                }
                requestDataFromHostLiveData.postValue(host)
            }
            DeepLinkTypeEnum.REGISTER.type -> {
                nextPageByDeepLink = PageEnum.MAIN
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.ORDER.type,
            DeepLinkTypeEnum.APPLY_PROMO_CODE.type,
            DeepLinkTypeEnum.DESTINATION.type,
            DeepLinkTypeEnum.ORDER_SUBSCRIPTION.type,
            DeepLinkTypeEnum.APPLY_SUBSCRIPTION.type,
            DeepLinkTypeEnum.AUTO_APPLY_PROMO.type -> {
                // The booking type is compared in lower case against four values. Any other value
                // falls back to RIDE_HOME.
                nextPageByDeepLink = when (bookingType.lowercase()) {
                    OrderTypeEnum.EASYRIDE.value -> PageEnum.EASY_RIDE
                    CategoryEnum.RIDE.value -> PageEnum.RIDE_HOME
                    CategoryEnum.RENT.value -> PageEnum.RENT_HOME
                    CategoryEnum.DELIVERY.value -> PageEnum.DELIVERY_HOME
                    else -> PageEnum.RIDE_HOME
                }
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.PROMO_DETAIL.type -> {
                nextPageByDeepLink = PageEnum.PROMO_DETAIL
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.DETAIL_PROMO_NAVBAR.type -> {
                nextPageByDeepLink = PageEnum.DETAIL_PROMO_NAVBAR
                requestDataFromHostLiveData.postValue(host)
            }
            DeepLinkTypeEnum.END_YEAR_PASSPORT.type -> {
                nextPageByDeepLink = PageEnum.END_YEAR_PASSPORT
                requestDataFromHostLiveData.postValue(host)
            }
            DeepLinkTypeEnum.OPEN_WEB_VIEW.type -> {
                nextPageByDeepLink = PageEnum.OPEN_WEB_VIEW
                deepLinkTriggered.postAction()
            }
            DeepLinkTypeEnum.OPEN_CUSTOM_WEBVIEW.type -> {
                nextPageByDeepLink = PageEnum.OPEN_CUSTOM_WEB_VIEW
                // The same host can go either way: with get_initial_data present it takes the
                // data-first path, and without it the page opens directly.
                if (initialData != null) {
                    requestDataFromHostLiveData.postValue(host)
                } else {
                    deepLinkTriggered.postAction()
                }
            }
            // A push's TYPE_EXTRA may also name these pages by their PageEnum route.
            DeepLinkTypeEnum.EDIT_PROFILE.type, PageEnum.EDIT_PROFILE.route -> {
                nextPageByDeepLink = PageEnum.EDIT_PROFILE
                deepLinkTriggered.postAction()
            }
            PageEnum.MY_SUBSCRIPTION.route -> {
                nextPageByDeepLink = PageEnum.MY_SUBSCRIPTION
                deepLinkTriggered.postAction()
            }
        }
    }

    /**
     * Only six ride and delivery hosts change the stored service type id. Every other host leaves
     * it as it was.
     */
    fun setParamFromHost(host: String) {
        when (host) {
            DeepLinkTypeEnum.RIDE_BB.type -> {
                DeepLinkUtils.updateServiceTypeId(CarTypeEnum.BLUEBIRD.serviceTypeId)
            }
            DeepLinkTypeEnum.RIDE_SB.type -> {
                DeepLinkUtils.updateServiceTypeId(CarTypeEnum.SILVERBIRD_VAN.serviceTypeId)
            }
            DeepLinkTypeEnum.DELIVERY_BK.type -> {
                DeepLinkUtils.updateServiceTypeId(CarTypeEnum.BLUEBIRD_KIRIM.serviceTypeId)

            }
            DeepLinkTypeEnum.RIDE_GB_ATF.type -> {
                DeepLinkUtils.updateServiceTypeId(CarTypeEnum.AIRPORT_KIJANG.serviceTypeId)
            }
            DeepLinkTypeEnum.RIDE_GB_NOW_1.type -> {
                DeepLinkUtils.updateServiceTypeId(CarTypeEnum.NOW_KIJANG.serviceTypeId)
            }
            DeepLinkTypeEnum.RIDE_GB_NOW_2.type -> {
                // This host passes a literal service type id instead of a CarTypeEnum entry.
                DeepLinkUtils.updateServiceTypeId((63))
            }
        }
    }
    //endregion

    fun clearPreOrder() {
        // The pre-order is always deleted and the subscription is always cleared. The promo is
        // kept only while PromoUtils marks it as copied.
        PreOrder.delete()
        if (!PromoUtils.getPromoCopied()) {
            PromoUtils.clearPromo()
        }
        SubscriptionUtils.clearSubscription()
    }

    fun getSubscriptionFromCode(subscriptionCode: String) {
        viewModelScope.launch {
            when (val response = getSubscriptionFromCodeUseCase.invoke(subscriptionCode)) {
                is NetworkResponse.Success -> {
                    // Any success is posted, including one whose data is null. A failure posts
                    // nothing.
                    subscriptionFromCodeLiveData.postValue(response.body.data)
                }
                else -> { //Do nothing
                }
            }
        }
    }

    fun getUrlMicrosite(fileResourceIdentifier: FileResourceIdentifierEnum) {
        viewModelScope.launch {
            when (val response = getFileResourceUseCase.invoke(fileResourceIdentifier)) {
                is NetworkResponse.Success -> {
                    // A success without data or with a blank url posts nothing, so observers only
                    // ever receive a usable url.
                    val data = response.body.data ?: return@launch
                    if (!data.url.isNullOrBlank()) {
                        getFileResourceLiveData.post(data)
                    }
                }
                else -> { //Do nothing
                }
            }
        }
    }

    /**
     * Uses the marketing use case with the enum's value as the key and null as the second
     * argument. The body's data is posted as is, so it may be null.
     */
    fun getPassportEndYear(fileResourceMarketingIdentifierEnum: FileResourceMarketingIdentifierEnum) {
        viewModelScope.launch {
            when (val response = getFileResourceMarketingUseCase.invoke(
                fileResourceMarketingIdentifierEnum.value,
                null
            )
            ) {
                is NetworkResponse.Success -> {
                    passportEndYearLiveData.postValue(
                        response.body.data
                    )
                }
                else -> { //Do nothing
                }
            }
        }
    }

    /**
     * Same call as getPassportEndYear, but with a caller-supplied key and posting to
     * marketingMetaLiveData.
     */
    fun getMarketingMeta(metaKey: String) {
        viewModelScope.launch {
            when (val response = getFileResourceMarketingUseCase.invoke(
                metaKey,
                null
            )
            ) {
                is NetworkResponse.Success -> {
                    marketingMetaLiveData.postValue(
                        response.body.data
                    )
                }
                else -> { //Do nothing
                }
            }
        }
    }

    /**
     * The request uses the last known location. The whole ids string must equal one returned id
     * exactly; the match is kept in subscriptionFromHost. No match or a failed call posts nothing.
     */
    fun getSubscriptionDetail(ids: String) {
        viewModelScope.launch {
            // Uses the last stored location. This call does not request a fresh fix.
            val latLng = LocationUtil.getLastLatLng()
            val response = getAvailableSubscriptionUseCase.invoke(ids, latLng.latitude, latLng.longitude)
            when (response) {
                is NetworkResponse.Success -> {
                    val data = response.body.data ?: return@launch
                    // If several returned packages share the id, the first one wins.
                    val detail = data.firstOrNull {
                        it.id == ids
                    }
                    if (detail != null) {
                        subscriptionFromHost = detail
                        resultGeneralDataFromHostLiveData.postAction()
                    }
                }
                else -> { //Do nothing
                }
            }
        }
    }

    /**
     * Only a signal is posted. The promo data itself is not stored here, so observers must get the
     * promo details elsewhere.
     */
    fun getPromoDetail(promoCode: String, language: String, request: PromoExplorationDetailRequest) {
        viewModelScope.launch {
            when (val response = getPromoDetailUseCase.invoke(promoCode, language, request)) {
                is NetworkResponse.Success -> {
                    val data = response.body.data ?: return@launch
                    // The match is a case-sensitive string comparison. A response for a different
                    // code is ignored silently.
                    if (data.code == promoCode) {
                        resultGeneralDataFromHostLiveData.postAction()
                    }
                }
                else -> { //Do nothing
                }
            }
        }
    }

}
