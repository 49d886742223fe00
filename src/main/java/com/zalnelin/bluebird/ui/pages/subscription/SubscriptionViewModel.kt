/*
 * Backs a subscription page that shows cached subscription data first and refreshes it from the
 * server. fetchingData either posts the cached available and joined subscriptions or clears a
 * never-stamped cache, and then starts fetchNativeDisplay when a fetch is needed.
 * fetchDataFromServer reads its ids from SubscriptionExplorationCache, which updateIds writes, so
 * updateIds must run first. The isUpdateUI flag decides whether a server result reaches the UI or
 * only refreshes the cache. Tracking calls go to an optional TrackingEventHelper and do nothing
 * until setTrackingEventHelper is called.
 */
package com.zalnelin.bluebird.ui.pages.subscription

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.data.subscription.models.JoinedSubscriptionPage
import com.zalnelin.bluebird.data.subscription.models.SubscriptionExplorationCache
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.domain.subscription.GetJoinedSubscriptionPageUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionNativeDisplayUseCase
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    private val getSubscriptionNativeDisplayUseCase: GetSubscriptionNativeDisplayUseCase,
    private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase,
    private val getJoinedSubscriptionUseCase: GetJoinedSubscriptionPageUseCase
) : BaseViewModel() {

    /**
     * Null until setTrackingEventHelper runs; every track method uses safe calls, so events sent
     * before then are dropped.
     */
    private var eventHelper: TrackingEventHelper? = null
    /**
     * Sent as the campaign argument of the joined-subscription request, with null sent as an empty
     * string.
     */
    var campaignId: String? = null

    val subscriptionIdsNativeDisplayLiveData = PostLiveData<List<NativeDisplayUnit>>()

    val subscriptionDataLiveData = ProLiveData<JoinedSubscriptionPage?>(null)

    val showSubscriptionCoachMarkLiveData = ActionLiveData()

    val showEmptyViewLiveData = ActionLiveData()

    /**
     * Written by updateIds and fetchDataFromCache, but fetchDataFromServer reads the ids from the
     * cache instead of this field.
     */
    private var subscriptionIds = ""
    /**
     * Cache lifetime in whole minutes, compared in isTtlExpired.
     */
    private var TTL_EXPIRED_TIME = 10
    /**
     * Gates whether fetchDataFromServer posts its result; it starts true so the first server
     * result updates the screen.
     */
    private var isUpdateUI = true

    fun refreshPage() {
        showLoadingWidget()
        isUpdateUI = true
        fetchNativeDisplay()
    }

    fun updateIds(ids: String) {
        subscriptionIds = ids
        // fetchDataFromServer takes its ids from the cache, so they must be stored here before
        // that call.
        SubscriptionExplorationCache.updateSubscriptionIds(ids, System.currentTimeMillis())
    }

    fun fetchingData() {
        showLoadingWidget()
        // The cache is used only when it has a nonzero lastUpdate stamp and content.
        if (SubscriptionExplorationCache.get().lastUpdate != 0L && !SubscriptionExplorationCache.isEmpty()) {
            fetchDataFromCache()
            // Cached data is already on screen; when stale, a fetch runs with isUpdateUI false so
            // the server result refreshes only the cache.
            if (isTtlExpired()) {
                isUpdateUI = false
                fetchNativeDisplay()
            }
        } else {
            // A zero stamp means the cache was never timed, so any leftover content is cleared
            // before fetching.
            if (SubscriptionExplorationCache.get().lastUpdate == 0L) {
                SubscriptionExplorationCache.delete()
            }
            fetchNativeDisplay()
        }
    }

    private fun isTtlExpired(): Boolean {
        // Integer division truncates to whole minutes: 10 min 59 s gives 10, which is not above
        // 10, so data becomes stale only after 11 full minutes.
        return (System.currentTimeMillis() - SubscriptionExplorationCache.get().lastUpdate) / (1000 * 60) > TTL_EXPIRED_TIME
    }

    private fun fetchDataFromCache() {
        subscriptionIds = SubscriptionExplorationCache.get().ids
        subscriptionDataLiveData.postValue(
            JoinedSubscriptionPage(
                SubscriptionExplorationCache.get().availableSubscription,
                SubscriptionExplorationCache.get().mySubscriptions
            )
        )
    }

    fun fetchNativeDisplay() {
        viewModelScope.launch {
            // Waits two seconds before loading the native display units.
            delay(2000L)
            subscriptionIdsNativeDisplayLiveData.postValue(getSubscriptionNativeDisplayUseCase.invoke())
        }
    }

    fun fetchDataFromServer(
        isShowingCoachMark: Boolean,
        serviceTypeSupported: String,
        isFromConfirmationPage: Boolean
    ) {
        viewModelScope.launch {
            val currentLocation = LocationUtil.getLastLatLng()
            val ids = SubscriptionExplorationCache.get().ids
            val joinedSubResponse = getJoinedSubscriptionUseCase.invoke(
                ids,
                currentLocation.latitude,
                currentLocation.longitude,
                serviceTypeSupported,
                campaignId.orEmpty()
            )
            val myOldSubscriptions = mutableListOf<MySubscription>()
            val currentAvailableSubscription = mutableListOf<AvailableSubscriptionResponse>()
            // Null lists in the response become empty lists, so the cache never receives null.
            myOldSubscriptions.addAll(joinedSubResponse.mySubscriptions ?: emptyList())
            currentAvailableSubscription.addAll(joinedSubResponse.availableSubscriptions ?: emptyList())
            SubscriptionExplorationCache.updateMySubscription(
                myOldSubscriptions,
                System.currentTimeMillis()
            )
            SubscriptionExplorationCache.updateAvailableSubscription(
                currentAvailableSubscription,
                System.currentTimeMillis()
            )
            // The loading widget is hidden whether or not the result is shown.
            hideLoadingWidget()
            if (isUpdateUI) {
                // When both lists are empty, the empty view is shown instead of the data.
                if (currentAvailableSubscription.isEmpty() && myOldSubscriptions.isEmpty()) {
                    showEmptyViewLiveData.postAction()
                    isUpdateUI = false
                } else {
                    subscriptionDataLiveData.postValue(joinedSubResponse)
                    // The coach mark appears only if the caller asks for it, the user has not seen
                    // it, and the page was not opened from the confirmation page.
                    val subscriptionVisited = isSubscriptionVisited()
                    delay(800L) // Delay before showing the coach mark popup
                    if (isShowingCoachMark && !subscriptionVisited && !isFromConfirmationPage) {
                        showSubscriptionCoachMarkLiveData.postAction()
                    }
                    // Cleared in both branches, so later server results only update the cache
                    // until refreshPage sets it again.
                    isUpdateUI = false
                }
            }
        }
    }

    /**
     * Stores true under the coach-mark key, which isSubscriptionVisited reads back.
     */
    fun markNavigationUserForSubscription() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(
            ToggleNavigationUserKeyEnum.PROMO_SUBSCRIPTION_COACHMARK.key, true
        )
    }

    /**
     * Calls the same use case with the key alone; the result is used as the visited flag.
     */
    private suspend fun isSubscriptionVisited() = toggleNavigationUserStateUseCase(
        ToggleNavigationUserKeyEnum.PROMO_SUBSCRIPTION_COACHMARK.key
    )

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        this.eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayViewedEvent(unitId: String) {
        eventHelper?.nativeDisplayViewedCTEvent(unitId)
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.nativeDisplayClickedCTEvent(unitId)
    }

    /**
     * Sends the page-viewed event to three trackers; the Smartech one also gets the language and
     * the city, looked up synchronously.
     */
    fun trackSubscriptionPageEvent(language: String) {
        eventHelper?.subscriptionPageViewed(TrackerTypeEnum.CLEVERTAP)
        eventHelper?.subscriptionPageViewed(TrackerTypeEnum.GOOGLEANALYTICS)
        eventHelper?.subscriptionPageViewed(
            TrackerTypeEnum.SMARTECH,
            language,
            LocationUtil.getCurrentUserCitySync()
        )
    }

    fun trackSubscriptionOpenedEvent() {
        eventHelper?.subscriptionPageOpened(TrackerTypeEnum.CLEVERTAP)
    }

    fun trackMySubscriptionSeeAllClickedEvent() {
        eventHelper?.mySubscriptionSeeAllClicked()
    }

    /**
     * Sends the same click event to both the Google Analytics and Smartech trackers.
     */
    fun trackSubscriptionAvailableClickedEvent() {
        eventHelper?.subscriptionAvailableClicked(TrackerTypeEnum.GOOGLEANALYTICS)
        eventHelper?.subscriptionAvailableClicked(TrackerTypeEnum.SMARTECH)
    }
}
