package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEvent
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.StatusValidationEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber
import java.util.HashMap

/**
 * Any exception thrown while building the payload or logging is caught, logged through Timber and
 * returned in the Result, so the caller never sees it thrown.
 */
fun TrackingEventHelper.infoOutletWebPageStatusEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // A failed response is still logged, with the failed status value instead of the success one.
    val status = if(param.isResponseSuccess) StatusValidationEnum.SUCCESS.status
    else StatusValidationEnum.FAILED.status
    // CleverTap keeps the original key casing, other trackers use lowercase keys
    val customerID = GeneralParam.CUSTOMER_ID_GR.param.let {
        if(trackingType == TrackerTypeEnum.CLEVERTAP) it
        else it.lowercase()
    } to (param.userId ?: "")
    // The timestamp key is used as stored for every tracker, while the status, type and reason
    // keys are always lowercased, even for CleverTap.
    val timestamp = GeneralParam.TIMESTAMP_2_GR.param to param.timestamp
    val stat = GeneralParam.STATUS_GR.param.lowercase() to status
    val type = GeneralParam.TYPE_GR.param.lowercase() to param.category
    // A missing user id is sent as an empty string, so the customer id key is always present.
    val generalInfo = hashMapOf(customerID, timestamp, stat, type)

    // The reason key is added only when a reason is given; otherwise the map has no reason key at
    // all.
    param.generalReason?.let {
        generalInfo[GeneralParam.REASON_GR.param.lowercase()] = it
    }

    // Any tracker other than CleverTap or Google Analytics still reaches logEvent, with an empty
    // event name and the full map.
    val eventName = when(trackingType) {
        TrackerTypeEnum.CLEVERTAP -> InfoOutletEvent.WEBPAGE_OPEN_CT.eventName
        TrackerTypeEnum.GOOGLEANALYTICS -> InfoOutletEvent.WEBPAGE_OPEN_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, generalInfo)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.homeTapOrdersEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Only Smartech fills this map; for any other tracker logEvent gets an empty map and an empty
    // event name.
    val data = HashMap<String, String>()
    val eventName = when(trackingType) {
        TrackerTypeEnum.SMARTECH -> {
            // Missing session or user ids become empty strings, so both keys are always sent to
            // Smartech.
            data[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            data[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            OrderEvent.HOME_TAP_ORDERS_SM.eventName
        }
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.ordersHistoryScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val data = HashMap<String, String>()
    val eventName = when(trackingType) {
        TrackerTypeEnum.SMARTECH -> {
            data[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            data[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            OrderEvent.ORDERS_HISTORY_SCREEN_SM.eventName
        }
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.ordersDetailCancelledLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val data = HashMap<String, String>()
    val eventName = when(trackingType) {
        TrackerTypeEnum.SMARTECH -> {
            data[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            data[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            OrderEvent.ORDERS_DETAIL_CANCELLED_LANDING_SM.eventName
        }
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.ordersActiveLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val data = HashMap<String, String>()
    val eventName = when(trackingType) {
        TrackerTypeEnum.SMARTECH -> {
            data[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            data[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            OrderEvent.ORDERS_ACTIVE_LANDING_SM.eventName
        }
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.ordersActiveSelectEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val data = HashMap<String, String>()
    val eventName = when(trackingType) {
        TrackerTypeEnum.SMARTECH -> {
            data[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            data[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            OrderEvent.ORDERS_ACTIVE_SELECT_SM.eventName
        }
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.ordersScheduledLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val data = HashMap<String, String>()
    val eventName = when(trackingType) {
        TrackerTypeEnum.SMARTECH -> {
            data[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            data[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            OrderEvent.ORDERS_SCHEDULED_LANDING_SM.eventName
        }
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.ordersScheduledSelectEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val data = HashMap<String, String>()
    val eventName = when(trackingType) {
        TrackerTypeEnum.SMARTECH -> {
            data[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            data[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            OrderEvent.ORDERS_SCHEDULED_SELECT_SM.eventName
        }
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.ordersFilterSelectEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val data = HashMap<String, String>()
    val eventName = when(trackingType) {
        TrackerTypeEnum.SMARTECH -> {
            data[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            data[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
            // The event name comes from the caller through param.event, not from a fixed constant,
            // so the caller picks which filter event is logged.
            param.event
        }
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.rideViewFreeUpgradeBannerEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The map is built for every tracker type, but only Google Analytics gets a real event name.
    // The session key here is GA_SESSION_ID, not the SESSION_ID_GR key used by the Smartech
    // events.
    val data = hashMapOf(
        GeneralParam.GA_SESSION_ID.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.ORDER_ID_GR.param to (param.orderID.toString()),
        GeneralParam.SERVICE_TYPE_GR.param to (param.serviceTypeId)
    )
    val eventName = when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.RIDE_VIEW_FREE_UPGRADE_BANNER_GA.eventName
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.rideClickCrossAllocatePushNotifEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // This payload matches the free upgrade banner one, without the service type.
    val data = hashMapOf(
        GeneralParam.GA_SESSION_ID.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.ORDER_ID_GR.param to (param.orderID.toString()),
    )
    val eventName = when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.RIDE_CLICK_CROSS_ALLOCATE_PUSH_NOTIF_GA.eventName
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.rideClickFreeUpgradePushNotifEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val data = hashMapOf(
        GeneralParam.GA_SESSION_ID.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.ORDER_ID_GR.param to (param.orderID.toString()),
    )
    val eventName = when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.RIDE_CLICK_FREE_UPGRADE_PUSH_NOTIF_GA.eventName
        else -> ""
    }
    logEvent(trackingType, eventName, data)
}.onFailure { Timber.e(it) }
