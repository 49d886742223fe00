/*
 * Turns a TrackingParams snapshot into an event name plus a key-to-value map for one analytics
 * tracker, then hands both to TrackingEventHelper.logEvent. Every function follows the same path:
 * build the map, choose the name with a when on TrackerTypeEnum, and make a single logEvent call.
 * A tracker with no branch keeps the name as an empty string and is still passed to logEvent. Each
 * body runs inside runCatching or try/catch, so a thrown exception is logged through Timber and
 * returned as a failed Result. The two profile functions call CleverTap pushProfile instead of
 * logEvent, and the AppsFlyer branches call setCuidAF before logging.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.CATEGORY_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.CUSTOMER_ID_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.GA_SESSION_ID
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.LATLONG_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.ORDER_ID_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.REASON_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.SERVICE_TYPE_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.SESSION_ID_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.STATUS_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.TIMESTAMP_2_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.TYPE_GR
import com.zalnelin.bluebird.utils.constant.type.GeneralParam.USER_ID_GR
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEvent
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.OrderParam.RETRY_COUNT_GA
import com.zalnelin.bluebird.utils.constant.type.OrderParam.RETRY_CYCLE_GA
import com.zalnelin.bluebird.utils.constant.type.OrderParam.SUBTITLE_GA
import com.zalnelin.bluebird.utils.constant.type.OrderParam.TITLE_GA
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam.BB_ARGO_MAX_GA
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam.BB_ARGO_MIN_GA
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam.BB_FIXED_GA
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam.GB_PRICE_GA
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam.PAYMENT_METHOD
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam.SB_ARGO_MAX_GA
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam.SB_ARGO_MIN_GA
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam.SB_FIXED_GA
import com.zalnelin.bluebird.utils.constant.type.StatusValidationEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

// Order tracking events, logged through TrackingEventHelper for each tracker type.
fun TrackingEventHelper.orderCancelClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    // The whole body is the runCatching block. If any step throws, including a map write or
    // logEvent itself, the caller gets Result.failure, which onFailure also logs. When logEvent
    // returns normally the result is success; the declared Result<Unit> means logEvent returns
    // Unit here.
    return kotlin.runCatching {
        // The map is typed HashMap<String, Any>, so it cannot hold null values. That is why every
        // nullable field such as userId or sessionId falls back to an empty string before it is
        // stored.
        val map = HashMap<String, Any>()
        // The name stays empty unless the CleverTap or Google Analytics branch below assigns it.
        var eventNamed = ""

        // This guard sits outside the tracker switch, so the CleverTap order key is added for
        // every tracker type, Google Analytics included. It is added only when the id is nonzero.
        // For example, orderID 12345 stores "12345", while orderID 0 leaves the map with no order
        // key at all.
        if (param.orderID != 0L) {
            map[OrderParam.ORDER_ID_CT.param] = param.orderID.toString()
        }

        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                // userId is nullable. The fallback keeps the non-null map valid, so a missing user
                // is sent as an empty customer id rather than failing the put.
                map[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                map[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                map[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                map[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                // getPaymentMethodType translates the raw paymentMethod value. orEmpty shows its
                // result can be null, and a null translation is stored as an empty string.
                map[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod).orEmpty()
                // estimatedFare is stored as text, so its exact string form depends on the
                // declared type of that field.
                map[OrderParam.ESTIMATED_FARE_CT.param] = param.estimatedFare.toString()
                // For CleverTap the category value goes under the status key. The Google Analytics
                // branch sends the same category under the lower-cased category key instead.
                map[GeneralParam.STATUS_GR.param] = param.category
                eventNamed = OrderEvent.BUTTON_ORDER_CANCEL_CLICKED_CT.eventName
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                map[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                map[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                // Kotlin's lowercase() with no argument uses the invariant locale, the same as
                // lowercase(Locale.ROOT) used elsewhere in this file. The key spelling therefore
                // does not change with the device language.
                map[GeneralParam.CATEGORY_GR.param.lowercase()] = param.category
                eventNamed = OrderEvent.CREATE_ORDER_CANCEL_GA.eventName
            }
            else -> {
                // Any other tracker keeps an empty name, but still reaches logEvent, carrying only
                // the optional order id key.
                eventNamed = ""
            }
        }

        // There is one logEvent call after the switch, so every tracker branch shares the same
        // exit and failure handling.
        logEvent(trackingType, eventNamed, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

fun TrackingEventHelper.orderCreatedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    // Same wrapping as the cancel event: any exception in building or logging becomes a logged
    // failed Result.
    return kotlin.runCatching {
        val map = HashMap<String, Any>()
        var eventNamed = ""
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER -> {
                // The AppsFlyer branch stores price and paymentMethod as they are, without the
                // getPaymentMethodType translation that CleverTap uses below.
                map[OrderParam.PRICE_AF.param] = param.price
                map[GeneralParam.SERVICE_TYPE_GR.param] = param.serviceTypeName
                map[GeneralParam.BOOKING_TYPE_GR.param] = param.bookingTypeName
                map[OrderParam.PAYMENT_METHOD_TYPE_AF.param] = param.paymentMethod
                // Unlike the cancel event, the order id is written unconditionally here, so an id
                // of 0 is sent as the text "0".
                map[OrderParam.ORDER_ID_AF.param] = param.orderID.toString()
                map[GeneralParam.CUSTOMER_ID_AF.param] = param.userId ?: ""
                // setCuidAF runs after the map is built and before logEvent, inside the
                // runCatching. If it throws, no AppsFlyer event is logged and the failure is
                // returned.
                setCuidAF()
                eventNamed = OrderEvent.CREATE_ORDER_RIDE_BOOKING_AF.eventName
            }
            // CleverTap gets the widest set of keys, including promotion code, starting city, bin
            // code, service type id and car type. All of them are read directly from param, with
            // no empty checks.
            TrackerTypeEnum.CLEVERTAP -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                map[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                map[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                map[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                map[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod).orEmpty()
                map[OrderParam.ESTIMATED_FARE_CT.param] = param.estimatedFare.toString()
                map[OrderParam.PROMOTION_CODE_CT.param] = param.promotionCode
                map[OrderParam.ORDER_ID_CT.param] = param.orderID.toString()
                map[OrderParam.CITY_CT.param] = param.startingCity
                map[GeneralParam.BIN_NUMBER_CT.param] = param.binCode
                map[OrderParam.SERVICE_TYPE_ID_CT.param] = param.serviceTypeId
                map[OrderParam.CAR_TYPE_1_CT.param] = param.carTypeName
                eventNamed = OrderEvent.ORDER_CREATED_CT.eventName
            }
            // Google Analytics receives only the user id and the order id, with the order id
            // always stringified, so 0 becomes "0".
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                map[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                map[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                eventNamed = OrderEvent.ORDER_CREATED_GA.eventName
            }
            else -> {
                // Trackers other than AppsFlyer, CleverTap and Google Analytics log an empty name
                // with an empty map.
                eventNamed = ""
            }
        }

        logEvent(trackingType, eventNamed, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

fun TrackingEventHelper.estimationOrderEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams,
    eventNamed: String
): Result<Unit> {
    var eventName = eventNamed
    return kotlin.runCatching {
        // The same eight entries are built for every tracker type. estMin and estMax are converted
        // to text and the order id is always stringified, so an id of 0 still appears as "0".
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

        // Only Google Analytics receives the caller-supplied eventNamed. Other trackers get an
        // empty name together with the full map.
        logEvent(trackingType, eventName, map)
    }.onFailure { exception ->
        Timber.e(exception)
    }
}

fun TrackingEventHelper.createOrderPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return kotlin.runCatching {
        var eventName = ""
        // These three entries are shared by every tracker. The category key is lower-cased while
        // the session and user keys are used exactly as declared.
        val map = hashMapOf<String, Any>(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.CATEGORY_GR.param.lowercase() to param.category,
        )
        when (trackingType) {
            // Only Google Analytics gets a real event name; the else branch resets it to empty.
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
        // Here the order id key is lower-cased, whereas some events in this file use ORDER_ID_GR
        // as declared. The two spellings differ only if that constant holds upper-case letters.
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

fun TrackingEventHelper.findingDriverPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return kotlin.runCatching {
        var eventName = ""
        // The service type key receives serviceTypeId, not serviceTypeName. Events such as the
        // AppsFlyer order-created branch put the name under the same key.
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

        // Every tracker reaches this call; only Google Analytics carries a non-empty name.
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
        // The map is identical to findingDriverPageEvent; only the chosen event constant differs.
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
        // The same five-entry map as the other finding-driver page events, sent with the cancel
        // event name for Google Analytics.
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

fun TrackingEventHelper.findingDriverScreen2Event(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // hashMapOf infers its value type from these pairs. orEmpty on userId gives the same
    // empty-string fallback that other functions write as ?: "".
    val hashMap = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.CUSTOMER_EMAIL_GR.param to param.customerEmail,
        GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber,
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeName,
        OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
    )

    var eventName = ""

    // Only Google Analytics sets a name; other trackers still log the full map under an empty
    // name.
    when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventName = OrderEvent.FINDING_DRIVER_SCREEN_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.findingDriverLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Besides ids, this landing map carries the timestamp under TIMESTAMP_2_GR, product type with
    // an empty fallback, car type, payment method and total price.
    val hashMap = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.PRODUCT_TYPE_GR.param to param.productType.orEmpty(),
        OrderParam.CAR_TYPE_GR.param to param.carTypeName,
        OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
        OrderParam.TOTAL_PRICE_GR.param to param.price
    )

    var eventName = ""

    when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventName = OrderEvent.FINDING_DRIVER_SCREEN_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.driverAssignedScreen2Event(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // driverName and carNumber are nullable and fall back to empty strings; the order id is always
    // stringified.
    val hashMap = hashMapOf(
        OrderParam.DRIVER_NAME_GA.param to param.driverName.orEmpty(),
        OrderParam.CAR_NUMBER_GA.param to param.carNumber.orEmpty(),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
    )

    var eventName = ""

    when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventName = OrderEvent.DRIVER_ASSIGNED_SCREEN_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.driverOnTheWayEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The payload is the same three entries as driverAssignedScreen2Event, sent under the
    // on-the-way event name.
    val hashMap = hashMapOf(
        OrderParam.DRIVER_NAME_GA.param to param.driverName.orEmpty(),
        OrderParam.CAR_NUMBER_GA.param to param.carNumber.orEmpty(),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
    )

    var eventName = ""

    when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventName = OrderEvent.DRIVER_OTW_SCREEN_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }



fun TrackingEventHelper.rentGetDriverLanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The base entries are present for every tracker. Location, schedule and rental details are
    // added conditionally below.
    val hashMap = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.PRODUCT_TYPE_GR.param to param.productType.orEmpty(),
        OrderParam.CAR_TYPE_GR.param to param.carTypeName
    )

    // The location is split on commas and used only when there are exactly two parts. For example,
    // "-6.2,106.8" gives latitude "-6.2" and longitude "106.8", while "abc" (one part) or "1,2,3"
    // (three parts) adds neither key. Spaces around the comma are kept inside the parts.
    var pickUp = param.pickUpLocationLatlong.split(",")
    if (pickUp.size == 2) {
        hashMap[OrderParam.PICKUP_LATITUDE_GA.param] = pickUp[0]
        hashMap[OrderParam.PICKUP_LONGITUDE_GA.param] = pickUp[1]
    }

    // The drop-off location is handled by the same two-part rule, independently of the pickup
    // result.
    var dropOff = param.dropOffLocationLatlong.split(",")
    if (dropOff.size == 2) {
        hashMap[OrderParam.DROPOFF_LATITUDE_GA.param] = dropOff[0]
        hashMap[OrderParam.DROPOFF_LONGITUDE_GA.param] = dropOff[1]
    }

    // Each optional rental field is stored only when it is non-empty, so absent details are left
    // out rather than sent as empty strings.
    if (param.pickupDate.isNotEmpty()) hashMap[OrderParam.PICKUP_DATE_GA.param] = param.pickupDate
    if (param.pickupTime.isNotEmpty()) hashMap[OrderParam.PICKUP_TIME_GA.param] = param.pickupTime
    if (param.durationType.isNotEmpty()) hashMap[OrderParam.DURATION_TYPE_GR.param] = param.durationType
    if (param.durationValue.isNotEmpty()) hashMap[OrderParam.DURATION_VALUE_GR.param] = param.durationValue
    if (param.rentalArea.isNotEmpty()) hashMap[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea
    // Price and payment method are always written. A HashMap keeps no order, so writing them last
    // changes nothing in the map's content.
    hashMap[OrderParam.TOTAL_PRICE_GR.param] = param.price
    hashMap[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod

    var eventName = ""

    // Only Google Analytics names this event; other trackers log the same map with an empty name.
    when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventName = OrderEvent.RENT_GET_DRIVER_LANDING_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }

fun TrackingEventHelper.rentDriverArrivedLanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The map is built exactly as in rentGetDriverLanding; only the event constant chosen below
    // differs.
    val hashMap = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.PRODUCT_TYPE_GR.param to param.productType.orEmpty(),
        OrderParam.CAR_TYPE_GR.param to param.carTypeName
    )

    // Same two-part comma rule: the latitude and longitude keys appear only when the string splits
    // into exactly two pieces.
    var pickUp = param.pickUpLocationLatlong.split(",")
    if (pickUp.size == 2) {
        hashMap[OrderParam.PICKUP_LATITUDE_GA.param] = pickUp[0]
        hashMap[OrderParam.PICKUP_LONGITUDE_GA.param] = pickUp[1]
    }

    var dropOff = param.dropOffLocationLatlong.split(",")
    if (dropOff.size == 2) {
        hashMap[OrderParam.DROPOFF_LATITUDE_GA.param] = dropOff[0]
        hashMap[OrderParam.DROPOFF_LONGITUDE_GA.param] = dropOff[1]
    }

    // Optional rental details are skipped when empty; price and payment method below are always
    // present.
    if (param.pickupDate.isNotEmpty()) hashMap[OrderParam.PICKUP_DATE_GA.param] = param.pickupDate
    if (param.pickupTime.isNotEmpty()) hashMap[OrderParam.PICKUP_TIME_GA.param] = param.pickupTime
    if (param.durationType.isNotEmpty()) hashMap[OrderParam.DURATION_TYPE_GR.param] = param.durationType
    if (param.durationValue.isNotEmpty()) hashMap[OrderParam.DURATION_VALUE_GR.param] = param.durationValue
    if (param.rentalArea.isNotEmpty()) hashMap[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea
    hashMap[OrderParam.TOTAL_PRICE_GR.param] = param.price
    hashMap[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod

    var eventName = ""

    when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventName = OrderEvent.RENT_DRIVER_ARRIVED_LANDING_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }


/**
 * Rent On Trip Landing
 * Start tracking Rent Order On Trip screen
 * */
