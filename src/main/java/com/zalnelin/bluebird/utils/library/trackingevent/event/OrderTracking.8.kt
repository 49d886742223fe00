package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber
import java.util.Locale

/**
 * Sends the ride call click event with the session, user and order ids and the order state.
 */
fun TrackingEventHelper.rideCallClick(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    // Any exception thrown while building the map or logging is caught here. It is logged with
    // Timber and returned as a failed Result, so callers never see it thrown.
    return runCatching {
        // A null session or user id is sent as an empty string, so both keys are always present.
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}",
                OrderParam.ORDER_STATE_GA.param to (param.orderState)
        )

        // Only Google Analytics has a name for this event. Every other tracker type gets an empty
        // event name, which is still passed on to logEvent.
        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.RIDE_CALL_CLICK_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        // The failure is only logged here; it is still returned to the caller in the Result.
        Timber.e(it)
    }
}

/**
 * Takes the same shape as rideCallClick, but without the order state.
 */
fun TrackingEventHelper.rideOrderCompletedCall(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}"
        )

        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.RIDE_ORDER_COMPLETED_CALL_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        Timber.e(it)
    }
}

/**
 * Adds the device time to the three order keys. endTripCallNaCancel and endTripCallNaCSCall send
 * the same map and differ only in event name.
 */
fun TrackingEventHelper.endTripCallNa(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}",
                GeneralParam.DEVICE_TIME_GR.param to (param.deviceTime)
        )

        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.END_TRIP_CALL_NA_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.endTripCallNaCancel(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}",
                GeneralParam.DEVICE_TIME_GR.param to (param.deviceTime)
        )

        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.END_TRIP_CALL_NA_CANCEL_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        Timber.e(it)
    }
}

/**
 * Sends the same three order keys as rideOrderCompletedCall.
 */
fun TrackingEventHelper.historyDetailCall(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}"
        )

        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.HISTORY_DETAIL_CALL_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.endTripCallNaCSCall(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}",
                GeneralParam.DEVICE_TIME_GR.param to (param.deviceTime)
        )

        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.END_TRIP_CALL_NA_CS_CALL_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        Timber.e(it)
    }
}

/**
 * The three finding-driver events build this same parameter set and differ only in event name.
 */
fun TrackingEventHelper.findingDriverShowTitleChangeEvent(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}",
                GeneralParam.CATEGORY_GR.param.lowercase(Locale.ROOT) to (param.category),
                GeneralParam.SERVICE_TYPE_GR.param to (param.serviceTypeId),
                OrderParam.RETRY_COUNT_GA.param to param.retryCount.toString(),
                OrderParam.RETRY_CYCLE_GA.param to param.retryCycle.toString(),
                OrderParam.TITLE_GA.param to (param.title ?: ""),
                OrderParam.SUBTITLE_GA.param to (param.subtitle ?: "")
        )

        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.FINDING_DRIVER_SHOW_TITLE_CHANGE_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.findingDriverShowTimeoutEvent(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}",
                GeneralParam.CATEGORY_GR.param.lowercase(Locale.ROOT) to (param.category),
                GeneralParam.SERVICE_TYPE_GR.param to (param.serviceTypeId),
                OrderParam.RETRY_COUNT_GA.param to param.retryCount.toString(),
                OrderParam.RETRY_CYCLE_GA.param to param.retryCycle.toString(),
                OrderParam.TITLE_GA.param to (param.title ?: ""),
                OrderParam.SUBTITLE_GA.param to (param.subtitle ?: "")
        )

        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.FINDING_DRIVER_SHOW_TIMEOUT_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.findingDriverClickCloseTimeoutEvent(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}",
                GeneralParam.CATEGORY_GR.param.lowercase(Locale.ROOT) to (param.category),
                GeneralParam.SERVICE_TYPE_GR.param to (param.serviceTypeId),
                OrderParam.RETRY_COUNT_GA.param to param.retryCount.toString(),
                OrderParam.RETRY_CYCLE_GA.param to param.retryCycle.toString(),
                OrderParam.TITLE_GA.param to (param.title ?: ""),
                OrderParam.SUBTITLE_GA.param to (param.subtitle ?: "")
        )

        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.FINDING_DRIVER_CLICK_CLOSE_TIMEOUT_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        Timber.e(it)
    }
}
