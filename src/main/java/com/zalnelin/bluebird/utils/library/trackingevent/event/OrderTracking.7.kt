package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

// Order tracking functions: each one builds the parameter map for one order
// event and logs it through the tracking helper, returning the outcome as a Result.

fun TrackingEventHelper.rideE2CAlert(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        val trackingData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param.lowercase() to (param.orderID.toString())
        )
        // Only Google Analytics gets a named event here. Every other tracker type gets an empty
        // event name, which is still passed to logEvent below.
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.RIDE_E2C_ALERT_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.rideE2CSuccess(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // Uses the same keys as rideE2CAlert, including the lowercased order id key. Keep the two
        // in step.
        val trackingData = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase() to (param.orderID.toString())
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.RIDE_E2C_SUCCESS_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.pushNotificationSent(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // Push notification events carry no session or order id. The sent time and notification id
        // are sent as their string form.
        val trackingData = hashMapOf(
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                OrderParam.SENT_TIME_GA.param to param.notificationSentTime.toString(),
                OrderParam.NOTIF_ID_GA.param to param.notificationId.toString(),
                OrderParam.TITLE_NOTIF_GA.param to param.notificationTitle
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.PUSH_NOTIFICATION_SENT_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.pushNotificationOpen(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // Uses the same parameter set as pushNotificationSent, and only the event name differs. A
        // key change here should be made in both places.
        val trackingData = hashMapOf(
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                OrderParam.SENT_TIME_GA.param to param.notificationSentTime.toString(),
                OrderParam.NOTIF_ID_GA.param to param.notificationId.toString(),
                OrderParam.TITLE_NOTIF_GA.param to param.notificationTitle
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.PUSH_NOTIFICATION_OPEN_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.getDriverEvent(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // The map starts with only the order id because each tracker needs a different set of
        // extra keys. hashMapOf returns a mutable map, so the branches below can add to it.
        val trackingData = hashMapOf(
                GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
        )
        val eventName = when (trackingType) {
            // Google Analytics gets session id, user id and device time added on top of the order
            // id. A missing session or user id is sent as an empty string.
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                trackingData[GeneralParam.SESSION_ID_GR.param] = param.sessionId?: ""
                trackingData[GeneralParam.USER_ID_GR.param] = param.userId?: ""
                trackingData[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                OrderEvent.GET_DRIVER_GA.eventName
            }
            // CleverTap gets the user id under the customer id key instead of the user id key,
            // plus the service type name. It gets no session id or device time.
            TrackerTypeEnum.CLEVERTAP -> {
                trackingData[GeneralParam.CUSTOMER_ID_GR.param] = param.userId?: ""
                trackingData[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                OrderEvent.GET_DRIVER_CT.eventName
            }
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.navigationActiveClickCall(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        val trackingData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to (param.orderID.toString())
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.NAVIGATION_ACTIVE_CLICK_CALL_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.homeClickCall(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        val trackingData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to (param.orderID.toString())
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.HOME_CLICK_CALL_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.clickCSCall(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // The from-page value falls back to an empty string when absent, like the session and user
        // ids.
        val trackingData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
                GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
                GeneralParam.FROM_PAGE_GA.param to (param.fromPage ?: "")
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.CLICK_CS_CALL_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.clickInternetCallOption(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        val trackingData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to (param.orderID.toString()),
                GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.CLICK_INTERNET_CALL_OPTION_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.clickInternetCall(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // A missing error message is sent as an empty string, so this key is present even when the
        // call succeeds.
        val trackingData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
                GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
                GeneralParam.ERROR_MESSAGE_GR.param to (param.errorMessage ?: "")
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.CLICK_INTERNET_CALL_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}

fun TrackingEventHelper.clickCellularCall(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        val trackingData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
                GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.CLICK_CELLULAR_CALL_GA.eventName
            else -> ""
        }
        logEvent(trackingType, eventName, trackingData)
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }.also { data ->
        data.exceptionOrNull()?.let {
            Timber.e(it)
        }
    }
}