fun TrackingEventHelper.rentOnTripLanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Both locations are split before the map exists, and the parts are consulted after the base
    // entries are added.
    val pickUp = param.pickUpLocationLatlong.split(",")
    val dropOff = param.dropOffLocationLatlong.split(",")

    // The base map leaves out the user id, timestamp, payment method and pickup time, because each
    // tracker branch below adds those under its own key names.
    val hashMap = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
        GeneralParam.PRODUCT_TYPE_GR.param to param.productType.orEmpty(),
        OrderParam.CAR_TYPE_GR.param to param.carTypeName,
        OrderParam.TOTAL_PRICE_GR.param to param.price
    )

    if (pickUp.size == 2) {
        hashMap[OrderParam.PICKUP_LATITUDE_GA.param] = pickUp[0]
        hashMap[OrderParam.PICKUP_LONGITUDE_GA.param] = pickUp[1]
    }

    if (dropOff.size == 2) {
        hashMap[OrderParam.DROPOFF_LATITUDE_GA.param] = dropOff[0]
        hashMap[OrderParam.DROPOFF_LONGITUDE_GA.param] = dropOff[1]
    }

    // Pickup time is not among these shared optional fields; it is added inside each tracker
    // branch under a tracker-specific key.
    if(param.pickupDate.isNotEmpty()) hashMap[OrderParam.PICKUP_DATE_GA.param] = param.pickupDate
    if(param.durationType.isNotEmpty()) hashMap[OrderParam.DURATION_TYPE_GR.param] = param.durationType
    if(param.durationValue.isNotEmpty()) hashMap[OrderParam.DURATION_VALUE_GR.param] = param.durationValue
    if(param.rentalArea.isNotEmpty()) hashMap[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea

    var eventName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            // Google Analytics uses the customer id key, TIMESTAMP_2_GR and the PAYMENT_TYPE_GA
            // key for the per-tracker fields.
            hashMap[GeneralParam.CUSTOMER_ID_GR.param] = param.userId.orEmpty()
            hashMap[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
            hashMap[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod
            if(param.pickupTime.isNotEmpty()) hashMap[OrderParam.PICKUP_TIME_GA.param] = param.pickupTime

            eventName = OrderEvent.RENT_ON_TRIP_LANDING_GA.eventName
        }

        TrackerTypeEnum.SMARTECH -> {
            // Smartech carries the same values under different keys: the user id key,
            // TIMESTAMP_SM, PAYMENT_METHOD_GA and PICKUP_TIME_SM.
            hashMap[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()
            hashMap[GeneralParam.TIMESTAMP_SM.param] = param.timestamp
            hashMap[OrderParam.PAYMENT_METHOD_GA.param] = param.paymentMethod
            if(param.pickupTime.isNotEmpty()) hashMap[OrderParam.PICKUP_TIME_SM.param] = param.pickupTime

            eventName = OrderEvent.RENT_ON_TRIP_LANDING_SM.eventName
        }

        else -> {}
    }

    // Any other tracker logs only the shared base and location and rental entries, under an empty
    // name.
    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }

// Tracking functions for order events. Each function logs its event and reports
// any failure through Timber.


fun TrackingEventHelper.rentOrderDetailLanding(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    // Here try/catch is an expression producing a Result, and onFailure is attached to that whole
    // expression. Both the caught Throwable and any failure are logged the same way as in the
    // runCatching functions.
    return try {
        // The value type is Any?, so null values could be stored, although each nullable field
        // here is given an empty fallback.
        val extras = hashMapOf<String, Any?>(
            GeneralParam.SESSION_ID_GR.param to (
                param.sessionId ?: ""
            ),
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            OrderParam.ORDER_STATE_GA.param to param.orderState,
            GeneralParam.PRODUCT_TYPE_GR.param to (param.productType ?: ""),
            OrderParam.CAR_TYPE_GR.param to param.carTypeName
        )

        // A pickup location that does not split into exactly two comma-separated parts adds no
        // latitude or longitude keys.
        val pickupLocationLatlong = param.pickUpLocationLatlong.split(",")
        if (pickupLocationLatlong.size == 2) {
            extras[OrderParam.PICKUP_LATITUDE_GA.param] = pickupLocationLatlong[0]
            extras[OrderParam.PICKUP_LONGITUDE_GA.param] = pickupLocationLatlong[1]
        }
        val dropOffLocationLatlong = param.dropOffLocationLatlong.split(",")
        if (dropOffLocationLatlong.size == 2) {
            extras[OrderParam.DROPOFF_LATITUDE_GA.param] = dropOffLocationLatlong[0]
            extras[OrderParam.DROPOFF_LONGITUDE_GA.param] = dropOffLocationLatlong[1]
        }

        // Each optional field is written only when non-empty; the empty checks mean these fields
        // are non-null strings.
        if (param.pickupDate.isNotEmpty()) {
            extras[OrderParam.PICKUP_DATE_GA.param] = param.pickupDate
        }
        if (param.pickupTime.isNotEmpty()) {
            extras[OrderParam.PICKUP_TIME_GA.param] = param.pickupTime
        }
        if (param.durationType.isNotEmpty()) {
            extras[OrderParam.DURATION_TYPE_GR.param] = param.durationType
        }
        if (param.durationValue.isNotEmpty()) {
            extras[OrderParam.DURATION_VALUE_GR.param] = param.durationValue
        }
        if (param.rentalArea.isNotEmpty()) {
            extras[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea
        }
        // Total price and payment type are always written, whatever the other fields contain.
        extras[OrderParam.TOTAL_PRICE_GR.param] = param.price

        extras[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.RENT_ORDER_DETAIL_LANDING_GA.eventName
            }
            else -> {}
        }
        logEvent(trackingType, eventName, extras)
        // Success is produced only after logEvent returns normally; an exception from it goes to
        // the catch below.
        Result.success(Unit)
    } catch (e: Throwable) {
        // Catching Throwable turns errors as well as exceptions into a failed Result, so nothing
        // escapes to the caller.
        Result.failure(e)
    }.onFailure { e ->
        Timber.e(e)
    }
}

fun TrackingEventHelper.rentOrderCompletedLanding(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // This map matches rentOrderDetailLanding except for the order state, which is left out.
        val extras = hashMapOf<String, Any?>(
            GeneralParam.SESSION_ID_GR.param to (
                param.sessionId ?: ""
            ),
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.PRODUCT_TYPE_GR.param to (param.productType ?: ""),
            OrderParam.CAR_TYPE_GR.param to param.carTypeName
        )

        // Same two-part split rule for pickup and drop-off coordinates as the other rent events.
        val pickupLocationLatlong = param.pickUpLocationLatlong.split(",")
        if (pickupLocationLatlong.size == 2) {
            extras[OrderParam.PICKUP_LATITUDE_GA.param] = pickupLocationLatlong[0]
            extras[OrderParam.PICKUP_LONGITUDE_GA.param] = pickupLocationLatlong[1]
        }
        val dropOffLocationLatlong = param.dropOffLocationLatlong.split(",")
        if (dropOffLocationLatlong.size == 2) {
            extras[OrderParam.DROPOFF_LATITUDE_GA.param] = dropOffLocationLatlong[0]
            extras[OrderParam.DROPOFF_LONGITUDE_GA.param] = dropOffLocationLatlong[1]
        }

        if (param.pickupDate.isNotEmpty()) {
            extras[OrderParam.PICKUP_DATE_GA.param] = param.pickupDate
        }
        if (param.pickupTime.isNotEmpty()) {
            extras[OrderParam.PICKUP_TIME_GA.param] = param.pickupTime
        }

        if (param.durationType.isNotEmpty()) {
            extras[OrderParam.DURATION_TYPE_GR.param] = param.durationType
        }
        if (param.durationValue.isNotEmpty()) {
            extras[OrderParam.DURATION_VALUE_GR.param] = param.durationValue
        }
        if (param.rentalArea.isNotEmpty()) {
            extras[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea
        }
        // Price and payment type are unconditional here too.
        extras[OrderParam.TOTAL_PRICE_GR.param] = param.price
        extras[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                // Only Google Analytics gets the completed-landing name; other trackers send this
                // map unnamed.
                eventName = OrderEvent.RENT_ORDER_COMPLETED_LANDING_GA.eventName
            }
            else -> {}
        }
        logEvent(trackingType, eventName, extras)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }.onFailure { e ->
        Timber.e(e)
    }
}

