package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

/**
 * Builds the finding-driver screen event from param and sends it through logEvent. Any exception,
 * including one thrown by logEvent, is caught, logged with Timber and returned as a failed Result
 * instead of propagating to the caller.
 */
fun TrackingEventHelper.findingDriverScreen2Event(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // hashMapOf keeps no insertion order, so the order of these keys is not the order they are
    // sent in.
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

    // Only GOOGLEANALYTICS sets a name here; any other tracker type reaches logEvent with
    // eventName still empty.
    when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventName = OrderEvent.FINDING_DRIVER_SCREEN_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }

/**
 * Sends the same GA event name as findingDriverScreen2Event, with a session, timestamp, product,
 * car type and price payload instead of contact details.
 */
fun TrackingEventHelper.findingDriverLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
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

/**
 * Carries only driver, car number and order id, so it works before any pricing or location data is
 * known.
 */
fun TrackingEventHelper.driverAssignedScreen2Event(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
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

/**
 * Same payload as driverAssignedScreen2Event, with a different GA event name.
 */
fun TrackingEventHelper.driverOnTheWayEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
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



/**
 * Rental get-driver event. Only the coordinates and the optional rental fields that are present
 * are added, so those keys are left out rather than sent empty.
 */
fun TrackingEventHelper.rentGetDriverLanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val hashMap = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.PRODUCT_TYPE_GR.param to param.productType.orEmpty(),
        OrderParam.CAR_TYPE_GR.param to param.carTypeName
    )

    // Expects "lat,long", e.g. "-6.2,106.8" gives latitude "-6.2" and longitude "106.8". An empty
    // string splits to one element, and extra commas give more than two, so both skip the
    // coordinate keys. Parts are not trimmed: "-6.2, 106.8" yields " 106.8".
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

    // Each optional field is added only when non-empty, so a blank value never overwrites or pads
    // the payload.
    if (param.pickupDate.isNotEmpty()) hashMap[OrderParam.PICKUP_DATE_GA.param] = param.pickupDate
    if (param.pickupTime.isNotEmpty()) hashMap[OrderParam.PICKUP_TIME_GA.param] = param.pickupTime
    if (param.durationType.isNotEmpty()) hashMap[OrderParam.DURATION_TYPE_GR.param] = param.durationType
    if (param.durationValue.isNotEmpty()) hashMap[OrderParam.DURATION_VALUE_GR.param] = param.durationValue
    if (param.rentalArea.isNotEmpty()) hashMap[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea
    // Price and payment method are always set, even when the optional fields before them are
    // skipped.
    hashMap[OrderParam.TOTAL_PRICE_GR.param] = param.price
    hashMap[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod

    var eventName = ""

    when(trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventName = OrderEvent.RENT_GET_DRIVER_LANDING_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }

/**
 * Same payload rules as rentGetDriverLanding; only the GA event name differs.
 */
fun TrackingEventHelper.rentDriverArrivedLanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val hashMap = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.PRODUCT_TYPE_GR.param to param.productType.orEmpty(),
        OrderParam.CAR_TYPE_GR.param to param.carTypeName
    )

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
    // Split up front, before the map exists. The same two-element check below decides whether
    // coordinates are added.
    val pickUp = param.pickUpLocationLatlong.split(",")
    val dropOff = param.dropOffLocationLatlong.split(",")

    // Holds only the keys shared by both trackers. Customer id, timestamp, payment and pickup time
    // use tracker-specific key names and are added in the branch below.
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

    if(param.pickupDate.isNotEmpty()) hashMap[OrderParam.PICKUP_DATE_GA.param] = param.pickupDate
    if(param.durationType.isNotEmpty()) hashMap[OrderParam.DURATION_TYPE_GR.param] = param.durationType
    if(param.durationValue.isNotEmpty()) hashMap[OrderParam.DURATION_VALUE_GR.param] = param.durationValue
    if(param.rentalArea.isNotEmpty()) hashMap[OrderParam.RENTAL_AREA_GR.param] = param.rentalArea

    var eventName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            hashMap[GeneralParam.CUSTOMER_ID_GR.param] = param.userId.orEmpty()
            hashMap[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
            hashMap[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod
            if(param.pickupTime.isNotEmpty()) hashMap[OrderParam.PICKUP_TIME_GA.param] = param.pickupTime

            eventName = OrderEvent.RENT_ON_TRIP_LANDING_GA.eventName
        }

        // Smartech receives the same values under USER_ID_GR, TIMESTAMP_SM, PAYMENT_METHOD_GA and
        // PICKUP_TIME_SM, in place of the GA keys.
        TrackerTypeEnum.SMARTECH -> {
            hashMap[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()
            hashMap[GeneralParam.TIMESTAMP_SM.param] = param.timestamp
            hashMap[OrderParam.PAYMENT_METHOD_GA.param] = param.paymentMethod
            if(param.pickupTime.isNotEmpty()) hashMap[OrderParam.PICKUP_TIME_SM.param] = param.pickupTime

            eventName = OrderEvent.RENT_ON_TRIP_LANDING_SM.eventName
        }

        else -> {}
    }

    logEvent(trackingType, eventName, hashMap)
}.onFailure { Timber.e(it) }
