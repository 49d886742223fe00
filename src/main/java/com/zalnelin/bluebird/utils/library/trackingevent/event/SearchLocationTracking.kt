/*
 * Extension functions on TrackingEventHelper that record events from the search-location screen.
 * Each function builds a string-keyed parameter map from TrackingParams, picks an event name by
 * tracker type, and passes both to logEvent. The work runs inside runCatching, so an exception is
 * logged through Timber and returned as a failed Result rather than thrown to the caller. The
 * Google Analytics events carry the session and user id, while the pickup and drop-off selections
 * go to CleverTap with a location name and an optional coordinate entry. A tracker type with no
 * matching branch still reaches logEvent, with an empty event name.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.SearchLocationEvent
import com.zalnelin.bluebird.utils.constant.type.SearchLocationParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.toLatlongParam
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

fun TrackingEventHelper.searchLocationBackEvent(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return runCatching {
        // Both ids go through orEmpty, so a missing session or user id is sent as an empty value
        // instead of the key being left out, and the map always holds exactly these two keys.
        val eventParams = hashMapOf(GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
            GeneralParam.USER_ID_GR.param to (param.userId.orEmpty())
        )
        // Only GOOGLEANALYTICS gets a real name here; every other tracker type takes the empty
        // name but is still passed the same two-key map.
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> SearchLocationEvent.SEARCH_LOCATION_BACK_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}

fun TrackingEventHelper.changeDetailEvent(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return runCatching {
        val eventParams = hashMapOf(GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
            GeneralParam.USER_ID_GR.param to (param.userId.orEmpty())
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> SearchLocationEvent.CHANGE_DETAIL_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}

fun TrackingEventHelper.searchLocationPickupSelectEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // Unlike the id-based events, the location name is put in as is, with no orEmpty default.
        val eventParams = hashMapOf(GeneralParam.PICK_UP_LOCATION_NAME_CT.param to param.pickUpLocationName)
        // The coordinate entry is added only when toLatlongParam yields non-null; otherwise the
        // map carries just the location name.
        param.pickUpLocationLatlong.toLatlongParam()?.let {
            eventParams[GeneralParam.PICK_UP_LOCATION_LATLONG_CT.param] = it.toStringParam()
        }
        val eventName = when (trackingType) {
            // Only CLEVERTAP maps to a name here, so a Google Analytics call gets the empty name
            // with this map.
            TrackerTypeEnum.CLEVERTAP -> GeneralEvent.PICK_UP_SELECT_CT.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}

fun TrackingEventHelper.searchLocationDropOffEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        val eventParams = hashMapOf(GeneralParam.DROP_OFF_LOCATION_NAME_CT.param to
                param.dropOffLocationName
        )
        // This follows the pickup event with drop-off keys, and the coordinates are added only
        // when the conversion gives non-null.
        param.dropOffLocationLatlong.toLatlongParam()?.let {
            eventParams[GeneralParam.DROP_OFF_LOCATION_LATLONG_CT.param] =
                it.toStringParam()
        }
        val eventName = when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> GeneralEvent.DROP_OFF_SELECT_CT.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}

fun TrackingEventHelper.EZPayDestinationSelectedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        val eventParams = hashMapOf<String, String>()
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                // The destination key is set only for Google Analytics and only when
                // destinationAddress is non-null, so a null address still logs the event, with an
                // empty map.
                param.destinationAddress?.let { eventParams[
                        SearchLocationParam.EZPAY_DESTINATION_SELECTED_GA.param] = it }
                SearchLocationEvent.EZPAY_DESTINATION_GA.eventName
            }
            else -> ""
        }
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}

fun TrackingEventHelper.previousDestinationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        val eventParams = hashMapOf(GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
            GeneralParam.USER_ID_GR.param to (param.userId.orEmpty())
        )
        val eventName = when (trackingType) {
            // This builds the same session and user id map as the back event, and only the Google
            // Analytics event name differs.
            TrackerTypeEnum.GOOGLEANALYTICS -> SearchLocationEvent.PREVIOUS_DESTINATION_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}

fun TrackingEventHelper.confirmLocationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        val eventParams = hashMapOf(GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
            GeneralParam.USER_ID_GR.param to (param.userId.orEmpty())
        )
        val eventName = when (trackingType) {
            // This builds the same id map again, and Google Analytics is the only tracker given a
            // name.
            TrackerTypeEnum.GOOGLEANALYTICS -> SearchLocationEvent.CONFIRM_LOCATION_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}
