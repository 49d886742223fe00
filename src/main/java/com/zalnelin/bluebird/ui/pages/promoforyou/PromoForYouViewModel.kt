/*
 * Holds the promo-for-you screen state: it turns the user's selected filters into day-of-week
 * codes and time ranges, fetches promos near the last known location, and publishes them through
 * promoItemsLiveData or the error LiveData from BaseViewModel. Copying a promo resets the shared
 * subscription and PromoUtils state before writing the new code and a location requirement type.
 * The tracking methods send events only after setTrackingEventHelper has supplied a helper, since
 * eventHelper starts null.
 */
package com.zalnelin.bluebird.ui.pages.promoforyou

import com.zalnelin.bluebird.data.promo.models.PromoV2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.android.gms.maps.model.LatLng
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.data.promo.request.TimeRange
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse
import com.zalnelin.bluebird.domain.promo.GetPromoExplorationUseCase
import com.zalnelin.bluebird.domain.promo.mapper.toPromoV2
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.forYouPromoWithoutCodeClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.openPromoForYouPageEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class PromoForYouViewModel(private val getPromoExplorationUseCase: GetPromoExplorationUseCase) :
    BaseViewModel() {
    /**
     * Replaced with a fresh list on each successful fetch; an empty response body data gives an
     * empty list rather than no update.
     */
    val promoItemsLiveData = MutableLiveData<List<PromoV2>>()

    private fun getLastLocation(): LatLng = LocationUtil.getLastLatLng()
    /**
     * Null until setTrackingEventHelper runs; every tracking method checks it, so events are
     * silently skipped before that.
     */
    var eventHelper: TrackingEventHelper? = null

    /**
     * Filters are matched by title against the given weekend and weekday labels. If both are
     * selected the result is [-2, -1], weekend first; if neither is selected the list is empty,
     * never null.
     */
    fun getSelectedFilterDayOfWeeks(selectedFilters: List<FilterData>, weekend: String, weekday: String): List<Int>? {
        val dayOfWeeks = arrayListOf<Int>()

        val weekendFilter = selectedFilters.any { filter ->
            filter.title == weekend
        }
        val weekdayFilter = selectedFilters.any { filter ->
            filter.title == weekday
        }

        // -2 marks weekend, -1 marks weekday
        if (weekendFilter){
            dayOfWeeks.add(-2)
        }

        if (weekdayFilter){
            dayOfWeeks.add(-1)
        }

        return dayOfWeeks
    }

    /**
     * Keeps only TIME-group filters whose title is not the weekend or weekday label, since those
     * two share the TIME group but are encoded as day codes instead.
     */
    fun getSelectedFilterTimeRange(selectedFilters: List<FilterData>, weekend: String, weekday: String): List<TimeRange>? {
        val timeRange = arrayListOf<TimeRange>()

        val filterTime = selectedFilters.filter { filter ->
            filter.group == FilterData.Group.TIME && filter.title != weekend && filter.title != weekday
        }
        for (filter in filterTime){
            // The title is split on an en dash, so "08:00 – 10:00" gives TimeRange("08:00",
            // "10:00") after trimming each side.
            val start = filter.title.split("\u2013")
            timeRange.add(TimeRange(start[0].trim(), start[1].trim()))
        }

        return timeRange
    }

    fun getPromoExplorations(promoIds: String,
                             language: String,
                             wallets: List<String>?,
                             serviceTypes: List<String>?,
                             cards: List<String>?,
                             dayOfWeeks: List<Int>?,
                             timeRanges: List<TimeRange>?,
                             isFromFilter: Boolean,
                             campaignId: String?,
                             services: List<String>?){
        viewModelScope.launch {
            // Refreshes triggered from the filter UI skip the loading widget; others show it.
            if (!isFromFilter) {
                showLoadingWidget()
            }
            when (val response =
                getPromoExplorationUseCase.invoke(
                    promoIds,
                    language,
                    getLastLocation().latitude,
                    getLastLocation().longitude,
                    wallets,
                    serviceTypes,
                    cards,
                    dayOfWeeks,
                    timeRanges,
                    services
                )) {
                is NetworkResponse.Success -> {
                    val promos = mutableListOf<PromoV2>()
                    // campaignId is passed into each mapped promo, so every item in one fetch gets
                    // the same campaign.
                    response.body.data.orEmpty().forEach { promoResponse ->
                        val promoVM = promoResponse.toPromoV2(campaignId)
                        promos.add(promoVM)
                    }
                    // postValue hands the list to observers asynchronously, while the error
                    // branches below set value directly.
                    promoItemsLiveData.postValue(promos)
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value =
                    response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value =
                    response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.errorByCode(response.code)
            }

            // Runs after every response branch, including filter refreshes that never showed the
            // widget.
            hideLoadingWidget()
        }
    }

    fun copyLastTechPromo(
        promoCode: String,
        promoLocation: PromoLocationDataResponse? = null,
        promoPickupLocation: MPLData? = null,
        promoDestinationLocation: MPLData? = null,
        promoLocationMandatoryType: Int = 0
    ) {
        //Clear subscription yang lagi di selected
        SubscriptionUtils.clearSubscription()

        // 3: pickup and destination, 1: pickup only, 2: destination only, 0: none
        val type =
            if (promoLocationMandatoryType != 0) promoLocationMandatoryType else if (promoPickupLocation != null && promoDestinationLocation != null) {
                3
            } else if (promoDestinationLocation == null && promoPickupLocation != null) {
                1
            } else if (promoPickupLocation == null && promoDestinationLocation != null) {
                2
            } else {
                0
            }

        // Clears any earlier promo first, so nothing from the last copied promo survives. When
        // promoLocation is null, clearPromo's result is left in place.
        PromoUtils.clearPromo()
        if (promoLocation != null) {
            PromoUtils.promoLocation = promoLocation
        }

        PromoUtils.promoLocationMandatoryType = type
        PromoUtils.promoCode = promoCode
        // Marks that a code is now copied, after the code and type are in place.
        PromoUtils.setPromoCopiedOrNot(true)
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.nativeDisplayClickedCTEvent(unitId)
    }

    fun trackPromoWithoutPromoCodeEvent() {
        // Returns before building params when no helper is set.
        val helper = eventHelper ?: return
        val params = TrackingParams(
            userId = UserUtil.getUser()?.userId ?: "",
            timestamp = helper.getDate("yyyy:MM:dd HH:mm:ss") ?: ""
        )
        helper.forYouPromoWithoutCodeClickedEvent(
            TrackerTypeEnum.CLEVERTAP,
            params
        )
    }

    /**
     * Params are built even without a helper, with an empty timestamp. The same params object goes
     * to both tracker types so the two events carry matching values.
     */
    fun trackOpenPromoPage(){
        val params = TrackingParams(
            userId = UserUtil.getUser()?.userId ?: "",
            timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: ""
        )
        eventHelper?.openPromoForYouPageEvent(
            TrackerTypeEnum.CLEVERTAP,
            params
        )
        eventHelper?.openPromoForYouPageEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            params
        )
    }
}
