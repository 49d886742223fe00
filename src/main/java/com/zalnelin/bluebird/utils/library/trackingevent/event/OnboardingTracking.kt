/*
 * Builds Google Analytics and Smartech events for the onboarding and welcome screens. Each
 * function fills a parameter map from TrackingParams, chooses an event name by tracker type and
 * passes both to logEvent. Exceptions are caught by runCatching, logged through Timber.e and
 * returned as a failed Result.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OnboardingEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams

import timber.log.Timber

fun TrackingEventHelper.onboardingLandingPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Starts empty because each tracker branch adds its own keys; a tracker outside both branches
    // gets an empty map and an empty event name.
    val mapParams = hashMapOf<String, Any>()

    val getEvent = when (trackingType) {
        TrackerTypeEnum.SMARTECH -> {
            // Smartech gets timestamp, ISO-converted language and city, but no session id.
            mapParams[GeneralParam.TIMESTAMP_SM.param] = param.timestamp
            mapParams[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(param.language)
            mapParams[GeneralParam.CITY_SM.param] = param.city
            OnboardingEvent.LAUNCH_ONBOARDING_SCREEN_SM.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            // Google Analytics gets only the session id, with null sent as an empty string.
            mapParams[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            OnboardingEvent.LAUNCH_ONBOARDING_SCREEN_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.welcomeScreenChangeLanguageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Language is sent as stored in TrackingParams, without the LocaleHelper conversion used in
    // the Smartech branches.
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.LANGUAGE_GA.param to param.language
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OnboardingEvent.WELCOME_SCREEN_CHANGE_LANGUAGE_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.welcomeScreenSlideCarouselEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val mapParams = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            OnboardingEvent.WELCOME_SCREEN_SLIDE_CAROUSEL_GA.eventName
        }
        else -> ""
    }

    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}
