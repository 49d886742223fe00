/*
 * Two extension functions on TrackingEventHelper report forgot-password screen events, each
 * sending only the session id. Each one builds its parameter map, picks an event name by tracker
 * type, then calls logEvent. The work runs inside runCatching, so an exception is logged through
 * Timber instead of being thrown, and the returned Result still holds it.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.ForgotPasswordEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams

import timber.log.Timber

//FORGOT_PASSWORD_NEW_PASSWORD_LANDING
fun TrackingEventHelper.forgotPasswordNewPasswordLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // A null session id is sent as an empty string, so the key is always present.
    val params = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )

    // Only Google Analytics has an event name here. Any other tracker gets an empty name, and
    // logEvent is still called with it.
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> ForgotPasswordEvent.FORGOT_PASSWORD_NEW_PASSWORD_LANDING_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

//FORGOT_PASSWORD_CLICK_CONFIRM
fun TrackingEventHelper.forgotPasswordClickConfirmEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val params = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> ForgotPasswordEvent.FORGOT_PASSWORD_CLICK_CONFIRM_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}
