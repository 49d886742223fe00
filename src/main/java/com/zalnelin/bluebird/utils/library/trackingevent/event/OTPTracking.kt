/*
 * Builds analytics events for the one-time-password and email-entry screens and hands each one to
 * logEvent on TrackingEventHelper. Every function follows the same path: it fills a parameter map
 * from TrackingParams, picks an event name by tracker type, then calls logEvent with the type, the
 * name and the map. Each runs inside runCatching, so any exception is logged through Timber.e and
 * returned as a failed Result instead of reaching the caller. Only inputOtpScreenEvent has a
 * Smartech branch; the rest name an event for Google Analytics alone.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OTPEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams

import timber.log.Timber

/**
 * Google Analytics gets the session id and entry point, Smartech gets a different key set, and any
 * other tracker type gets an empty event name with the starting map.
 */
fun TrackingEventHelper.inputOtpScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.ENTRY_POINT_GA.param to param.entryPoint
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OTPEvent.INPUT_OTP_SCREEN_GA.eventName
        }
        TrackerTypeEnum.SMARTECH -> {
            // Clearing drops the session id and entry point, so Smartech receives only user id,
            // timestamp, language and city; a null userId, for example, is sent as an empty string
            // under the BBID key.
            mapParams.clear()
            mapParams[GeneralParam.BBID_SM.param] = param.userId ?: ""
            mapParams[GeneralParam.TIMESTAMP_SM.param] = param.timestamp
            // Language goes through LocaleHelper.toIso3166Language rather than being sent as
            // stored.
            mapParams[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(param.language)
            mapParams[GeneralParam.CITY_SM.param] = param.city
            OTPEvent.INPUT_OTP_SCREEN_SM.eventName
        }
        else -> ""
    }

    // Reached for every tracker type, including those that fell to the else branch.
    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

/**
 * Google Analytics only; the map carries the session id, with null turned into an empty string,
 * and the entry point as a string.
 */
fun TrackingEventHelper.inputOtpClickChangePhoneNumberEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.ENTRY_POINT_GA.param to param.entryPoint.toString()
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OTPEvent.INPUT_OTP_CLICK_CHANGE_PHONE_NUMBER_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

/**
 * Same shape as the change-phone-number event, differing only in the Google Analytics event name.
 */
fun TrackingEventHelper.inputOtpClickResendCodeEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.ENTRY_POINT_GA.param to param.entryPoint.toString()
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OTPEvent.INPUT_OTP_CLICK_RESEND_CODE_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

/**
 * Same parameters as the resend-code event; only the event name differs.
 */
fun TrackingEventHelper.inputOtpClickBackEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.ENTRY_POINT_GA.param to param.entryPoint.toString()
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OTPEvent.INPUT_OTP_CLICK_BACK_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

/**
 * Sends the session id and stringified entry point under its own Google Analytics event name.
 */
fun TrackingEventHelper.inputOtpEmailLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.ENTRY_POINT_GA.param to param.entryPoint.toString()
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OTPEvent.INPUT_OTP_EMAIL_LANDING_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

/**
 * Unlike the entry-point events above, only the session id is sent.
 */
fun TrackingEventHelper.inputOtpClickInputEmailEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OTPEvent.INPUT_OTP_CLICK_INPUT_EMAIL_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

/**
 * Carries only the session id, like inputOtpClickInputEmailEvent.
 */
fun TrackingEventHelper.inputOtpEmailClickCloseEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OTPEvent.INPUT_OTP_EMAIL_CLICK_CLOSE_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

/**
 * Only the session id is sent, and non-Google-Analytics trackers receive an empty event name.
 */
fun TrackingEventHelper.inputEmailLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OTPEvent.INPUT_EMAIL_LANDING_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.inputEmailClickNextEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The customer email is the one extra parameter in this file; a null email is sent as an empty
    // string beside the session id.
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.CUSTOMER_EMAIL_GR.param to (param.customerEmail ?: "")
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OTPEvent.INPUT_EMAIL_CLICK_NEXT_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}