fun TrackingEventHelper.rentHistoryDetailLanding(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // Both splits are done before the map is built, mirroring rentOnTripLanding.
        val pickupLocationLatlong = param.pickUpLocationLatlong.split(",")
        val dropOffLocationLatlong = param.dropOffLocationLatlong.split(",")

        // The shared entries leave out the user id, timestamp, payment method and pickup time,
        // which the branches below add under tracker-specific keys.
        val extras = hashMapOf<String, Any?>(
            GeneralParam.SESSION_ID_GR.param to (
                param.sessionId ?: ""
            ),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
            GeneralParam.PRODUCT_TYPE_GR.param to (param.productType ?: ""),
            OrderParam.CAR_TYPE_GR.param to param.carTypeName,
            OrderParam.TOTAL_PRICE_GR.param to param.price
        )

        if (pickupLocationLatlong.size == 2) {
            extras[OrderParam.PICKUP_LATITUDE_GA.param] = pickupLocationLatlong[0]
            extras[OrderParam.PICKUP_LONGITUDE_GA.param] = pickupLocationLatlong[1]
        }
        if (dropOffLocationLatlong.size == 2) {
            extras[OrderParam.DROPOFF_LATITUDE_GA.param] = dropOffLocationLatlong[0]
            extras[OrderParam.DROPOFF_LONGITUDE_GA.param] = dropOffLocationLatlong[1]
        }
        if (param.pickupDate.isNotEmpty()) {
            extras[OrderParam.PICKUP_DATE_GA.param] = param.pickupDate
        }
        if (param.durationType.isNotEmpty()) {
            extras[OrderParam.DURATION_TYPE_GR.param] = param.durationType
        }
        if (param.durationValue.isNotEmpty()) {
            extras[OrderParam.DURATION_VALUE_GR.param] = param.durationValue
        }
        if (param.rentalArea.isNotEmpty()) {
            extras[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea
        }

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                // The Google Analytics branch uses the customer id key, TIMESTAMP_2_GR and
                // PAYMENT_TYPE_GA, and adds pickup time only when it is non-empty.
                extras[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                extras[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
                extras[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod
                if (param.pickupTime.isNotEmpty()) {
                    extras[OrderParam.PICKUP_TIME_GA.param] = param.pickupTime
                }
                eventName = OrderEvent.RENT_HISTORY_DETAIL_LANDING_GA.eventName
            }
            TrackerTypeEnum.SMARTECH -> {
                // The Smartech branch puts the same values under the user id key, TIMESTAMP_SM,
                // PAYMENT_METHOD_GA and PICKUP_TIME_SM.
                extras[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                extras[GeneralParam.TIMESTAMP_SM.param] = param.timestamp
                extras[OrderParam.PAYMENT_METHOD_GA.param] = param.paymentMethod
                if (param.pickupTime.isNotEmpty()) {
                    extras[OrderParam.PICKUP_TIME_SM.param] = param.pickupTime
                }
                eventName = OrderEvent.RENT_HISTORY_DETAIL_LANDING_SM.eventName
            }
            else -> {}
        }
        // Other trackers reach logEvent with only the shared entries and an empty name.
        logEvent(trackingType, eventName, extras)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }.onFailure { e ->
        Timber.e(e)
    }
}

fun TrackingEventHelper.rideOnTripLanding2Event(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // Only the session id is common to every tracker; the branches add disjoint key sets.
        val extras = hashMapOf<String, Any?>(
            GeneralParam.SESSION_ID_GR.param to (
                param.sessionId ?: ""
            )
        )

        var eventName = ""
        when(trackingType){
            TrackerTypeEnum.GOOGLEANALYTICS->{
                extras[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                // Google Analytics gets lower-cased order id and category keys, with the order id
                // always stringified.
                extras[GeneralParam.ORDER_ID_GR.param.lowercase(Locale.ROOT)] = param.orderID.toString()
                extras[GeneralParam.CATEGORY_GR.param.lowercase(Locale.ROOT)] = param.category
                eventName = OrderEvent.RIDE_ON_TRIP_LANDING_GA.eventName
            }
            TrackerTypeEnum.SMARTECH ->{
                // Smartech sends userId under its BBID key, and the language passed through
                // LocaleHelper.toIso3166Language, rather than the raw param.language.
                extras[GeneralParam.BBID_SM.param] = param.userId ?: ""
                extras[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(param.language)
                extras[GeneralParam.CITY_SM.param] = param.city
                eventName = OrderEvent.RIDE_ON_TRIP_LANDING_SM.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, extras)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }.onFailure { e ->
        Timber.e(e)
    }
}

fun TrackingEventHelper.onTheWayToDestinationEvent(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {

        // No parameters are collected for this event, so every tracker receives an empty map.
        val extras = hashMapOf<String, Any?>()

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.OTW_TO_DESTINATION_GA.eventName
            }
            else -> {}
        }
        logEvent(trackingType, eventName, extras)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }.onFailure { e ->
        Timber.e(e)
    }
}

fun TrackingEventHelper.enrouteLandingEvent(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
        // These five entries match enrouteChatClickedEvent and onTripScreenEvent; only the event
        // constant tells them apart.
        val extras = hashMapOf<String, Any?>(
            GeneralParam.SESSION_ID_GR.param to (
                param.sessionId ?: ""
            ),
            GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase(Locale.ROOT) to param.orderID.toString(),
            GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeId,
            GeneralParam.CATEGORY_GR.param.lowercase(Locale.ROOT) to param.category
        )

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.ENROUTE_LANDING_GA.eventName
            }
            else -> {}
        }
        logEvent(trackingType, eventName, extras)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }.onFailure { e ->
        Timber.e(e)
    }
}

