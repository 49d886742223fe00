package com.zalnelin.bluebird.ui.pages.home

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.promo.GetLocationUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.CampaignLocationUtil
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    val context: Context,
    val getLocationUseCase: GetLocationUseCase
) : BaseViewModel() {

    /**
     * Reading this before initLocation() throws UninitializedPropertyAccessException.
     */
    lateinit var myLocationLiveData: MyLocationLiveData
    var user: User? = null

    /**
     * Every tracking method calls through this with ?., so until setTrackingEventHelper runs they
     * all do nothing.
     */
    var eventHelper: TrackingEventHelper? = null


    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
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
            trackerType = TrackerTypeEnum.CLEVERTAP,
            trackingParams = TrackingParams(
                language = language
            )
        )
    }

    fun initLocation() {
        // isSingleUpdate = false keeps delivering updates. Each call creates a new instance, so
        // observers of the previous one receive nothing from it.
        myLocationLiveData = MyLocationLiveData(context, isSingleUpdate = false)
    }

    fun trackFetchingLocation(location: Location, province: String, district: String, subdistrict: String, village: String) {
        eventHelper?.fetchingLocationEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP,
            trackingParams = TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                fullAddressCoordinates = "${location.latitude.toString()},${location.longitude.toString()}",
                fullAddressProvince = province,
                fullAddressCity = district,
                fullAddressDistrict = subdistrict,
                fullAddressSubDistrict = village,
                title = ""
            )
        )
    }

    fun trackingTriggerGamificationEvent() {
        eventHelper?.triggerGamificationEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP,
            trackingParams = TrackingParams(
                userId = UserUtil.user?.takeUserId(),
                triggerGamificationTime = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackingGamificationClickedEvent() {
        eventHelper?.gamificationClickedEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP,
            trackingParams = TrackingParams(
                userId = UserUtil.user?.takeUserId(),
                triggerGamificationTime = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackingTriggerEndYearPassportEvent() {
        eventHelper?.triggerEndYearPassportEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP,
            trackingParams = TrackingParams(
                userId = UserUtil.user?.takeUserId(),
                triggerGamificationTime = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackingGetBannerCrossSellEvent() {
        eventHelper?.getBannerCrossSellEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP,
            trackingParams = TrackingParams(
                userId = UserUtil.user?.takeUserId(),
                triggerGamificationTime = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    /**
     * No trackerType is passed, so updateLocationCT decides where this event goes.
     */
    fun trackUpdateLocationEvent(location: Location?) {
        eventHelper?.updateLocationCT(
            trackingParams = TrackingParams(
                location = location
            )
        )
    }

    /**
     * This event and the top banner click go to Google Analytics. The other events here go to
     * CleverTap.
     */
    fun trackHomeClickCallEvent(orderDetail: OrderDetail) {
        eventHelper?.homeClickCall(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                userId = UserUtil.user?.takeUserId(),
                orderId = orderDetail.takeOrderId()
            )
        )
    }

    fun trackingDetailPromoEvent(unitId: String, category: String) {
        eventHelper?.detailPromoEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP,
            trackingParams = TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                promoCode = unitId,
                promoName = category
            )
        )
    }

    fun trackingTopBannerClickedEvent(url: String) {
        eventHelper?.homeTopBannerClickedEvent(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                title = "",
                url = url
            )
        )
    }

    // The city lookup is sent only once; later calls return without a request.
    fun getLocationByCoordinate(location: Location): Job = viewModelScope.launch {
        // The flag lives in CampaignLocationUtil rather than in this view model, so it is shared
        // across instances and the lookup runs once for the process.
        if (CampaignLocationUtil.isGetCitySent) return@launch
        val res = getLocationUseCase(location.latitude, location.longitude)
        if (res is NetworkResponse.Success) {
            // The flag is set only on a successful response, so an error or failed request leaves
            // it false and the next call tries again.
            CampaignLocationUtil.isGetCitySent = true
            val data = res.body.data
            // Fields shift by one level here: district is sent as the city, subdistrict as the
            // district and village as the sub-district.
            trackFetchingLocation(location, data.province.orEmpty(), data.district.orEmpty(), data.subdistrict.orEmpty(), data.village.toString())
        }
    }

}
