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

// Tracking functions for order events. Each function logs its event and reports
// any failure through Timber.


fun TrackingEventHelper.rentOrderDetailLanding(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    // Every failure, Error included, is caught and returned as Result.failure. onFailure logs it,
    // so callers never see a thrown exception.
    return try {
        // Null session, customer and product values are sent as empty strings, so those keys are
        // always present.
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

        // Coordinates are added only when the string splits into exactly two parts. For example,
        // "-6.2,106.8" gives latitude "-6.2" and longitude "106.8". An empty string splits to one
        // element and is skipped. Parts are not trimmed, so "-6.2, 106.8" sends " 106.8".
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

        // Date, time, duration and area keys are left out when empty rather than sent blank.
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
        // Price and payment are always sent, even when empty.
        extras[OrderParam.TOTAL_PRICE_GR.param] = param.price

        extras[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod

        // Only Google Analytics gets an event name. For any other tracker type eventName stays
        // empty, and logEvent is still called with it.
        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                eventName = OrderEvent.RENT_ORDER_DETAIL_LANDING_GA.eventName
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

/**
 * Same payload as rentOrderDetailLanding, but without the order state key.
 */
fun TrackingEventHelper.rentOrderCompletedLanding(trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> {
    return try {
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

        // Same coordinate rule as above: only a two-part split is sent.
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
        extras[OrderParam.TOTAL_PRICE_GR.param] = param.price
        extras[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod

        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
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
        // Both strings are split before the map is built. Their coordinates are still added only
        // when exactly two parts result.
        val pickupLocationLatlong = param.pickUpLocationLatlong.split(",")
        val dropOffLocationLatlong = param.dropOffLocationLatlong.split(",")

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

        // Keys shared by both trackers are set above. Customer ID, timestamp, payment and pickup
        // time use tracker-specific keys below.
        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                extras[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                extras[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
                extras[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod
                if (param.pickupTime.isNotEmpty()) {
                    extras[OrderParam.PICKUP_TIME_GA.param] = param.pickupTime
                }
                eventName = OrderEvent.RENT_HISTORY_DETAIL_LANDING_GA.eventName
            }
            // Smartech gets the user ID under USER_ID_GR and the payment under PAYMENT_METHOD_GA
            // instead of the Google Analytics keys. Its timestamp and pickup time also use the _SM
            // keys.
            TrackerTypeEnum.SMARTECH -> {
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
        // For tracker types other than these two, eventName is still empty here.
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
        // Only the session ID is common to both trackers. Everything else depends on the tracker
        // type.
        val extras = hashMapOf<String, Any?>(
            GeneralParam.SESSION_ID_GR.param to (
                param.sessionId ?: ""
            )
        )

        var eventName = ""
        when(trackingType){
            TrackerTypeEnum.GOOGLEANALYTICS->{
                extras[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                extras[GeneralParam.ORDER_ID_GR.param.lowercase(Locale.ROOT)] = param.orderID.toString()
                extras[GeneralParam.CATEGORY_GR.param.lowercase(Locale.ROOT)] = param.category
                eventName = OrderEvent.RIDE_ON_TRIP_LANDING_GA.eventName
            }
            TrackerTypeEnum.SMARTECH ->{
                extras[GeneralParam.BBID_SM.param] = param.userId ?: ""
                // Smartech gets the language converted by LocaleHelper.toIso3166Language, plus the
                // city, instead of the order ID and category.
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

        // This event carries no parameters; only the event name is sent.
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
        // The order ID and category keys are lowercased here. The rent events use the same
        // constants unchanged, so their keys can differ from these.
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