// Tracking functions that build and log order-related events. Each function
// builds its parameter map, logs it through the helper, and logs any failure.

fun TrackingEventHelper.enrouteChatClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // The map holds the session, user, lower-cased order id, service type id and lower-cased
        // category, the same as enrouteLandingEvent.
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
        // The same five-entry map, sent with the on-trip screen name for Google Analytics.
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
        // This event uses the Google Analytics order id key instead of ORDER_ID_GR, and a
        // lower-cased TIMESTAMP_3_GR key.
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

        // The map starts empty and is filled only inside the CleverTap and Google Analytics
        // branches, so any other tracker logs an empty map with an empty name.
        val parameters: HashMap<String, Any> = hashMapOf()
        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                // CleverTap sends the customer id, the CleverTap order key and the service type
                // name.
                parameters[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                parameters[OrderParam.ORDER_ID_CT.param] = param.orderID.toString()
                parameters[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                eventName = OrderEvent.ON_TRIP_CT.eventName
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                // Google Analytics sends the session, order id, device time, user, service type id
                // and lower-cased category.
                parameters[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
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

        // The shared map adds device time to the usual five ride keys; only Google Analytics names
        // the event.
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

        // Only the session and lower-cased order id are shared; each tracker adds its own user
        // identifier below.
        val parameters: HashMap<String, Any> = hashMapOf(
            GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
            GeneralParam.ORDER_ID_GR.param.lowercase(Locale.ROOT) to param.orderID.toString()
        )

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                // Google Analytics stores userId under the user id key.
                parameters[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                eventName = OrderEvent.RIDE_ORDER_COMPLETED_LANDING_GA.eventName
            }
            TrackerTypeEnum.SMARTECH -> {
                // Smartech stores userId under BBID and adds the converted language and the city.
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

        // Rent-completed data is shared by every tracker. The user id and product type fall back
        // to empty strings, while promotion code and price are used directly.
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

        // Duration and rental area are added only when non-empty, matching the other rent events.
        if (param.durationType.isNotEmpty())
            parameters[OrderParam.DURATION_TYPE_GR.param] = param.durationType

        if (param.durationValue.isNotEmpty())
            parameters[OrderParam.DURATION_VALUE_GR.param] = param.durationValue

        if (param.rentalArea.isNotEmpty())
            parameters[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea


        var eventName = ""
        when (trackingType) {
            // CleverTap and Google Analytics both get a named event with the same map; other
            // trackers get an empty name.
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

        // Session, user and lower-cased order id form the whole payload of the exit event.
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

        // The same three-entry map as closeOrderEvent, sent under the save-rate name.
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

fun TrackingEventHelper.givingTipEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // The value type is declared String?, and the order id is turned into text through a string
    // template, which gives the same text as toString.
    val params = hashMapOf<String, String?>(
            Pair(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: ""),
            Pair(GeneralParam.USER_ID_GR.param, param.userId ?: ""),
            Pair(GeneralParam.ORDER_ID_GR.param.lowercase(), "${param.orderID}"))

    // The name is a when expression, so it is fixed once: Google Analytics gets the tip event,
    // everyone else an empty string.
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.RIDE_SELECT_TIP_GA.eventName
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.completeOrderEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // Rating and tip are converted through string templates, so whatever their types they are
    // stored as text; responseCode falls back to an empty string.
    val params = hashMapOf<String, String?>(
            Pair(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: ""),
            Pair(GeneralParam.USER_ID_GR.param, param.userId ?: ""),
            Pair(GeneralParam.ORDER_ID_GR.param.lowercase(), "${param.orderID}"),
            Pair(OrderParam.RATING_DRIVER_GA.param, "${param.driverRating}"),
            Pair(OrderParam.TIP_DRIVER_GA.param, "${param.tipDriver}"),
            Pair(GeneralParam.RESPONSE_CODE_GA.param, param.responseCode ?: ""))

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.COMPLETE_ORDER_GA.eventName
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}


fun TrackingEventHelper.launchOrderPageScreen2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // The map is typed HashMap<String, String>, which is why userId needs its empty fallback
    // before being stored.
    val params = hashMapOf<String, String>()
    // Declared without a value, eventName must be assigned in every branch below, so each branch
    // has to set it before logEvent can compile.
    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
            params[GeneralParam.CATEGORY_GR.param] = param.category
            eventName = OrderEvent.ORDER_PAGE_OPEN_CT.eventName
        }

        TrackerTypeEnum.APPSFLYER -> {
            // AppsFlyer stores only the customer id under its own key and calls setCuidAF before
            // logging.
            params[GeneralParam.CUSTOMER_ID_AF.param] = param.userId ?: ""
            setCuidAF()
            // For AppsFlyer the category string itself becomes the event name. For example, a
            // category of "ride" would be logged as the event "ride".
            eventName = param.category
        }

        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
            params[GeneralParam.CATEGORY_GR.param] = param.category
            eventName = OrderEvent.LAUNCH_ORDER_SCREEN_GA.eventName
        }

        else -> {
            // Other trackers log an empty map under an empty name.
            eventName = ""
        }
    }

    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.orderConfirmation2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // All fifteen CleverTap keys are built for every tracker, but only CleverTap receives a name.
    // PAYMENT_METHOD_CT holds the raw paymentMethod here, without the getPaymentMethodType
    // translation used by the cancel and created events.
    val params = hashMapOf(
            Pair(GeneralParam.CUSTOMER_ID_GR.param, param.userId ?: ""),
            Pair(OrderParam.PICK_UP_LOCATION_NAME_CT.param, param.pickUpLocationName),
            Pair(OrderParam.PICK_UP_LOCATION_LATLONG_CT.param, param.pickUpLocationLatlong),
            Pair(OrderParam.DROP_OFF_LOCATION_NAME_CT.param, param.dropOffLocationName),
            Pair(OrderParam.DROP_OFF_LOCATION_LATLONG_CT.param, param.dropOffLocationLatlong),
            Pair(OrderParam.SERVICE_TYPE_CT.param, param.serviceTypeName),
            Pair(OrderParam.SERVICE_TYPE_ID_CT.param, param.serviceTypeId),
            Pair(OrderParam.CAR_TYPE_1_CT.param, param.carTypeName),
            Pair(OrderParam.BOOKING_TYPE_CT.param, param.bookingTypeName),
            Pair(OrderParam.FARE_TYPE_CT.param, param.fareTypeName),
            Pair(OrderParam.ESTIMATED_FARE_CT.param, "${param.estimatedFare}"),
            Pair(OrderParam.CITY_CT.param, param.startingCity),
            Pair(OrderParam.PAYMENT_METHOD_CT.param, param.paymentMethod),
            Pair(OrderParam.PAYMENT_TYPE_CT.param, param.paymentType),
            Pair(OrderParam.PAYMENT_CATEGORY_CT.param, param.category))

    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> OrderEvent.ORDER_CONFIRMATION_SCREEN_CT.eventName
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.lastServiceSearched2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // The single entry holds the service type name under the last-searched key.
    val params = hashMapOf(Pair(OrderParam.LAST_SERVICE_SEARCHED_CT.param, param.serviceTypeName))
    // Only CleverTap stores this as a profile property; the other trackers do nothing
    return@runCatching when (trackingType) {
        // The safe call means nothing is pushed when LibraryUtils.cleverTapAPI is null, and the
        // Result is still a success. toMap hands pushProfile a read-only copy of the map.
        TrackerTypeEnum.CLEVERTAP -> LibraryUtils.cleverTapAPI?.pushProfile(params.toMap())
        // The Result value is whatever the when yields, so this function does not return
        // Result<Unit> like most others.
        TrackerTypeEnum.GOOGLEANALYTICS -> {}
        TrackerTypeEnum.APPSFLYER -> {}
        else -> ""
    }
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.serviceSelect2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // Service type name, fare type, car type and service type id are collected for every tracker,
    // but only CleverTap is named.
    val params = hashMapOf(
            Pair(OrderParam.SERVICE_TYPE_CT.param, param.serviceTypeName),
            Pair(OrderParam.FARE_TYPE_CT.param, param.fareTypeName),
            Pair(OrderParam.CAR_TYPE_1_CT.param, param.carTypeName),
            Pair(OrderParam.SERVICE_TYPE_ID_CT.param, param.serviceTypeId))

    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> OrderEvent.SERVICE_SELECT_CT.eventName
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.lastServiceUsed2Event(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // Same shape as lastServiceSearched2Event, with the service type name under the last-used key.
    val params = hashMapOf(Pair(OrderParam.LAST_SERVICE_USED_CT.param, param.serviceTypeName))
    // Only CleverTap stores this as a profile property; the other trackers do nothing
    return@runCatching when (trackingType) {
        // With no CleverTap instance the safe call skips the push silently.
        TrackerTypeEnum.CLEVERTAP -> LibraryUtils.cleverTapAPI?.pushProfile(params.toMap())
        TrackerTypeEnum.GOOGLEANALYTICS -> {}
        TrackerTypeEnum.APPSFLYER -> {}
        else -> ""
    }
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.paymentSelectedEvent(trackingType: TrackerTypeEnum, param: TrackingParams) = runCatching {
    // There is no orEmpty here, so a null translation from getPaymentMethodType is stored as null
    // and the map's value type is nullable.
    val params = hashMapOf(
            Pair(OrderParam.PAYMENT_METHOD_CT.param, getPaymentMethodType(param.paymentMethod)),
            Pair(GeneralParam.BIN_NUMBER_CT.param, param.binCode))

    val eventName = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> OrderEvent.PAYMENT_SELECT_CT.eventName
        else -> ""
    }
    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

// Order tracking helpers that build and log promo, subscription and reschedule events.

fun TrackingEventHelper.promoAppliedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // The status value is decided only by isPromoApplied: true gives the success status, false
        // the failed status.
        val status =
            if (param.isPromoApplied) StatusValidationEnum.SUCCESS.status else StatusValidationEnum.FAILED.status
        var event = param.event
        // An empty param.event falls back to the CleverTap promo-apply name; a non-empty caller
        // value is kept as it is.
        if (event.isEmpty()) event = OrderEvent.PROMO_CODE_APPLY_CT.eventName

        // The shared promo data is built before the tracker branch, with the status key
        // lower-cased.
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            OrderParam.PROMO_CODE_GR.param to param.promotionCode,
            GeneralParam.STATUS_GR.param.lowercase(Locale.ROOT) to status,
            GeneralParam.REASON_GR.param to param.generalReason.orEmpty(),
            GeneralParam.BOOKING_TYPE_GR.param to param.bookingTypeName,
            GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeName,
            GeneralParam.INPUT_CODE_GR.param to param.inputCode
        )

        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                // CleverTap additionally receives service type id, car type, category as payment
                // category, and the raw payment method as payment type.
                hashMap[OrderParam.SERVICE_TYPE_ID_CT.param] = param.serviceTypeId
                hashMap[OrderParam.CAR_TYPE_1_CT.param] = param.carTypeName
                hashMap[OrderParam.PAYMENT_CATEGORY_CT.param] = param.category
                hashMap[OrderParam.PAYMENT_TYPE_CT.param] = param.paymentMethod
            }

            TrackerTypeEnum.GOOGLEANALYTICS -> {
                // Google Analytics recomputes the name so that an empty param.event falls back to
                // the Google Analytics promo name instead of the CleverTap one.
                event = param.event
                if (event.isEmpty()) event = OrderEvent.PROMO_CODE_APPLY_GA.eventName
            }

            else -> {}
        }

        // The timestamp key depends on the resolved name. For example, Google Analytics with an
        // empty param.event resolves to PROMO_CODE_APPLY_GA and uses TIMESTAMP_2_GR, while a
        // caller name outside the three listed uses TIMESTAMP_1_GR. This runs for every tracker,
        // even those that get no name.
        if (event == OrderEvent.PROMO_GB_NOW_APPLY_CT.eventName || event == OrderEvent.PROMO_GB_ATF_APPLY_CT.eventName || event == OrderEvent.PROMO_CODE_APPLY_GA.eventName) {
            hashMap[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
        } else {
            hashMap[GeneralParam.TIMESTAMP_1_GR.param] = param.timestamp
        }

        val trackingEvent = when (trackingType) {
            // Only CleverTap and Google Analytics send the resolved name; other trackers get an
            // empty string with the fully built map.
            TrackerTypeEnum.CLEVERTAP, TrackerTypeEnum.GOOGLEANALYTICS -> event
            else -> ""
        }

        logEvent(trackingType, trackingEvent, hashMap)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.subscriptionAppliedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // The status again comes from isPromoApplied, the same flag the promo event uses.
        val status =
            if (param.isPromoApplied) StatusValidationEnum.SUCCESS.status else StatusValidationEnum.FAILED.status
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            GeneralParam.STATUS_GR.param.lowercase(Locale.ROOT) to status,
            GeneralParam.REASON_GR.param to param.generalReason.orEmpty(),
            GeneralParam.BOOKING_TYPE_GR.param to param.bookingTypeName,
            GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeName,
            GeneralParam.INPUT_CODE_GR.param to param.inputCode
        )
        // The when both adds tracker-specific entries and yields the event name as its last
        // expression.
        val event: String = when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                // CleverTap stores the promotion code under the promo code key and the timestamp
                // under TIMESTAMP_1_GR.
                hashMap[OrderParam.PROMO_CODE_GR.param] = param.promotionCode
                hashMap[GeneralParam.TIMESTAMP_1_GR.param] = param.timestamp
                OrderEvent.SUBSCRIPTION_APPLY_CT.eventName
            }

            TrackerTypeEnum.GOOGLEANALYTICS -> {
                // Google Analytics stores the same promotion code under the subscription code key
                // and the timestamp under TIMESTAMP_2_GR.
                hashMap[OrderParam.SUBSCRIPTION_CODE_GA.param] = param.promotionCode
                hashMap[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
                OrderEvent.SUBSCRIPTION_APPLY_GA.eventName
            }

            else -> ""
        }
        logEvent(trackingType, event, hashMap)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.orderDeliveryWithSubscriptionEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // The subscription package and price are shared by every tracker, with the timestamp
        // always under TIMESTAMP_1_GR.
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            GeneralParam.TIMESTAMP_1_GR.param to param.timestamp,
            OrderParam.PAYMENT_METHOD_GR.param to param.paymentMethod,
            OrderParam.SUBS_PACKAGE_GR.param to param.subsPackage,
            OrderParam.SUBS_PRICE_GR.param to param.subsPrice
        )
        val event: String = when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                // Only CleverTap adds the service type name, under the SERVICE_TYPE2_GR key.
                hashMap[GeneralParam.SERVICE_TYPE2_GR.param] = param.serviceTypeName
                OrderEvent.SUBSCRIPTION_DELIVERY_ORDER_CT.eventName
            }

            TrackerTypeEnum.GOOGLEANALYTICS -> {
                OrderEvent.DELIVERY_ORDER_WITH_SUBS_GA.eventName
            }

            else -> ""
        }
        logEvent(trackingType, event, hashMap)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.orderRescheduleRide(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // Each reschedule event shares this shape. scheduleTime is nullable and becomes empty when
        // missing; here it is stored as the current pickup time.
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
            GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
            OrderParam.PICKUP_TIME_GA.param to param.scheduleTime.orEmpty(),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
        )
        val event: String = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                OrderEvent.RIDE_SCHEDULE_GA.eventName
            }

            else -> ""
        }
        logEvent(trackingType, event, hashMap)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.orderRescheduleContinueRide(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // The map is identical to orderRescheduleRide; only the terms-and-conditions event name
        // differs.
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
            GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
            OrderParam.PICKUP_TIME_GA.param to param.scheduleTime.orEmpty(),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
        )
        val event: String = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                OrderEvent.RIDE_SCHEDULE_TNC_GA.eventName
            }

            else -> ""
        }
        logEvent(trackingType, event, hashMap)
    }.onFailure {
        Timber.e(it)
    }

}

