/*
 * Each function reports one phone-number input screen action through TrackingEventHelper.logEvent
 * for the tracker type it is given. All of them follow the same pattern: build a params map keyed
 * by GeneralParam names, choose the event name for that tracker type, then log it. The work runs
 * inside runCatching, so any exception is logged with Timber.e and returned as a failed Result
 * instead of being thrown to the caller.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.PhoneNumberEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

fun TrackingEventHelper.inputNumberScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // A null session id is sent as an empty string, so the map keeps this key in every event.
    val params = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )
    // Only Google Analytics has an event name here; any other tracker type falls to an empty name,
    // which is still passed to logEvent.
    val event = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> PhoneNumberEvent.INPUT_NUMBER_PHONE_SCREEN_GA.eventName
        else -> ""
    }
    logEvent(trackingType, event, params)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.inputNumberChangeCountryCodeEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val params = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )
    val event = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> PhoneNumberEvent.INPUT_NUMBER_CHANGE_COUNTRY_CODE_GA.eventName
        else -> ""
    }
    logEvent(trackingType, event, params)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.inputNumberAddPhoneNumberEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Only this event carries the customer phone number alongside the session id.
    val params = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber
    )
    val event = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> PhoneNumberEvent.INPUT_NUMBER_ADD_PHONE_NUMBER_GA.eventName
        // This is the only function with a SMARTECH branch, so adding a number is the one action
        // here with a SMARTECH event name.
        TrackerTypeEnum.SMARTECH -> PhoneNumberEvent.INPUT_NUMBER_ADD_PHONE_NUMBER_SM.eventName
        else -> ""
    }
    logEvent(trackingType, event, params)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.inputNumberClickNeedHelpEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val params = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )
    val event = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> PhoneNumberEvent.INPUT_NUMBER_CLICK_NEED_HELP_GA.eventName
        else -> ""
    }
    logEvent(trackingType, event, params)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.inputNumberClickContinueEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val params = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )
    val event = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> PhoneNumberEvent.INPUT_NUMBER_CLICK_CONTINUE_GA.eventName
        else -> ""
    }
    logEvent(trackingType, event, params)
}.onFailure { Timber.e(it) }
