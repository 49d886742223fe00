/*
 * Extension functions on TrackingEventHelper that record set-on-map screen events through
 * logEvent. Each call is wrapped in runCatching, so a failure is logged through Timber and
 * returned as a failed Result. The edit and save-edit events name only a Google Analytics event,
 * while the map confirmation also has a Smartech branch that sends the user id under a different
 * key.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.SetOnMapEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

fun TrackingEventHelper.editLocationDetailEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // Missing ids become empty values via orEmpty, and a tracker other than Google Analytics
        // gets this same map with an empty event name.
        val eventParams = hashMapOf(GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
            GeneralParam.USER_ID_GR.param to (param.userId.orEmpty())
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> SetOnMapEvent.EDIT_LOCATION_DETAIL_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}

fun TrackingEventHelper.saveEditLocationDetailEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        val eventParams = hashMapOf(GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
            GeneralParam.USER_ID_GR.param to (param.userId.orEmpty())
        )
        val eventName = when (trackingType) {
            // This sends the same id map as the edit event, and only the Google Analytics event
            // name differs.
            TrackerTypeEnum.GOOGLEANALYTICS -> SetOnMapEvent.EDIT_LOCATION_DETAILS_SAVE_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}

fun TrackingEventHelper.confirmLocationMapEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // Only the session id is common to every branch, and the user id is added by each tracker
        // branch below.
        val eventParams = hashMapOf(GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()))
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventParams[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()
                SetOnMapEvent.CONFIRM_LOCATION_GA.eventName
            }
            TrackerTypeEnum.SMARTECH -> {
                // Smartech gets the same userId value, keyed as BBID rather than USER_ID_GR.
                eventParams[GeneralParam.BBID_SM.param] = param.userId.orEmpty()
                SetOnMapEvent.CONFIRM_LOCATION_SM.eventName
            }
            else -> ""
        }
        // For any other tracker type, the map holds only the session id and the event name is
        // empty.
        logEvent(trackingType, eventName, eventParams)
    }.onFailure { Timber.e(it) }
}