fun TrackingEventHelper.orderRescheduleRideSetTime(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // Here the schedule time is sent under the new pickup time key rather than the pickup time
        // key.
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
            GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
            OrderParam.NEW_PICKUP_TIME_GA.param to param.scheduleTime.orEmpty(),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
        )
        val event: String = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                OrderEvent.RIDE_SCHEDULE_TIME_GA.eventName
            }

            else -> ""
        }
        logEvent(trackingType, event, hashMap)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.orderRescheduleRideConfirmation(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // The confirmation event adds the response code, defaulting to empty, on top of the
        // set-time fields.
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
            GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
            OrderParam.NEW_PICKUP_TIME_GA.param to param.scheduleTime.orEmpty(),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
            GeneralParam.RESPONSE_CODE_GA.param to param.responseCode.orEmpty()
        )
        val event: String = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                OrderEvent.RIDE_SCHEDULE_CONFIRMATION_GA.eventName
            }

            else -> ""
        }
        logEvent(trackingType, event, hashMap)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.orderRescheduleRideSuccess(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    return runCatching {
        // The success event repeats the set-time fields without the response code.
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
            GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
            OrderParam.NEW_PICKUP_TIME_GA.param to param.scheduleTime.orEmpty(),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
        )
        val event: String = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                OrderEvent.RIDE_SCHEDULE_SUCCESS_GA.eventName
            }

            else -> ""
        }
        logEvent(trackingType, event, hashMap)
    }.onFailure {
        Timber.e(it)
    }

}

