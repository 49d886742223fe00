package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber
import java.util.Locale

// Tracking functions that build and log order-related events. Each function
// builds its parameter map, logs it through the helper, and logs any failure.

fun TrackingEventHelper.enrouteChatClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    // Any exception thrown while building the map or inside logEvent is caught here, logged
    // through Timber and returned as a failed Result, so callers never see it thrown.
    return runCatching {
        // Missing session and user ids become empty strings, so these keys are always present with
        // a non-null value.
        val parameters = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase() to param.orderID.toString(),
            GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeId,
            GeneralParam.CATEGORY_GR.param.lowercase() to param.category
        )

        // Only Google Analytics gets a name here. For every other tracker type the name stays
        // empty and logEvent is still called with it.
        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.ENROUTE_CHAT_CLICKED_GA.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, parameters)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.onTripScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        val parameters = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase() to param.orderID.toString(),
            GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeId,
            GeneralParam.CATEGORY_GR.param.lowercase() to param.category
        )

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.ONTRIP_SCREEN_GA.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, parameters)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.viewOnTripEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // Kotlin's lowercase() with no argument already uses the invariant locale, so keys built
        // with lowercase() and with lowercase(Locale.ROOT) come out the same.
        val parameters = hashMapOf(
            OrderParam.ORDER_ID_GA.param to param.orderID.toString(),
            OrderParam.CAR_TYPE_NAME_GA.param to param.carTypeName,
            OrderParam.CAR_NUMBER_GA.param to (param.carNumber ?: ""),
            OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
            GeneralParam.TIMESTAMP_3_GR.param.lowercase(Locale.ROOT) to param.timestamp
        )

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.VIEW_ON_TRIP_GA.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, parameters)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.onTripLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {

        // Starts empty and typed HashMap<String, Any> because each tracker branch fills in its own
        // keys. An unhandled tracker type logs an empty map.
        val parameters: HashMap<String, Any> = hashMapOf()
        var eventName = ""
        when (trackingType) {
            // CleverTap gets the user id under the customer id key and gets the service type name.
            // Google Analytics below gets the service type id instead.
            TrackerTypeEnum.CLEVERTAP -> {
                parameters[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                parameters[OrderParam.ORDER_ID_CT.param] = param.orderID.toString()
                parameters[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                eventName = OrderEvent.ON_TRIP_CT.eventName
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                parameters[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                // Unlike the other events in this file, the order id key is put as-is without
                // lowercasing, so it is sent with whatever case the constant has.
                parameters[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                parameters[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                parameters[GeneralParam.USER_ID_GR.param] = (param.userId ?: "")
                parameters[GeneralParam.SERVICE_TYPE_GR.param] = param.serviceTypeId
                parameters[GeneralParam.CATEGORY_GR.param.lowercase(Locale.ROOT)] = param.category
                eventName = OrderEvent.ON_TRIP_GA.eventName
            }
            else -> {}
        }


        logEvent(trackingType, eventName, parameters)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.onShareTripClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {

        val parameters: HashMap<String, Any> = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase() to param.orderID.toString(),
            GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeId,
            GeneralParam.CATEGORY_GR.param.lowercase() to param.category,
            GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
        )

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.SHARED_CLICK_SCREEN_GA.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, parameters)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.orderCompletedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {

        // Typed HashMap<String, Any> so the tracker branches below can add values that are not
        // Strings alongside the shared session and order id entries.
        val parameters: HashMap<String, Any> = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase(Locale.ROOT) to param.orderID.toString()
        )

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                parameters[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                eventName = OrderEvent.RIDE_ORDER_COMPLETED_LANDING_GA.eventName
            }
            TrackerTypeEnum.SMARTECH -> {
                // Smartech receives the same user id as Google Analytics, only under its own key.
                parameters[GeneralParam.BBID_SM.param] = param.userId ?: ""
                parameters[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(param.language)
                parameters[GeneralParam.CITY_SM.param] = param.city
                eventName = OrderEvent.RIDE_ORDER_COMPLETED_LANDING_SM.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, parameters)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.orderRentCompletedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {

        // The same map goes to both CleverTap and Google Analytics. Only the event name depends on
        // the tracker type.
        val parameters: HashMap<String, Any> = hashMapOf(
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.BOOKING_TYPE_GR.param to param.bookingTypeName,
            GeneralParam.PRODUCT_TYPE_GR.param to (param.productType ?: ""),
            OrderParam.CAR_TYPE_GR.param to param.carTypeName,
            OrderParam.PROMO_CODE_GR.param to param.promotionCode,
            // Payment method key for GA is lower case
            OrderParam.PAYMENT_METHOD_GA.param.lowercase(Locale.ROOT) to param.paymentMethod,
            OrderParam.TOTAL_PRICE_GR.param to param.price
        )

        // The three rental details are added only when non-empty, so an unset detail leaves its
        // key out rather than sending an empty value.
        if (param.durationType.isNotEmpty())
            parameters[OrderParam.DURATION_TYPE_GR.param] = param.durationType

        if (param.durationValue.isNotEmpty())
            parameters[OrderParam.DURATION_VALUE_GR.param] = param.durationValue

        if (param.rentalArea.isNotEmpty())
            parameters[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea


        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                eventName = OrderEvent.RENT_COMPLETE_LANDING_CT.eventName
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.RENT_COMPLETE_LANDING_GA.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, parameters)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.closeOrderEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {

        val parameters: HashMap<String, Any> = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase(Locale.ROOT) to param.orderID.toString()
        )

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.RIDE_EXIT_COMPLETED_GA.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, parameters)
    }.onFailure {
        Timber.e(it)
    }
}


fun TrackingEventHelper.savingRateEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {

        val parameters: HashMap<String, Any> = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase(Locale.ROOT) to param.orderID.toString()
        )

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.RIDE_SAVE_RATE_GA.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, parameters)
    }.onFailure {
        Timber.e(it)
    }
}
