/*
 * Builds registration-flow and referral analytics events and sends them, as extension functions on
 * TrackingEventHelper. Each function takes a tracker type and a TrackingParams, fills a key/value
 * map from the params, picks an event name by matching the tracker type, and passes both to
 * logEvent. A tracker type that a function does not match gets an empty event name, but its map
 * still reaches logEvent. Every body runs inside runCatching, so a thrown exception is logged
 * through Timber and returned as a failed Result instead of reaching the caller.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.RegisterEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

/**
 * Sends the referral-code usage event. Status, input code and phone number are shared by all
 * trackers, while the timestamp goes under a different key for CleverTap and for Google Analytics.
 */
fun TrackingEventHelper.useReferralEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        // Only the status key is lowercased; the other keys are used as given. A null response
        // code is stored as an empty string rather than as a null value.
        val overalParams = hashMapOf(
            GeneralParam.STATUS_GR.param.lowercase() to (param.responseCode ?: ""),
            GeneralParam.INPUT_CODE_GR.param to param.inputCode,
            GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber
        )

        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                overalParams[GeneralParam.TIMESTAMP_1_GR.param] = param.timestamp
                eventName = RegisterEvent.USE_REFERRAL_CT.eventName
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                overalParams[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
                eventName = RegisterEvent.USE_REFERRAL_GA.eventName
            }
            else -> {
                // Any other tracker gets only the three shared keys and an empty event name.
                eventName = ""
            }
        }

        // The tracker type is passed on unchanged, so the choice of analytics backend is made
        // inside logEvent, not here.
        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Sends the register-form screen view. Google Analytics gets only the session id, while Smartech
 * gets its own set of keys in place of it.
 */
fun TrackingEventHelper.registerFormScreenEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        val overalParams = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = RegisterEvent.REGISTER_FORM_SCREEN_GA.eventName
            TrackerTypeEnum.SMARTECH -> {
                eventName = RegisterEvent.REGISTER_FORM_SCREEN_SM.eventName
                // Clearing first removes the session id entry, so the Smartech event carries
                // exactly the four keys put below and none of the Google Analytics keys.
                overalParams.clear()
                overalParams.apply {
                    put(
                        GeneralParam.BBID_SM.param,
                        param.userId ?: ""
                    )
                    put(GeneralParam.TIMESTAMP_SM.param, param.timestamp)
                    // The language value is converted with LocaleHelper.toIso3166Language before
                    // it is sent. A null userId becomes an empty string, but timestamp and city
                    // are put as they are.
                    put(
                        GeneralParam.LANGUAGE_SM.param,
                        LocaleHelper.toIso3166Language(param.language)
                    )
                    put(GeneralParam.CITY_SM.param, param.city)
                }
            }
            else -> {
                eventName = ""
            }
        }

        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Sends the back press on the register form. Only Google Analytics has an event name, and every
 * tracker receives the session-id-only map.
 */
fun TrackingEventHelper.registerFormClickBackEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        val overalParams = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = RegisterEvent.REGISTER_FORM_CLICK_BACK_GA.eventName
            else -> {
                eventName = ""
            }
        }

        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Sends the register button click. Smartech and Google Analytics receive the same map of session
 * id, name, email and phone, and only the event name differs between them. The name and email keys
 * come from TrackerEventEnum rather than GeneralParam.
 */
fun TrackingEventHelper.registerFormClickRegisterEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        val overalParams = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            TrackerEventEnum.GA_NAME.value to param.customerName,
            TrackerEventEnum.GA_EMAIL.value to param.customerEmail,
            GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber
        )

        when (trackingType) {
            TrackerTypeEnum.SMARTECH -> eventName = RegisterEvent.REGISTER_FORM_CLICK_REGISTER_SM.eventName
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = RegisterEvent.REGISTER_FORM_CLICK_REGISTER_GA.eventName
            else -> eventName = ""
        }

        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Sends the OTP-limit landing event. This function and the five after it share one shape: a map
 * holding only the session id, with null turned into an empty string, plus a Google Analytics
 * event name that is empty for every other tracker.
 */
fun TrackingEventHelper.registerOTPLimitLandingEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        val overalParams = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = RegisterEvent.REGISTER_OTP_LIMIT_LANDING_GA.eventName
            else -> {
                eventName = ""
            }
        }

        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Same shape as the landing event; only the Google Analytics event name for the OTP-limit
 * "understand" click differs.
 */
fun TrackingEventHelper.registerOTPLimitClickUnderstandEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        val overalParams = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = RegisterEvent.REGISTER_OTP_LIMIT_CLICK_UNDERSTAND_GA.eventName
            else -> {
                eventName = ""
            }
        }

        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Same shape again, with the OTP-limit close event name.
 */
fun TrackingEventHelper.registerOTPLimitClickCLoseEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        val overalParams = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = RegisterEvent.REGISTER_OTP_LIMIT_CLICK_CLOSE_GA.eventName
            else -> {
                eventName = ""
            }
        }

        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Begins the OTP-SMS group, which has the same session-id-only map and a Google Analytics name
 * only for the landing event.
 */
fun TrackingEventHelper.registerOTPSMSLandingEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        val overalParams = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = RegisterEvent.REGISTER_OTP_SMS_LANDING_GA.eventName
            else -> {
                eventName = ""
            }
        }

        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Same shape, with the OTP-SMS "understand" click event name.
 */
fun TrackingEventHelper.registerOTPSMSClickUnderstandEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        val overalParams = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = RegisterEvent.REGISTER_OTP_SMS_CLICK_UNDERSTAND_GA.eventName
            else -> {
                eventName = ""
            }
        }

        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Same shape, with the OTP-SMS close event name.
 */
fun TrackingEventHelper.registerOTPSMSClickCloseEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val eventName: String
        val overalParams = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = RegisterEvent.REGISTER_OTP_SMS_CLICK_CLOSE_GA.eventName
            else -> {
                eventName = ""
            }
        }

        logEvent(
            trackingType,
            eventName,
            overalParams
        )
    }
        .onFailure { Timber.e(it) }

/**
 * Sends the successful-registration event. Unlike the other functions, the map starts empty and is
 * filled only inside the matching branch, so an unmatched tracker logs an empty name with an empty
 * map.
 */
fun TrackingEventHelper.registerSuccessEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val params = hashMapOf<String, Any?>()
        val eventName: String

        when (trackingType) {
            TrackerTypeEnum.APPSFLYER -> {
                eventName = RegisterEvent.REGISTER_SUCCESS_AF.eventName
                params[GeneralParam.CUSTOMER_ID_AF.param] = param.customerID
                // setCuidAF runs before logEvent inside the same runCatching, so an exception
                // thrown there skips logging the AppsFlyer event and is only recorded by Timber.
                setCuidAF()
            }
            TrackerTypeEnum.CLEVERTAP -> {
                eventName = RegisterEvent.REGISTER_SUCCESS_GR.eventName
                // CleverTap gets customer id, name, email and phone number. Name and phone keys
                // come from TrackerEventEnum, while id and email use GeneralParam. Because the map
                // is typed Any?, null values are stored as they are.
                params[GeneralParam.CUSTOMER_ID_GR.param] = param.customerID
                params[TrackerEventEnum.CT_CUSTOMER_NAME.value] = param.customerName
                params[GeneralParam.CUSTOMER_EMAIL_GR.param] = param.customerEmail
                params[TrackerEventEnum.CT_CUSTOMER_PHONE_NUMBER.value] = param.customerPhoneNumber
            }
            else -> eventName = ""
        }

        logEvent(
            trackingType,
            eventName,
            params
        )
    }
        .onFailure { Timber.e(it) }