// Order tracking functions: each one builds the parameter map for one order
// event and logs it through the tracking helper, returning the outcome as a Result.

fun TrackingEventHelper.rideE2CAlert(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    // The try/catch expression yields a Result, and also with exceptionOrNull logs only when that
    // Result holds a failure, which matches onFailure.
    return try {
        val trackingData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param.lowercase() to (param.orderID.toString())
        )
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
        // The same three keys as rideE2CAlert, with a lower-cased order key, sent under the
        // success name.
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
        // The notification sent time and id are converted to text, and the title is stored as
        // given.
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
        // The same payload as pushNotificationSent, logged under the open name.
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
        // Built from one String pair, this map is inferred as HashMap<String, String>, so every
        // value written below must also be a String.
        val trackingData = hashMapOf(
                GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
        )
        val eventName = when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                // Google Analytics adds session, user and device time to the order id.
                trackingData[GeneralParam.SESSION_ID_GR.param] = param.sessionId?: ""
                trackingData[GeneralParam.USER_ID_GR.param] = param.userId?: ""
                trackingData[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                OrderEvent.GET_DRIVER_GA.eventName
            }
            TrackerTypeEnum.CLEVERTAP -> {
                // CleverTap adds the customer id and service type name to the same order id entry.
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
        // The order key is used as declared here, without lower-casing, unlike the E2C events.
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
        // The same three entries as navigationActiveClickCall, under the home call name.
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
        // fromPage is nullable and falls back to an empty string, so the map can keep non-null
        // String values.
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
        // Device time is stored without a fallback, so it is a non-null value here.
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
        // errorMessage becomes an empty string when null, keeping the entry present in every
        // logged map.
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
        // The same keys as clickInternetCallOption, sent with the cellular call name.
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

fun TrackingEventHelper.rideCallClick(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        // The order id is converted through a template; orderState is stored as it is.
        val paramData = hashMapOf(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
                GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
                GeneralParam.ORDER_ID_GR.param to "${param.orderID}",
                OrderParam.ORDER_STATE_GA.param to (param.orderState)
        )

        val event = when(trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS ->
                OrderEvent.RIDE_CALL_CLICK_GA.eventName
            else -> ""
        }

        logEvent(trackingType, event, paramData)
    }.onFailure {
        Timber.e(it)
    }
}

fun TrackingEventHelper.rideOrderCompletedCall(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        // Session, user and order id only, for the completed-order call.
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

fun TrackingEventHelper.endTripCallNa(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        // Device time is added to the usual three identifiers.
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
        // The same four entries as endTripCallNa, logged under the cancel name.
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

fun TrackingEventHelper.historyDetailCall(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        // This is the minimal three-identifier map used for history detail calls.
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
        // Again the four-entry device-time map, here for the customer service call option.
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

fun TrackingEventHelper.findingDriverShowTitleChangeEvent(
        trackingType: TrackerTypeEnum,
        param: TrackingParams
): Result<Unit> {
    return runCatching {
        // The retry count and cycle become text, and a null title or subtitle becomes an empty
        // string, so all nine keys are always present.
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
        // The same nine entries as the title-change event, logged under the timeout name.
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
        // The same nine entries again; only the close-timeout event constant differs.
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

// Order-related tracking event builders. Each function gathers the parameters
// for one order or ride event, logs it through the tracking helper, and reports
// any failure to the logger.
fun TrackingEventHelper.rideAdvanceScheduleLandingEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            // This landing uses the GA_SESSION_ID key rather than SESSION_ID_GR. Each estimate and
            // fixed price is stored as text through toString.
            val params = hashMapOf(
                GA_SESSION_ID.param to (param.sessionId ?: ""),
                USER_ID_GR.param to (param.userId ?: ""),
                SERVICE_TYPE_GR.param to param.serviceTypeId,
                BB_ARGO_MIN_GA.param to param.estMin.toString(),
                BB_ARGO_MAX_GA.param to param.estMax.toString(),
                BB_FIXED_GA.param to param.fixBB.toString(),
                SB_FIXED_GA.param to param.fixSB.toString(),
                SB_ARGO_MIN_GA.param to param.estMinSB.toString(),
                SB_ARGO_MAX_GA.param to param.estMaxSB.toString(),
                GB_PRICE_GA.param to param.fixGB.toString(),
                PAYMENT_METHOD.param to param.paymentMethod,
                RideConfirmationParam.BB_PRICE_STATE_GA.param to param.bbPriceState.toString()
            )
            // Only Google Analytics names the landing; other trackers log the same price map
            // unnamed.
            val event = when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.RIDE_ADVANCE_SCHEDULE_LANDING.eventName
                else -> ""
            }
            logEvent(trackingType, event, params)
        }.onFailure { Timber.e(it) }

fun TrackingEventHelper.infoOutletDisplayEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            // The status text comes only from isResponseSuccess.
            val status = if (param.isResponseSuccess) StatusValidationEnum.SUCCESS.status else StatusValidationEnum.FAILED.status
            // CleverTap keeps the customer id key as declared; every other tracker gets it
            // lower-cased. If the constant is already lower case, both spellings are the same.
            val idUser = when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> CUSTOMER_ID_GR.param
                else -> CUSTOMER_ID_GR.param.lowercase()
            }
            val params = hashMapOf(
                    idUser to (param.userId ?: ""),
                    TIMESTAMP_2_GR.param to param.timestamp,
                    LATLONG_GR.param to param.latlong,
                    TYPE_GR.param.lowercase() to param.category,
                    STATUS_GR.param.lowercase() to status
            )

            // The reason is added only when generalReason is non-null, so an empty reason string
            // is still sent.
            param.generalReason?.let {
                params[REASON_GR.param.lowercase()] = it
            }

            var event = ""
            // CleverTap and Google Analytics each get their own display name; other trackers keep
            // an empty name.
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> {
                    event = InfoOutletEvent.DISPLAYED_CT.eventName
                }
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    event = InfoOutletEvent.DISPLAYED_GA.eventName
                }
                else -> {
                }
            }

            logEvent(trackingType, event, params)
        }.onFailure { Timber.e(it) }

