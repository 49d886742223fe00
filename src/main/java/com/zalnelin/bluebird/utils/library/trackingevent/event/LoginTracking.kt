/*
 * Builds the login-flow analytics events as extension functions on TrackingEventHelper. Each
 * function fills a HashMap of parameters from TrackingParams and picks an event name for the
 * tracker types it handles. It then passes the tracker, name and map to logEvent. For tracker
 * types a function does not handle, the name stays an empty string, but logEvent is still called
 * with it. runCatching catches any exception thrown while building the map or logging, reports it
 * through Timber.e, and returns it in the Result instead of throwing to the caller.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.LoginEvent
import com.zalnelin.bluebird.utils.constant.type.LoginParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams

import timber.log.Timber

/**
 * The map starts empty, and only the branches fill it, so each tracker gets its own key set.
 * Google Analytics gets session id and entry point. Smartech gets session id, language and city.
 * Any other tracker reaches logEvent with an empty map and an empty name.
 */
fun TrackingEventHelper.inputPasswordScreenEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val trackingMap: HashMap<String, Any?> = hashMapOf()
    var eventName = ""
    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            // A null sessionId becomes "" through orEmpty. entryPoint is stored as its raw value
            // here, while the other functions store entryPoint.toString().
            trackingMap[GeneralParam.SESSION_ID_GR.param] = param.sessionId.orEmpty()
            trackingMap[GeneralParam.ENTRY_POINT_GA.param] = param.entryPoint
            eventName = LoginEvent.INPUT_PASSWORD_SCREEN_GA.eventName
        }
        TrackerTypeEnum.SMARTECH -> {
            trackingMap[GeneralParam.SESSION_ID_GR.param] = param.sessionId.orEmpty()
            // The raw language value is converted by LocaleHelper.toIso3166Language before it is
            // sent, which only this Smartech branch does.
            trackingMap[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(param.language)
            trackingMap[GeneralParam.CITY_SM.param] = param.city
            eventName = LoginEvent.INPUT_PASSWORD_SCREEN_SM.eventName
        }
        else -> {}
    }
    logEvent(
        trackingType,
        eventName,
        trackingMap
    )
}.onFailure { Timber.e(it) }

/**
 * The four parameters are put into the map before the tracker check. A non-Google Analytics
 * tracker therefore receives the same map, but with an empty event name.
 */
fun TrackingEventHelper.inputPasswordClickBackEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val trackingMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.ENTRY_POINT_GA.param to param.entryPoint.toString(),
        GeneralParam.LANGUAGE_GA.param to param.language
    )
    var eventName = ""
    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> eventName = LoginEvent.INPUT_PASSWORD_CLICK_BACK_GA.eventName
        else -> {}
    }
    logEvent(
        trackingType,
        eventName,
        trackingMap
    )
}.onFailure { Timber.e(it) }

/**
 * Sends only session id and entry point. Only Google Analytics gets a named event.
 */
fun TrackingEventHelper.inputPasswordForgotPasswordEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val trackingMap: HashMap<String, Any?> = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
            GeneralParam.ENTRY_POINT_GA.param to param.entryPoint.toString()
        )
        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = LoginEvent.INPUT_PASSWORD_CLICK_FORGOT_PASSWORD_GA.eventName
            else -> {}
        }
        logEvent(
            trackingType,
            eventName,
            trackingMap
        )
    }.onFailure { Timber.e(it) }

/**
 * Session id is the only shared key. The entry point is added inside the Google Analytics branch,
 * so a Smartech event carries just the session id.
 */
fun TrackingEventHelper.loginClickLoginEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val trackingMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty()
    )
    var eventName = ""
    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackingMap[GeneralParam.ENTRY_POINT_GA.param] = param.entryPoint.toString()
            eventName = LoginEvent.LOGIN_CLICK_LOGIN_GA.eventName
        }
        TrackerTypeEnum.SMARTECH -> {
            eventName = LoginEvent.LOGIN_CLICK_LOGIN_SM.eventName
        }
        else -> {}
    }
    logEvent(
        trackingType,
        eventName,
        trackingMap
    )
}.onFailure { Timber.e(it) }

/**
 * attemptNumber is sent as text. For example, a third failed try is stored as "3", and a null
 * value becomes "null".
 */
