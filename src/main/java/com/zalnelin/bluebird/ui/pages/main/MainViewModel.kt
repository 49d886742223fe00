/*
 * Holds the main screen's state and side effects. On construction it registers the messaging
 * token, starts loading global settings and computes the account badge, then exposes LiveData for
 * the screen to observe. Coroutine work runs in viewModelScope, so it is cancelled when the view
 * model is cleared. The badge flag is shared by checkAccountBadge, which recomputes it, and
 * onAccountClicked, which clears it. Notification taps feed order details into
 * orderDetailFromNotification, and the track methods report events only after
 * setTrackingEventHelper has supplied a helper.
 */
package com.zalnelin.bluebird.ui.pages.main

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.main.common.feature.MMACommonFeature
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.cloudstorage.GetGlobalSettingsUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.AdvertisingInfo
import com.zalnelin.bluebird.utils.AdvertisingInfoUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.FirebaseMessagingHelper
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverClickNotifNoDriverEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeTapOrdersEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.pushNotificationOpen
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideClickCrossAllocatePushNotifEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideClickFreeUpgradePushNotifEvent
import kotlinx.coroutines.launch

class MainViewModel(private val context: Context,
                    private val firebaseMessagingHelper: FirebaseMessagingHelper,
                    private val globalSettingsUseCase: GetGlobalSettingsUseCase,
                    private val getTripUseCase: GetTripUseCase,
                    private val getOrderDetailUseCase: GetOrderDetailUseCase) : BaseViewModel() {

    /**
     * Null means no redirect is pending; nothing in this class reads it.
     */
    var initNavigationRedirect: NavigationEnum? = null

    /**
     * Lazy, so the location LiveData is created on first access rather than when the view model is
     * built.
     */
    val myLocationLiveData by lazy {
        MyLocationLiveData(context = context)
    }

    /**
     * No sources are added here, so it emits nothing until a caller attaches one.
     */
    val myInitialLocationLiveData = MediatorLiveData<MPLCoordinate>()

    /**
     * Has no value until settings load; a null result later leaves any earlier value in place.
     */
    var globalSettings = MutableLiveData<GlobalSettings>()

    var shouldShowAccountBadge = MutableLiveData(false)

    val orderDetailFromNotification = PostLiveData<OrderDetail?>()

    /**
     * getGlobalSettings only launches a coroutine, so settings arrive after construction, while
     * checkAccountBadge sets the badge flag before init returns.
     */
    init {
        firebaseMessagingHelper.registerToken()
        getGlobalSettings()
        checkAccountBadge()

    }

    private fun getGlobalSettings() {
        viewModelScope.launch {
            // A null result is skipped, so observers never receive null from this call.
            val globalSettings = globalSettingsUseCase.invoke()
            globalSettings?.let {
                this@MainViewModel.globalSettings.value = it
            }
        }
    }

    fun getTripIdSession(coordinate: MPLCoordinate) {
        viewModelScope.launch {

            // The result is discarded; the call is made only for what the use case does itself.
            getTripUseCase.invoke(true, coordinate = coordinate)
        }
    }

    fun getAdvertisingId() {
        viewModelScope.launch {
            // Writes to shared static state; a null id is stored as an empty string.
            AdvertisingInfoUtils.advertisingId = AdvertisingInfo(context).getAdvertisingId().orEmpty()
        }
    }

    fun clearDeferredDeepLink() {
        // Stored deep link params are cleared only when they exist and carry a referral source.
        DeepLinkUtils.getParam()?.let { param ->
            param.referralSource?.let {
                DeepLinkUtils.clearParamDeepLink()
            }
        }
    }

    /**
     * Returns the launched Job; a null info invokes neither callback.
     */
    fun showBannerOutstandingPayment(onDisplayWidget: (MORCheckOutstandingDisplay) -> Unit, onHideWidget: () -> Unit) = viewModelScope.launch {
        MMACommonFeature.displayOutstandingBanner({ info ->
            info?.let(onDisplayWidget)
        }, {
            onHideWidget()
        })
    }

    fun checkAccountBadge() {
        // A verified email or complete profile permanently hides that stored badge before the flag
        // is evaluated.
        if (UserUtil.getIsVerifiedEmail()) {
            StateUtil.hideBadgeAccountEmailVerification()
        }
        if (UserUtil.getIsProfileComplete()) {
            StateUtil.hideBadgeAccountCompleteProfile()
        }

        // Because && binds tighter than ||, this is email badge OR (profile badge AND loyalty id
        // present); for example, with no email badge, a profile badge and an empty loyalty id, the
        // result is false.
        shouldShowAccountBadge.value = StateUtil.shouldShowBadgeAccountEmailVerification()
                || StateUtil.shouldShowBadgeAccountCompleteProfile()
                && UserUtil.getLoyaltyId().isNotEmpty()
    }

    fun onAccountClicked() {
        // Acts only while the badge is showing, and hides the profile badge only with a loyalty
        // id, matching the grouping in checkAccountBadge.
        if (shouldShowAccountBadge.value == true) {
            StateUtil.hideBadgeAccountEmailVerification()
            if (UserUtil.getLoyaltyId().isNotEmpty()) {
                StateUtil.hideBadgeAccountCompleteProfile()
            }
            shouldShowAccountBadge.value = false
        }
    }

    fun actionNotificationToOrderDetail(orderId: Long, productType: ProductEnum) {
        viewModelScope.launch {
            val result = getOrderDetailUseCase(productType, orderId)
            // Only a successful response carries the order detail; anything else posts null
            val detail = if (result is NetworkResponse.Success) result.body.data else null
            // Observers receive null for any failed request.
            orderDetailFromNotification.post(detail)
        }
    }

    /**
     * Null until setTrackingEventHelper is called; until then every track method does nothing.
     */
    private var eventHelper: TrackingEventHelper? = null
    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun trackPushNotificationOpen(notification: EventBusData.PushNotification) {
        eventHelper?.let {
            it.pushNotificationOpen(TrackerTypeEnum.GOOGLEANALYTICS, param = TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    notificationSentTime = notification.sentTime,
                    notificationId = notification.id,
                    notificationTitle = notification.title
            ))

        }
    }

    fun trackRideClickCrossAllocatePushNotif(notification: EventBusData.PushNotification) {
        eventHelper?.let {
            it.rideClickCrossAllocatePushNotifEvent(TrackerTypeEnum.GOOGLEANALYTICS, param = TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    orderID = notification.orderId.orZero()
            ))

        }
    }

    fun trackRideClickFreeUpgradePushNotif(notification: EventBusData.PushNotification) {
        eventHelper?.let {
            it.rideClickFreeUpgradePushNotifEvent(TrackerTypeEnum.GOOGLEANALYTICS, param = TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    orderID = notification.orderId.orZero()
            ))

        }
    }

    fun trackFindingDriverClickNotifNoDriver(notification: EventBusData.PushNotification) {
        eventHelper?.let {
            it.findingDriverClickNotifNoDriverEvent(TrackerTypeEnum.GOOGLEANALYTICS, param = TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    orderID = notification.orderId.orZero(),
                    orderState = ""
            ))

        }
    }

    /**
     * Unlike the other track methods this reports to SMARTECH, and its user id comes from
     * takeUserId() without an empty-string fallback.
     */
    fun trackTapOrderEvent(){
        eventHelper?.let {
            it.homeTapOrdersEvent(TrackerTypeEnum.SMARTECH, param = TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    orderState = ""
            ))

        }
    }
}