fun TrackingEventHelper.infoOutletClickedEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            // The same key-casing rule for the customer id as infoOutletDisplayEvent.
            val idUser = when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> CUSTOMER_ID_GR.param
                else -> CUSTOMER_ID_GR.param.lowercase()
            }

            // The clicked event sends no status or reason, only the id, timestamp and category as
            // type.
            val params = hashMapOf(
                    idUser to (param.userId ?: ""),
                    TIMESTAMP_2_GR.param to param.timestamp,
                    TYPE_GR.param.lowercase() to param.category
            )

            var event = ""
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> {
                    event = InfoOutletEvent.CLICKED_CT.eventName
                }
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    event = InfoOutletEvent.CLICKED_GA.eventName
                }
                else -> {
                }
            }
            logEvent(trackingType, event, params)
        }.onFailure { Timber.e(it) }

fun TrackingEventHelper.findingDriverShowNoDriverEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            // The same nine-entry finding-driver map as the timeout events, here imported without
            // the GeneralParam prefix.
            val params = hashMapOf(
                SESSION_ID_GR.param to (param.sessionId ?: ""),
                USER_ID_GR.param to (param.userId ?: ""),
                ORDER_ID_GR.param to param.orderID.toString(),
                CATEGORY_GR.param.lowercase() to param.category,
                SERVICE_TYPE_GR.param to param.serviceTypeId,
                RETRY_COUNT_GA.param to param.retryCount.toString(),
                RETRY_CYCLE_GA.param to param.retryCycle.toString(),
                TITLE_GA.param to (param.title ?: ""),
                SUBTITLE_GA.param to (param.subtitle ?: "")
            )

            val event = when (trackingType){
                TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.FINDING_DRIVER_SHOW_NO_DRIVER_GA.eventName
                else -> ""
            }
            logEvent(trackingType, event, params)
        }.onFailure { Timber.e(it) }