fun TrackingEventHelper.inputPasswordWrongPassAlertEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val trackingMap: HashMap<String, Any?> = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
            LoginParam.ATTEMPT_NUMBER.param to param.attemptNumber.toString()
        )
        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = LoginEvent.INPUT_PASSWORD_WRONG_PASS_ALERT_GA.eventName
            else -> {}
        }
        logEvent(
            trackingType,
            eventName,
            trackingMap
        )
    }.onFailure { Timber.e(it) }

/**
 * Carries only the session id. Only Google Analytics gets a named event.
 */
fun TrackingEventHelper.inputPasswordNoAttemptEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val trackingMap: HashMap<String, Any?> = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty()
        )
        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = LoginEvent.INPUT_PASSWORD_NO_ATTEMPT_ALERT_GA.eventName
            else -> {}
        }
        logEvent(
            trackingType,
            eventName,
            trackingMap
        )
    }.onFailure { Timber.e(it) }

/**
 * The call-center functions below all build the same map, session id plus customerPhoneNumber, and
 * differ only in the Google Analytics event name. The phone number is stored as given, without
 * orEmpty, which the Any? value type of the map allows.
 */
fun TrackingEventHelper.loginCallCenterLandingEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val trackingMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber
    )
    var eventName = ""
    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> eventName = LoginEvent.LOGIN_CALL_CENTER_LANDING_GA.eventName
        else -> {}
    }
    logEvent(
        trackingType,
        eventName,
        trackingMap
    )
}.onFailure { Timber.e(it) }

/**
 * Same map as the landing event, with the customer-service click event name.
 */
fun TrackingEventHelper.loginCallCenterClickCSEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val trackingMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber
    )
    var eventName = ""
    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> eventName = LoginEvent.LOGIN_CALL_CENTER_CLICK_CS_GA.eventName
        else -> {}
    }
    logEvent(
        trackingType,
        eventName,
        trackingMap
    )
}.onFailure { Timber.e(it) }

/**
 * Same map as the landing event, with the WA click event name.
 */
fun TrackingEventHelper.loginCallCenterClickWAEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val trackingMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber
    )
    var eventName = ""
    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> eventName = LoginEvent.LOGIN_CALL_CENTER_CLICK_WA_GA.eventName
        else -> {}
    }
    logEvent(
        trackingType,
        eventName,
        trackingMap
    )
}.onFailure { Timber.e(it) }

/**
 * Same map as the landing event, with the close click event name.
 */
fun TrackingEventHelper.loginCallCenterClickCloseEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val trackingMap: HashMap<String, Any?> = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
            GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber
        )
        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = LoginEvent.LOGIN_CALL_CENTER_CLICK_CLOSE_GA.eventName
            else -> {}
        }
        logEvent(
            trackingType,
            eventName,
            trackingMap
        )
    }.onFailure { Timber.e(it) }

/**
 * Each of the three handled trackers stores customerID under its own key. CleverTap and AppsFlyer
 * use customer id keys, and Smartech uses the BBID key together with the login type.
 */
fun TrackingEventHelper.loginSuccessEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val trackingMap: HashMap<String, Any?> = hashMapOf()
    var eventName = ""
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            trackingMap[GeneralParam.CUSTOMER_ID_GR.param] = param.customerID
            eventName = LoginEvent.LOGIN_SUCCESS_GR.eventName
        }
        TrackerTypeEnum.APPSFLYER -> {
            trackingMap[GeneralParam.CUSTOMER_ID_AF.param] = param.customerID
            // setCuidAF runs before logEvent, so its effect is in place when the AppsFlyer event
            // is sent. If it throws, runCatching skips logEvent for this call.
            setCuidAF()
            eventName = LoginEvent.LOGIN_SUCCESS_AF.eventName
        }
        TrackerTypeEnum.SMARTECH -> {
            // A null loginType is sent as "" rather than left out.
            trackingMap[LoginParam.LOG_IN_SM.param] = param.loginType.orEmpty()
            trackingMap[GeneralParam.BBID_SM.param] = param.customerID
            eventName = LoginEvent.USER_LOGIN_SM.eventName
        }
        else -> {}
    }
    // Reached for every tracker type. Trackers other than the three above send an empty map with
    // an empty name.
    logEvent(
        trackingType,
        eventName,
        trackingMap
    )
}.onFailure { Timber.e(it) }
