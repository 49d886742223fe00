/*
 * Sends home-screen and end-of-year passport analytics events through
 * TrackingEventHelper.logEvent, with one extension function per event. Each function reads fields
 * from a TrackingParams and puts them into a map keyed by constant parameter names. It then picks
 * an event name from the TrackerTypeEnum it was given and hands the type, name and map to
 * logEvent. Every body runs inside runCatching<Unit>, so exceptions are caught and returned in a
 * Result, and all but homeScreenEvent also write the caught error to Timber. A tracker type a
 * function has no branch for gets an empty event name, and logEvent is still called.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.HomeEvent
import com.zalnelin.bluebird.utils.constant.type.HomeParam
import com.zalnelin.bluebird.utils.constant.type.PassportEndYearEvent
import com.zalnelin.bluebird.utils.constant.type.PassportEndYearParam
import com.zalnelin.bluebird.utils.constant.type.RideHomeParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

// Home Screen
fun TrackingEventHelper.fetchingLocationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    // The map is built for every tracker type before the type is checked. A null userId or
    // sessionId is stored as an empty string, while the location fields go in unchanged.
    val params = hashMapOf(
        Pair(GeneralParam.USER_ID_GR.param, param.userId ?: ""),
        Pair(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: ""),
        Pair(GeneralParam.LATLONG_GR.param, param.latlong),
        Pair(HomeParam.PROVINCE_CT.param, param.province),
        Pair(HomeParam.DISTRICT_CT.param, param.district),
        Pair(HomeParam.SUB_DISTRICT_CT.param, param.subdistrict),
        Pair(HomeParam.VILLAGE_CT.param, param.village)
    )
    // Only CLEVERTAP has an event name here. For example, GOOGLEANALYTICS falls to the else
    // branch, so logEvent gets "" as the name along with the same fully built map.
    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> HomeEvent.FETCHING_LOCATION_CT.eventName
        else -> ""
    }

    // logEvent is the only outgoing call. Anything it or the map building throws is caught by
    // runCatching rather than reaching the caller.
    logEvent(trackingType, eventName, params)
}.onFailure {
    // The throwable is logged, and the returned Result<Unit> still holds it as a failure.
    Timber.e(it)
}

/**
 * Sends the end-of-year passport campaign trigger to CLEVERTAP, with userId stored under the
 * customer-id key next to the timestamp. Other tracker types get an empty event name.
 */
fun TrackingEventHelper.triggerEndYearPassportEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    val params = hashMapOf(
        Pair(GeneralParam.CUSTOMER_ID_GR.param, param.userId ?: ""),
        Pair(GeneralParam.TIMESTAMP_2_GR.param, param.timestamp)
    )
    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> PassportEndYearEvent.TRIGGER_CAMPAIGN_CT.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Follows the same pattern as the campaign trigger and adds entry point and year. The timestamp
 * key is upper-cased before insertion, so the logged key differs from the constant's own text
 * whenever that text has lower-case letters.
 */
fun TrackingEventHelper.endYearPassportClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    val params = hashMapOf(
        Pair(GeneralParam.CUSTOMER_ID_GR.param, param.userId ?: ""),
        Pair(GeneralParam.TIMESTAMP_3_GR.param.uppercase(), param.timestamp),
        Pair(PassportEndYearParam.ENTRY_POINT_CT.param, param.entryPoint),
        Pair(PassportEndYearParam.YEAR_CT.param, param.year)
    )
    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> PassportEndYearEvent.CLICK_WIDGET_END_YEAR_CT.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Builds the same two-field map as the passport trigger event and has an event name only for
 * CLEVERTAP.
 */
fun TrackingEventHelper.getBannerCrossSellEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    val params = hashMapOf(
        Pair(GeneralParam.CUSTOMER_ID_GR.param, param.userId ?: ""),
        Pair(GeneralParam.TIMESTAMP_2_GR.param, param.timestamp)
    )
    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> HomeEvent.GET_BANNER_CROSS_SELL_CT.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

/**
 * Each tracker type gets its own map. GOOGLEANALYTICS gets the favorite location name, latitude,
 * longitude, session id, user id and device time, while SMARTECH gets only user id and session id,
 * the user id under the BBID_SM key.
 */
