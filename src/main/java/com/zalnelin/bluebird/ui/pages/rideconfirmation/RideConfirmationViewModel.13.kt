package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.models.PromoListV2FleetHolder
import com.zalnelin.bluebird.domain.promo.GetBannerCrossSellFleetListUseCase
import com.zalnelin.bluebird.domain.subscription.GetMySubscriptionsUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionNativeDisplayUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationLanding2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationLanding3Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionCampaignEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RideConfirmationViewModel(
        private val getSubscriptionNativeDisplayUseCase: GetSubscriptionNativeDisplayUseCase,
        private val getBannerCrossSellFleetListUseCase: GetBannerCrossSellFleetListUseCase,
        private val getMySubscriptionsUseCase: GetMySubscriptionsUseCase,
) : BaseViewModel() {

    private var subscriptionDisplayJob: Job? = null

    var subscriptionIdsNativeDisplayLiveData = PostLiveData<List<String>>()
    var hasAvailableSubscriptionLiveData = ActionLiveData()

    // Tries twice, tracking a campaign event and waiting again after the first empty result.
    suspend fun getSubscriptionListNativeDisplay() {
        delay(2000)

        // Counts empty results, so the use case is called at most twice: the first empty result
        // tracks the campaign and waits 2 s, and the second empty result ends the loop.
        var job = 0

        try {
            while (job < 2) {
                // Stops early once subscriptionDisplayJob is cancelled; a null job counts as not
                // cancelled, so the loop keeps going.
                if (subscriptionDisplayJob?.isCancelled.orFalse()) return
                val subscriptionList = getSubscriptionNativeDisplayUseCase.invoke()
                if (subscriptionList.isNotEmpty()) {
                    subscriptionIdsNativeDisplayLiveData.postValue(subscriptionList)
                    hasAvailableSubscriptionLiveData.postAction()
                    break
                } else if (job == 0) {
                    job++
                    trackSubscriptionCampaignEvent()
                    delay(2000)
                } else {
                    break
                }
            }
        } catch (_: Exception) {
        }
    }

    suspend fun getMySubscriptions(): Boolean {
        // Any result other than Success, including an error, counts as having no subscriptions.
        return when (val result = getMySubscriptionsUseCase.invoke(null)) {
            is GetMySubscriptionsUseCase.Result.Success -> result.data.isNotEmpty()
            else -> false
        }
    }

    fun clearJob() {
        subscriptionDisplayJob?.cancel()
    }

    fun handlingPromoNotEligible(clearPromoCode: Boolean, messageResId: Int?) {
        if (clearPromoCode) {
            // Clears the promo in three places: the local code, the PreOrder code and the applied
            // benefit.
            activePromoCode = ""
            PreOrder.updatePromoCodeWithValidation(null)
            clearAppliedBenefit()
        }

        // The fleet name is only shown for the two service-type messages; every other message gets
        // an empty name.
        showingSnackbar(
            if(isServiceTypeNotEligible(messageResId)) getSelectedFleetName() else "",
            SnackBarEnum.ERROR,
            true,
            messageResId
        )
    }

    /**
     * A null message id never counts as a service-type rejection.
     */
    private fun isServiceTypeNotEligible(messageResId: Int?): Boolean = messageResId?.let{
        it == R.string.ride_confirmation_promo_service_type_not_eligible ||
               it == R.string.ride_confirmation_subscription_unsupported_service_type
    } ?: false


    private fun getSelectedFleetName(): String {
        return try {
            val param = fleetListWidgetParam.value
            val selectedFleet = param?.selectedFleets?.firstOrNull()
            if (selectedFleet == null) {
                // With no selected fleet, falls back to the first fleet in the list; an empty list
                // throws, which the catch below turns into "".
                fleetListWidgetParam.value?.fleetList?.get(0)?.name ?: ""
            } else {
                selectedFleet.name ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun getCoachMarkSustainabilityFund(): Job = viewModelScope.launch(Dispatchers.Main){
        // The coach mark is posted only while it has not been visited, 500 ms after launch on the
        // main thread.
        if (!isCoachMarkSustainabilityFundVisited()) {
            delay(500)
            showSustainabilityFundCoachMarkLiveData.postAction()
        }
    }

    fun markNavigationUserForSustainabilityFund(isNavigationUser: Boolean = false): Job = viewModelScope.launch {
        markNavigationUserForSustainabilityFundCoroutine(isNavigationUser)
    }

     fun getBannerCrossSellNativeDisplay() {
        viewModelScope.launch {
            delay(2000)
            val list = getBannerCrossSellFleetListUseCase.invoke()
            // The banner list is posted as returned, even when it is empty.
            crossSellBannerLiveData.postValue(list)
        }
     }

    fun setPromoListFleet(getPromoListV2UseCase: List<ServiceTypeGroup?>?, fleetsV2: List<FleetV2?>?)  {
        PromoListV2FleetUtil.set(PromoListV2FleetHolder(getPromoListV2UseCase, fleetsV2))
    }

    private var eventHelper: TrackingEventHelper? = null
    private var isSmartechLandingEventSent = false

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        this.eventHelper = trackingEventHelper
    }
    fun trackNativeDisplayViewedEvent(unitId: String) {
        eventHelper?.let {
            it.nativeDisplayViewedCTEvent(unitId)
        }
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.let {
            it.nativeDisplayClickedCTEvent(unitId)
        }
    }

    fun trackSubscriptionCampaignEvent() {
        eventHelper?.let {
            it.subscriptionCampaignEvent(
                TrackerTypeEnum.CLEVERTAP, TrackingParams(
                userID =  UserUtil.getUser()?.userId ?:"",
                campaignName = "",
                creationTimeStamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: ""
            ))
        }
    }

    fun trackRideConfirmationLandingEvent(language: String) {
        val params = buildInitialTrackingParams(language)

        eventHelper?.let {
            it.rideConfirmationLanding2Event(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }

        eventHelper?.let {
            it.rideConfirmationLanding3Event(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }

        // The Smartech landing event goes out once per ViewModel instance, while both Google
        // Analytics events are sent on every call.
        if (!isSmartechLandingEventSent) {
            eventHelper?.let {
                it.rideConfirmationLanding2Event(TrackerTypeEnum.SMARTECH, params)
            }
            isSmartechLandingEventSent = true
        }
    }

    val fleetListWidgetParam = ProLiveData<RideFleetListWidget.RideFleetListWidgetParam>()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var activePromoCode: String
}
