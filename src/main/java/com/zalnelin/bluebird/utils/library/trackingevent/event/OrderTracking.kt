package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

// Order tracking events, logged through TrackingEventHelper for each tracker type.
fun TrackingEventHelper.orderCancelClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    // Any exception, including one thrown by logEvent, is caught here, logged through Timber and
    // returned as a failed Result, so callers never see it thrown.
    return kotlin.runCatching {
        val map = HashMap<String, Any>()
        var eventNamed = ""

        // The order ID is added only when it is non-zero. This runs before the tracker switch, so
        // Google Analytics also receives it, under the CleverTap key.
        if (param.orderID != 0L) {
            map[OrderParam.ORDER_ID_CT.param] = param.orderID.toString()
        }

        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                // Map values are non-null Any, so a null user ID is sent as an empty string.
                map[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                map[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                map[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                map[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                // CleverTap gets the mapped payment type, while AppsFlyer in orderCreatedEvent
                // receives param.paymentMethod unchanged.
                map[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod)
                map[OrderParam.ESTIMATED_FARE_CT.param] = param.estimatedFare.toString()
                map[GeneralParam.STATUS_GR.param] = param.category
                eventNamed = OrderEvent.BUTTON_ORDER_CANCEL_CLICKED_CT.eventName
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                map[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                map[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                // Only the category key is lowercased; the session and user keys are sent as
                // defined.
                map[GeneralParam.CATEGORY_GR.param.lowercase()] = param.category
                eventNamed = OrderEvent.CREATE_ORDER_CANCEL_GA.eventName
            }
            else -> {
                // Other tracker types still reach logEvent with an empty event name and only the
                // order ID, if there is one.
                eventNamed = ""
            }
        }

        logEvent(trackingType, eventNamed, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

/**
 * Unlike the cancel event, every branch here sends the order ID unconditionally, so an ID of 0L
 * goes out as "0".
 */
fun TrackingEventHelper.orderCreatedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return kotlin.runCatching {
        val map = HashMap<String, Any>()
        var eventNamed = ""
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER -> {
                map[OrderParam.PRICE_AF.param] = param.price
                map[GeneralParam.SERVICE_TYPE_GR.param] = param.serviceTypeName
                map[GeneralParam.BOOKING_TYPE_GR.param] = param.bookingTypeName
                map[OrderParam.PAYMENT_METHOD_TYPE_AF.param] = param.paymentMethod
                map[OrderParam.ORDER_ID_AF.param] = param.orderID.toString()
                map[GeneralParam.CUSTOMER_ID_AF.param] = param.userId ?: ""
                // This is called only for AppsFlyer, and before logEvent, so whatever it sets is
                // in place when this event is logged.
                setCuidAF()
                eventNamed = OrderEvent.CREATE_ORDER_RIDE_BOOKING_AF.eventName
            }
            TrackerTypeEnum.CLEVERTAP -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                map[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                map[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                map[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                map[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod)
                map[OrderParam.ESTIMATED_FARE_CT.param] = param.estimatedFare.toString()
                map[OrderParam.PROMOTION_CODE_CT.param] = param.promotionCode
                map[OrderParam.ORDER_ID_CT.param] = param.orderID.toString()
                map[OrderParam.CITY_CT.param] = param.startingCity
                map[GeneralParam.BIN_NUMBER_CT.param] = param.binCode
                map[OrderParam.SERVICE_TYPE_ID_CT.param] = param.serviceTypeId
                map[OrderParam.CAR_TYPE_1_CT.param] = param.carTypeName
                eventNamed = OrderEvent.ORDER_CREATED_CT.eventName
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                map[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                map[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                eventNamed = OrderEvent.ORDER_CREATED_GA.eventName
            }
            else -> {
                eventNamed = ""
            }
        }

        logEvent(trackingType, eventNamed, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

/**
 * The passed event name reaches logEvent only for Google Analytics. Every other tracker gets the
 * same parameter map with an empty name.
 */
fun TrackingEventHelper.estimationOrderEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams,
    eventNamed: String
): Result<Unit> {
    var eventName = eventNamed
    return kotlin.runCatching {
        // The map is built for every tracker type before the name is chosen. estMin, estMax and
        // the order ID are sent as strings, so an order ID of 0L is sent as "0".
        val map = hashMapOf<String, Any>(
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.CUSTOMER_EMAIL_GR.param to param.customerEmail,
            GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber,
            OrderParam.EST_MIN_GA.param to param.estMin.toString(),
            OrderParam.EST_MAX_GA.param to param.estMax.toString(),
            OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
            OrderParam.SERVICE_TYPE_ID_GA.param to param.serviceTypeId
        )

        // Only Google Analytics uses the given event name
        eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventNamed
            else -> ""
        }

        logEvent(trackingType, eventName, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

/**
 * Sends the same session, user and category map to every tracker. Only Google Analytics gets a
 * non-empty event name.
 */
fun TrackingEventHelper.createOrderPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return kotlin.runCatching {
        var eventName = ""
        val map = hashMapOf<String, Any>(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.CATEGORY_GR.param.lowercase() to param.category,
        )
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = OrderEvent.CREATE_ORDER_PAGE_GA.eventName
            else -> eventName = ""
        }
        logEvent(trackingType, eventName, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

fun TrackingEventHelper.createOrderDirectAnotherPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return kotlin.runCatching {
        var eventName = ""
        // The order ID and category keys are lowercased, but the session and user keys are not.
        // The order ID is sent even when it is 0L.
        val map = hashMapOf<String, Any>(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase() to param.orderID.toString(),
            GeneralParam.CATEGORY_GR.param.lowercase() to param.category,
        )
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName =
                OrderEvent.CREATE_ORDER_DIRECT_ANOTHER_PAGE_GA.eventName
            else -> {}
        }
        logEvent(trackingType, eventName, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

/**
 * The three finding-driver events send the same map and differ only in the Google Analytics event
 * name.
 */
fun TrackingEventHelper.findingDriverPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return kotlin.runCatching {
        var eventName = ""
        // The service type key is paired with serviceTypeId here, while orderCreatedEvent sends
        // serviceTypeName under the same key for AppsFlyer.
        val map = hashMapOf<String, Any>(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase() to param.orderID.toString(),
            GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeId,
            GeneralParam.CATEGORY_GR.param.lowercase() to param.category,
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName =
                OrderEvent.FINDING_DRIVER_PAGE_GA.eventName
            else -> {}
        }

        logEvent(trackingType, eventName, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

fun TrackingEventHelper.findingDriverDirectAnotherPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return kotlin.runCatching {
        var eventName = ""
        val map = hashMapOf<String, Any>(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase() to param.orderID.toString(),
            GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeId,
            GeneralParam.CATEGORY_GR.param.lowercase() to param.category,
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName =
                OrderEvent.FINDING_DRIVER_DIRECT_ANOTHER_PAGE_GA.eventName
            else -> {}
        }

        logEvent(trackingType, eventName, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

fun TrackingEventHelper.findingDriverCancelClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return kotlin.runCatching {
        var eventName = ""
        val map = hashMapOf<String, Any>(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase() to param.orderID.toString(),
            GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeId,
            GeneralParam.CATEGORY_GR.param.lowercase() to param.category,
        )

        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> eventName = OrderEvent.FINDING_DRIVER_CANCEL_GA.eventName
            else -> {}
        }

        logEvent(trackingType, eventName, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}
