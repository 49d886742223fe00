package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

/**
 * Every builder runs inside runCatching, so a failure while building params or logging never
 * reaches the caller. It comes back as a failed Result instead.
 */
fun TrackingEventHelper.givingTipEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // Null session and user IDs are sent as "". The string template turns a null orderID into the
    // text "null" instead.
    val params = hashMapOf<String, String?>(
            Pair(GeneralParam.SESSION_ID_GR.getParam(), param.sessionId ?: ""),
            Pair(GeneralParam.USER_ID_GR.getParam(), param.userId ?: ""),
            Pair(GeneralParam.ORDER_ID_GR.getParam().lowercase(), "${param.orderID}"))

    // Only Google Analytics gets a named event. Every other tracker still reaches logEvent, but
    // with an empty event name.
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.RIDE_SELECT_TIP_GA.getEventName()
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    // Failures are only logged here and not rethrown. Callers that ignore the returned Result will
    // not notice a dropped event.
    Timber.e(it)
}

fun TrackingEventHelper.completeOrderEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // The rating and tip go through string templates, so a null value is sent as "null". A null
    // responseCode is sent as "".
    val params = hashMapOf<String, String?>(
            Pair(GeneralParam.SESSION_ID_GR.getParam(), param.sessionId ?: ""),
            Pair(GeneralParam.USER_ID_GR.getParam(), param.userId ?: ""),
            Pair(GeneralParam.ORDER_ID_GR.getParam().lowercase(), "${param.orderID}"),
            Pair(OrderParam.RATING_DRIVER_GA.getParam(), "${param.driverRating}"),
            Pair(OrderParam.TIP_DRIVER_GA.getParam(), "${param.tipDriver}"),
            Pair(GeneralParam.RESPONSE_CODE_GA.getParam(), param.responseCode ?: ""))

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.COMPLETE_ORDER_GA.getEventName()
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}


fun TrackingEventHelper.launchOrderPageScreen2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val params = hashMapOf<String, String>()
    // Each branch below assigns this val exactly once. A new branch that skips it will not
    // compile.
    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.CUSTOMER_ID_GR.getParam()] = param.userId ?: ""
            params[GeneralParam.CATEGORY_GR.getParam()] = param.category
            eventName = OrderEvent.ORDER_PAGE_OPEN_CT.getEventName()
        }

        TrackerTypeEnum.APPSFLYER -> {
            params[GeneralParam.CUSTOMER_ID_AF.getParam()] = param.userId ?: ""
            // The AppsFlyer customer ID is set before logEvent runs.
            setCuidAF()
            // For AppsFlyer the category itself is the event name, so an empty category gives an
            // empty event name.
            eventName = param.category
        }

        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.CUSTOMER_ID_GR.getParam()] = param.userId ?: ""
            params[GeneralParam.CATEGORY_GR.getParam()] = param.category
            eventName = OrderEvent.LAUNCH_ORDER_SCREEN_GA.getEventName()
        }

        else -> {
            eventName = ""
        }
    }

    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.orderConfirmation2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // Both the payment category and the category key take their value from param.category.
    val params = hashMapOf(
            Pair(GeneralParam.CUSTOMER_ID_GR.getParam(), param.userId ?: ""),
            Pair(OrderParam.PICK_UP_LOCATION_NAME_CT.getParam(), param.pickUpLocationName),
            Pair(OrderParam.PICK_UP_LOCATION_LATLONG_CT.getParam(), param.pickUpLocationLatlong),
            Pair(OrderParam.DROP_OFF_LOCATION_NAME_CT.getParam(), param.dropOffLocationName),
            Pair(OrderParam.DROP_OFF_LOCATION_LATLONG_CT.getParam(), param.dropOffLocationLatlong),
            Pair(OrderParam.SERVICE_TYPE_CT.getParam(), param.serviceTypeName),
            Pair(OrderParam.SERVICE_TYPE_ID_CT.getParam(), param.serviceTypeId),
            Pair(OrderParam.CAR_TYPE_1_CT.getParam(), param.carTypeName),
            Pair(OrderParam.BOOKING_TYPE_CT.getParam(), param.bookingTypeName),
            Pair(OrderParam.FARE_TYPE_CT.getParam(), param.fareTypeName),
            Pair(OrderParam.ESTIMATED_FARE_CT.getParam(), "${param.estimatedFare}"),
            Pair(OrderParam.CITY_CT.getParam(), param.startingCity),
            Pair(OrderParam.PAYMENT_METHOD_CT.getParam(), param.paymentMethod),
            Pair(OrderParam.PAYMENT_TYPE_CT.getParam(), param.paymentType),
            Pair(OrderParam.PAYMENT_CATEGORY_CT.getParam(), param.category))

    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> OrderEvent.ORDER_CONFIRMATION_SCREEN_CT.getEventName()
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.lastServiceSearched2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val params = hashMapOf(Pair(OrderParam.LAST_SERVICE_SEARCHED_CT.getParam(), param.serviceTypeName))
    // Only CleverTap stores this as a profile property; the other trackers do nothing
    return@runCatching when (trackingType) {
        // If cleverTapAPI is null, the safe call skips the push and does not throw. The Result
        // then holds null, while GA and AppsFlyer give Unit and other trackers give "".
        TrackerTypeEnum.CLEVERTAP -> LibraryUtils.cleverTapAPI?.pushProfile(params.toMap())
        TrackerTypeEnum.GOOGLEANALYTICS -> {}
        TrackerTypeEnum.APPSFLYER -> {}
        else -> ""
    }
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.serviceSelect2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val params = hashMapOf(
            Pair(OrderParam.SERVICE_TYPE_CT.getParam(), param.serviceTypeName),
            Pair(OrderParam.FARE_TYPE_CT.getParam(), param.fareTypeName),
            Pair(OrderParam.CAR_TYPE_1_CT.getParam(), param.carTypeName),
            Pair(OrderParam.SERVICE_TYPE_ID_CT.getParam(), param.serviceTypeId))

    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> OrderEvent.SERVICE_SELECT_CT.getEventName()
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.lastServiceUsed2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    val params = hashMapOf(Pair(OrderParam.LAST_SERVICE_USED_CT.getParam(), param.serviceTypeName))
    // Only CleverTap stores this as a profile property; the other trackers do nothing
    return@runCatching when (trackingType) {
        // Same as the searched-service profile push: nothing is sent while cleverTapAPI is null.
        TrackerTypeEnum.CLEVERTAP -> LibraryUtils.cleverTapAPI?.pushProfile(params.toMap())
        TrackerTypeEnum.GOOGLEANALYTICS -> {}
        TrackerTypeEnum.APPSFLYER -> {}
        else -> ""
    }
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.paymentSelectedEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // The payment method goes through getPaymentMethodType first, so the raw paymentMethod value
    // is not what gets tracked.
    val params = hashMapOf(
            Pair(OrderParam.PAYMENT_METHOD_CT.getParam(), getPaymentMethodType(param.paymentMethod)),
            Pair(GeneralParam.BIN_NUMBER_CT.getParam(), param.binCode))

    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> OrderEvent.PAYMENT_SELECT_CT.getEventName()
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}