fun TrackingEventHelper.homeClickFavoriteLocationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    // The map starts empty and is filled inside the when branches, so a tracker type without a
    // branch sends an empty map with an empty event name.
    val params = hashMapOf<String, Any?>()
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.FAVORITE_LOCATION_NAME.param] = param.favoriteLocationName ?: ""
            params[HomeParam.HOME_FAVORITE_LATITUDE_GA.param] = param.latitude
            params[HomeParam.HOME_FAVORITE_LONGITUDE_GA.param] = param.longitude
            params[GeneralParam.GA_SESSION_ID.param] = param.sessionId ?: ""
            params[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            params[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime

            HomeEvent.HOME_CLICK_FAVORITE_LOCATION.eventName
        }
        // For SMARTECH, null userId and sessionId become "", just as in the GOOGLEANALYTICS
        // branch.
        TrackerTypeEnum.SMARTECH -> {
            params[GeneralParam.BBID_SM.param] = param.userId ?: ""
            params[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            HomeEvent.HOME_CLICK_FAVORITE_LOCATION_SM.eventName
        }
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * This function and the two that follow build identical maps and differ only in the
 * GOOGLEANALYTICS event name constant.
 */
fun TrackingEventHelper.homeAddPaymentLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    // userId is stored twice, under both the customer-id and the user-id key, so both keys always
    // carry the same value.
    val params = hashMapOf(
        Pair(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: ""),
        Pair(GeneralParam.CUSTOMER_ID_GR.param, param.userId ?: ""),
        Pair(GeneralParam.USER_ID_GR.param, param.userId ?: ""),
        Pair(RideHomeParam.CURRENT_LOCATION_GA.param, param.currentLocation)
    )
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.HOME_ADD_PAYMENT_LANDING_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Uses the same map as homeAddPaymentLandingEvent, and only the event name constant differs.
 */
fun TrackingEventHelper.homeAddPaymentClickLaterEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    val params = hashMapOf(
        Pair(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: ""),
        Pair(GeneralParam.CUSTOMER_ID_GR.param, param.userId ?: ""),
        Pair(GeneralParam.USER_ID_GR.param, param.userId ?: ""),
        Pair(RideHomeParam.CURRENT_LOCATION_GA.param, param.currentLocation)
    )
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.HOME_ADD_PAYMENT_CLICK_LATER_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Uses the same map as homeAddPaymentLandingEvent, and only the event name constant differs.
 */
fun TrackingEventHelper.homeAddPaymentClickAddEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    val params = hashMapOf(
        Pair(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: ""),
        Pair(GeneralParam.CUSTOMER_ID_GR.param, param.userId ?: ""),
        Pair(GeneralParam.USER_ID_GR.param, param.userId ?: ""),
        Pair(RideHomeParam.CURRENT_LOCATION_GA.param, param.currentLocation)
    )
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.HOME_ADD_PAYMENT_CLICK_ADD_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * The language key comes from TrackerEventEnum.GR_LANGUAGE.value rather than from the GeneralParam
 * or HomeParam constants the other events use. The event name exists only for CLEVERTAP.
 */
fun TrackingEventHelper.launchBannerRecommendationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    val params = hashMapOf(
        Pair(TrackerEventEnum.GR_LANGUAGE.value, param.language)
    )
    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> HomeEvent.BANNER_RECOMMENDATION_CT.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Only GOOGLEANALYTICS fills the map, with session id, user id and the banner url, and a null url
 * becomes "". Any other type sends an empty map and empty name.
 */
fun TrackingEventHelper.homeTopBannerClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    val params = hashMapOf<String, Any?>()
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            params[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            params[HomeParam.PROMO_URL_GA.param] = param.url ?: ""

            HomeEvent.HOME_TOP_BANNER_CLICK_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Has the same shape as the top-banner event but sends campaignId, defaulting to "", instead of
 * the url.
 */
fun TrackingEventHelper.homeRecommendationClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    val params = hashMapOf<String, Any?>()
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            params[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            params[HomeParam.CAMPAIGN_ID_GA.param] = param.campaignId ?: ""

            HomeEvent.HOME_RECOMMENDATION_CLICK_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * GOOGLEANALYTICS sends the url the same way the top-banner event does. SMARTECH sends only
 * session id and user id under a different event name.
 */
fun TrackingEventHelper.homeRecommendationClicked2Event(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {
    val params = hashMapOf<String, Any?>()
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            params[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            params[HomeParam.PROMO_URL_GA.param] = param.url ?: ""
            HomeEvent.HOME_RECOMMENDATION_CLICK2_GA.eventName
        }
        // Here the user id goes under BBID_SM rather than USER_ID_GR, matching the other SMARTECH
        // branches in this document.
        TrackerTypeEnum.SMARTECH -> {
            params[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            params[GeneralParam.BBID_SM.param] = param.userId ?: ""

            HomeEvent.HOME_RECOMMENDATION_SELECT_SM.eventName
        }
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * The CLEVERTAP and SMARTECH branches send different keys and event names for the same screen
 * view.
 */
fun TrackingEventHelper.homeScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching<Unit> {

    val params = hashMapOf<String, Any?>()
    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            // CLEVERTAP gets the raw language value under the LANGUAGE_GA key.
            params[GeneralParam.LANGUAGE_GA.param] = param.language
            HomeEvent.HOME_SCREEN_CT.eventName
        }
        TrackerTypeEnum.SMARTECH -> {
            params[GeneralParam.BBID_SM.param] = param.userId ?: ""
            params[GeneralParam.TIMESTAMP_SM.param] = param.timestamp
            // SMARTECH gets the language passed through LocaleHelper.toIso3166Language instead of
            // the raw value sent to CLEVERTAP, plus timestamp and city.
            params[GeneralParam.LANGUAGE_SM.param] =
                LocaleHelper.toIso3166Language(param.language)
            params[GeneralParam.CITY_SM.param] = param.city
            HomeEvent.MAIN_HOME_SCREEN_SM.eventName
        }
        else -> ""
    }

    // No onFailure follows here, so a caught exception is not written to Timber. It stays in the
    // returned Result for the caller to inspect.
    logEvent(trackingType, eventName, params)
}