fun TrackingEventHelper.scheduleShowFindingDriverEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            // Identical entries, logged under the scheduled finding-driver name for Google
            // Analytics.
            val params = hashMapOf(
                SESSION_ID_GR.param to (param.sessionId ?: ""),
                USER_ID_GR.param to (param.userId ?: ""),
                ORDER_ID_GR.param to param.orderID.toString(),
                CATEGORY_GR.param.lowercase() to param.category,
                SERVICE_TYPE_GR.param to param.serviceTypeId,
                RETRY_COUNT_GA.param to param.retryCount.toString(),
                RETRY_CYCLE_GA.param to param.retryCycle.toString(),
                TITLE_GA.param to (param.title ?: ""),
                SUBTITLE_GA.param to (param.subtitle ?: "")
            )

            val event = when (trackingType){
                TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.SCHEDULE_SHOW_FINDING_DRIVER_GA.eventName
                else -> ""
            }
            logEvent(trackingType, event, params)
        }.onFailure { Timber.e(it) }

fun TrackingEventHelper.findingDriverClickNoDriverEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            // Identical nine entries, under the no-driver click name.
            val params = hashMapOf(
                SESSION_ID_GR.param to (param.sessionId ?: ""),
                USER_ID_GR.param to (param.userId ?: ""),
                ORDER_ID_GR.param to param.orderID.toString(),
                CATEGORY_GR.param.lowercase() to param.category,
                SERVICE_TYPE_GR.param to param.serviceTypeId,
                RETRY_COUNT_GA.param to param.retryCount.toString(),
                RETRY_CYCLE_GA.param to param.retryCycle.toString(),
                TITLE_GA.param to (param.title ?: ""),
                SUBTITLE_GA.param to (param.subtitle ?: "")
            )

            val event = when (trackingType){
                TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.FINDING_DRIVER_CLICK_NO_DRIVER_GA.eventName
                else -> ""
            }
            logEvent(trackingType, event, params)
        }.onFailure { Timber.e(it) }

fun TrackingEventHelper.findingDriverClickNotifNoDriverEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            // This variant has no subtitle key, so it carries eight entries instead of nine.
            val params = hashMapOf(
                SESSION_ID_GR.param to (param.sessionId ?: ""),
                USER_ID_GR.param to (param.userId ?: ""),
                ORDER_ID_GR.param to param.orderID.toString(),
                CATEGORY_GR.param.lowercase() to param.category,
                SERVICE_TYPE_GR.param to param.serviceTypeId,
                RETRY_COUNT_GA.param to param.retryCount.toString(),
                RETRY_CYCLE_GA.param to param.retryCycle.toString(),
                TITLE_GA.param to (param.title ?: "")
            )

            val event = when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.FINDING_DRIVER_CLICK_NOTIF_NO_DRIVER_GA.eventName
                else -> ""
            }
            logEvent(trackingType, event, params)
        }.onFailure { Timber.e(it) }

fun TrackingEventHelper.infoOutletWebPageStatusEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The status follows isResponseSuccess, as in the other info outlet events.
    val status = if(param.isResponseSuccess) StatusValidationEnum.SUCCESS.status
    else StatusValidationEnum.FAILED.status
    // CleverTap keeps the original key casing, other trackers use lowercase keys
    val customerID = GeneralParam.CUSTOMER_ID_GR.param.let {
        if(trackingType == TrackerTypeEnum.CLEVERTAP) it
        else it.lowercase()
    } to (param.userId ?: "")
    val timestamp = GeneralParam.TIMESTAMP_2_GR.param to param.timestamp
    val stat = GeneralParam.STATUS_GR.param.lowercase() to status
    val type = GeneralParam.TYPE_GR.param.lowercase() to param.category
    // Each entry is built as a separate pair first and then gathered into one map.
    val generalInfo = hashMapOf(customerID, timestamp, stat, type)

    // The reason is added only when generalReason is non-null, under a lower-cased key.
    param.generalReason?.let {
        generalInfo[GeneralParam.REASON_GR.param.lowercase()] = it
    }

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
    // The map starts empty and is filled only for Smartech; every other tracker logs an empty map
    // with an empty name.
    val data = HashMap<String, String>()
    val eventName = when(trackingType) {
        TrackerTypeEnum.SMARTECH -> {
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
    // The same Smartech-only pattern, under the order history screen name.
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
    // Smartech-only session and user entries, for the cancelled order detail landing.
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
    // Smartech-only payload for the active orders landing.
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
    // Smartech-only payload for selecting an active order.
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
    // Smartech-only payload for the scheduled orders landing.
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
    // Smartech-only payload for selecting a scheduled order.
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
            // For Smartech the caller chooses the event through param.event, so one function
            // serves every filter choice. An empty param.event gives an empty name.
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
    // This event uses the GA_SESSION_ID key for the session, plus user, order id and service type
    // id.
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
    // Only session, user and order id are sent; Google Analytics alone gets a name.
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
    // The same three entries as the cross-allocate notification event, under the free upgrade
    // name.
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
