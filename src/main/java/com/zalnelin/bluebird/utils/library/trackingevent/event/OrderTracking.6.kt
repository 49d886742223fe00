package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.StatusValidationEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber
import java.util.Locale

// Order tracking helpers that build and log promo, subscription and reschedule events.

fun TrackingEventHelper.promoAppliedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> {
    // Any exception thrown while building or logging the event is caught here and logged through
    // Timber, so callers get a failed Result and this never throws.
    return runCatching {
        val status =
            if (param.isPromoApplied) StatusValidationEnum.SUCCESS.status else StatusValidationEnum.FAILED.status
        var event = param.event
        if (event.isEmpty()) event = OrderEvent.PROMO_CODE_APPLY_CT.eventName

        // The map holds non-null values only, so nullable fields are passed through orEmpty() and
        // are sent as empty strings rather than dropped.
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
                // CleverTap also receives service, car and payment details. These entries are
                // added after the shared ones and would replace any shared entry with the same
                // key.
                hashMap[OrderParam.SERVICE_TYPE_ID_CT.param] = param.serviceTypeId
                hashMap[OrderParam.CAR_TYPE_1_CT.param] = param.carTypeName
                hashMap[OrderParam.PAYMENT_CATEGORY_CT.param] = param.category
                hashMap[OrderParam.PAYMENT_TYPE_CT.param] = param.paymentMethod
            }

            TrackerTypeEnum.GOOGLEANALYTICS -> {
                event = param.event
                if (event.isEmpty()) event = OrderEvent.PROMO_CODE_APPLY_GA.eventName
            }

            else -> {}
        }

        // The timestamp key depends on the final event name: the two GB promo events and the
        // Google Analytics default use TIMESTAMP_2, everything else uses TIMESTAMP_1. A Google
        // Analytics call with its own non-listed event name therefore gets TIMESTAMP_1.
        if (event == OrderEvent.PROMO_GB_NOW_APPLY_CT.eventName || event == OrderEvent.PROMO_GB_ATF_APPLY_CT.eventName || event == OrderEvent.PROMO_CODE_APPLY_GA.eventName) {
            hashMap[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
        } else {
            hashMap[GeneralParam.TIMESTAMP_1_GR.param] = param.timestamp
        }

        // Trackers other than CleverTap and Google Analytics still receive the same map, but with
        // an empty event name.
        val trackingEvent = when (trackingType) {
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
        val event: String = when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                // The same promotionCode is sent under a different key for each tracker, and each
                // tracker gets its own timestamp key.
                hashMap[OrderParam.PROMO_CODE_GR.param] = param.promotionCode
                hashMap[GeneralParam.TIMESTAMP_1_GR.param] = param.timestamp
                OrderEvent.SUBSCRIPTION_APPLY_CT.eventName
            }

            TrackerTypeEnum.GOOGLEANALYTICS -> {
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
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            GeneralParam.TIMESTAMP_1_GR.param to param.timestamp,
            OrderParam.PAYMENT_METHOD_GR.param to param.paymentMethod,
            OrderParam.SUBS_PACKAGE_GR.param to param.subsPackage,
            OrderParam.SUBS_PRICE_GR.param to param.subsPrice
        )
        val event: String = when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                // Only CleverTap receives the service type name. Google Analytics gets only the
                // shared entries.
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
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
            GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
            OrderParam.PICKUP_TIME_GA.param to param.scheduleTime.orEmpty(),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
        )
        // Only Google Analytics gets a real event name here. Other trackers are still called with
        // the same map and an empty name.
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
        val hashMap = hashMapOf<String, Any>(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            OrderParam.PAYMENT_TYPE_GA.param to param.paymentMethod,
            GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
            OrderParam.PICKUP_TIME_GA.param to param.scheduleTime.orEmpty(),
            GeneralParam.ORDER_ID_GR.param to param.orderID.toString()
        )
        // This differs from orderRescheduleRide only in the event name, and the parameter map is
        // identical.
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
                // The map is the same as in the set-time step. Only the event name marks this as
                // the success stage.
                OrderEvent.RIDE_SCHEDULE_SUCCESS_GA.eventName
            }

            else -> ""
        }
        logEvent(trackingType, event, hashMap)
    }.onFailure {
        Timber.e(it)
    }

}
