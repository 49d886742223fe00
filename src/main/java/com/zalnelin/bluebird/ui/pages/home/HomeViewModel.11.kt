package com.zalnelin.bluebird.ui.pages.home

import android.location.Location
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.CampaignLocationUtil
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeAddPaymentClickAddEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeAddPaymentClickLaterEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeAddPaymentLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeClickFavoriteLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeScreenEvent
import java.util.Calendar

class HomeViewModel : BaseViewModel() {

    companion object {
        /**
         * These live in the companion object, so every HomeViewModel instance shares them, and
         * their values outlive any single instance.
         */
        var payments: List<Any> = emptyList()
        var listService: List<Any> = emptyList()
        var selectedPaymentMethod: PaymentMethod? = null
    }

    /**
     * While this is null, updateLocation still does the lookup and saves the position but does not
     * write lastLocation to the user.
     */
    var user: User? = null

    /**
     * Every tracking method here does nothing while this is null, so events are dropped until it
     * is assigned.
     */
    var eventHelper: TrackingEventHelper? = null

    fun updateLocation(location: Location) {
        trackUpdateLocationEvent(location)
        // Both flags are cleared before the coordinate lookup runs, so that lookup and anything it
        // triggers see them unset for the new position.
        CampaignLocationUtil.getCitySent = false
        CampaignLocationUtil.geofencingSent = false
        getLocationByCoordinate(location)
        saveCurrentLocation(location)
        user?.let {
            // The data-layer Location is fully qualified because it clashes with the imported
            // Android Location. Only latitude and longitude are copied before the user is stored
            // again through UserUtil.
            it.lastLocation = com.zalnelin.bluebird.data.location.models.Location(location.latitude,
                    location.longitude)
            UserUtil.update(it)
        }
    }

    /**
     * Sends the same event to two trackers. The second gets only the user id.
     */
    fun trackHomeClickFavoriteLocationEvent(place: MACFavoritePlace) {
        val cal = Calendar.getInstance()
        // This is built from the current time when the tap is tracked, in the DATE_FORMAT_UTC
        // pattern.
        val dateString = DateUtils.dateToString(cal.time, DateUtils.DATE_FORMAT_UTC)
        /** gtm */
        eventHelper?.let { event ->
            homeClickFavoriteLocationEvent(event, TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    locationName = place.takeFavoriteName(),
                    latitude = place.takePlace().latitude().toString(),
                    longitude = place.takePlace().longitude().toString(),
                    userId = UserUtil.getUser()?.takeUserId(),
                    date = dateString,
                    msisdn = ""))
        }

        /** smartech */
        eventHelper?.let { event ->
            homeClickFavoriteLocationEvent(event, TrackerTypeEnum.SMARTECH, TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    msisdn = ""))
        }
    }

    fun trackHomeAddPaymentLandingEvent(location: Location) {
        /** gtm */
        eventHelper?.let { event ->
            homeAddPaymentLandingEvent(event, TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    userCity = location.toString(),
                    msisdn = ""))
        }
    }

    fun trackHomeAddPaymentClickLaterEvent(location: Location) {
        /** gtm */
        eventHelper?.let { event ->
            homeAddPaymentClickLaterEvent(event, TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    userCity = location.toString(),
                    msisdn = ""))
        }
    }

    fun trackHomeAddPaymentClickAddEvent(location: Location) {
        /** gtm */
        eventHelper?.let { event ->
            homeAddPaymentClickAddEvent(event, TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    userCity = location.toString(),
                    msisdn = ""))
        }
    }

    fun trackingTriggerCustomMarketingWebviewEvent() {
        val user = UserUtil.getUser()
        val position = LocationUtil.getLastPosition()
        // A null result from getDate becomes an empty timeStamp instead of failing the event.
        eventHelper?.triggerCustomMarketingWebviewEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                interface_name = "Home",
                userId = user?.takeUserId(),
                timeStamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                gender = user?.gender ?: "",
                latitude = position.latitude.toString(),
                longitude = position.longitude.toString(),
                msisdn = "",
                versionName = "6.26.1"
        ))
    }

    fun trackingCustomMarketingWebviewClickedEvent() {
        val user = UserUtil.getUser()
        val position = LocationUtil.getLastPosition()
        eventHelper?.customMarketingWebviewClickedEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                interface_name = "Home",
                userId = user?.takeUserId(),
                timeStamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                gender = user?.gender ?: "",
                latitude = position.latitude.toString(),
                longitude = position.longitude.toString(),
                msisdn = "",
                versionName = "6.26.1"
        ))
    }

    /**
     * Each tracker gets different fields. Only the last one adds city and a timestamp in
     * dd/MM/yyyy form, and the city comes from a synchronous lookup on the calling thread.
     */
    fun trackHomeScreenEvent(language: String) {
        /** clever tap */
        eventHelper?.let { event ->
            homeScreenEvent(event, TrackerTypeEnum.CLEVERTAP, TrackingParams(
                    language = language
            ))
        }

        /** gtm */
        eventHelper?.let { event ->
            homeScreenEvent(event, TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    language = language,
                    userId = UserUtil.getUser()?.takeUserId()))
        }

        /** smartech */
        eventHelper?.let { event ->
            homeScreenEvent(event, TrackerTypeEnum.SMARTECH, TrackingParams(
                    city = LocationUtil.getCurrentUserCitySync(),
                    userId = UserUtil.getUser()?.takeUserId(),
                    language = language,
                    timeStamp = eventHelper?.getDate("dd/MM/yyyy, HH:mm:ss") ?: ""))
        }
    }

}
