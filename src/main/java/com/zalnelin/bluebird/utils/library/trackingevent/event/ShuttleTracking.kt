/*
 * Builds analytics events for the shuttle booking flow and hands them to logEvent, as extension
 * functions on TrackingEventHelper. The flow covers home, schedule list, seat picking, summary,
 * payment, order creation, order detail and cancelling. Every function has the same shape: start
 * an empty map, branch on the tracker type (CleverTap or Google Analytics) to choose key names and
 * an event name, copy values from the given TrackingParams into the map, then call logEvent with
 * type, name and map. Session and user identifiers go into every event, while seat counts,
 * schedule availability, order id and payment fields are added only by the events that report
 * them. Each body runs inside runCatching, so a failure is written to Timber and returned as a
 * failed Result rather than thrown to the caller.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.PickSeatEvent
import com.zalnelin.bluebird.utils.constant.type.PickSeatParam
import com.zalnelin.bluebird.utils.constant.type.ShuttleDetailOrderEvent
import com.zalnelin.bluebird.utils.constant.type.ShuttleHomeEvent
import com.zalnelin.bluebird.utils.constant.type.ShuttleOrderEvent
import com.zalnelin.bluebird.utils.constant.type.ShuttlePaymentEvent
import com.zalnelin.bluebird.utils.constant.type.ShuttleScheduleListEvent
import com.zalnelin.bluebird.utils.constant.type.ShuttleScheduleListParam
import com.zalnelin.bluebird.utils.constant.type.ShuttleSummaryEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

/**
 * Sends the shuttle home screen event, carrying only the session and user identifiers. Any
 * exception raised while filling the map or inside logEvent is caught by runCatching, logged with
 * Timber.e, and returned as Result.failure. On success the Result holds Unit. A caller that
 * ignores the returned Result never sees the error.
 */
fun TrackingEventHelper.shuttleHomeScreenEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    // A new map is made on each call, so keys from an earlier event never carry over. Values are
    // typed as nullable String so fields that are not passed through orEmpty can be stored as they
    // come.
    val params = hashMapOf<String, String?>()

    // Declared without a value. Each when branch, including else, assigns it exactly once, so it
    // is set on every path before logEvent reads it.
    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            // orEmpty turns a null session or user id into an empty string, so both identifier
            // keys are always present with text rather than null.
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            eventName = ShuttleHomeEvent.HOME_SCREEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            // Google Analytics gets the same two identifiers under its own key names, so one
            // TrackingParams object can feed either tracker.
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            eventName = ShuttleHomeEvent.HOME_SCREEN_GA.eventName
        }
        else -> eventName = ""
    }

    // For any tracker type other than the two handled above, the else branch leaves the map empty
    // and the name empty, and logEvent is still called with them.
    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the schedule list event, using the ShuttleScheduleListEvent names. Besides the identifiers
 * it reports whether any schedule is available.
 */
fun TrackingEventHelper.shuttleFleetListScreenEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            // hasAvailabilitySchedule goes through orFalse and then toString, so the map holds its
            // text form, for example "true", under the CleverTap availability key.
            params[ShuttleScheduleListParam.DATA_AVAILABILITY_CT.param] =
                trackingParams.hasAvailabilitySchedule.orFalse().toString()
            eventName = ShuttleScheduleListEvent.HOME_SCREEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            // The same flag is stored under the Google Analytics availability key, so both
            // trackers report the same value for one screen visit.
            params[ShuttleScheduleListParam.DATA_AVAILABILITY_GA.param] =
                trackingParams.hasAvailabilitySchedule.orFalse().toString()
            eventName = ShuttleScheduleListEvent.HOME_SCREEN_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the seat picking event, adding the shuttle's total and available seat counts to the
 * identifiers.
 */
fun TrackingEventHelper.shuttlePickSeatEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()

            // Both counts pass through orZero and toString before storage. A trip with 12 seats
            // and 5 still free is therefore stored as "12" and "5", not as numbers.
            params[PickSeatParam.TOTAL_SEAT_CT.param] = trackingParams.shuttleTotalSeat.orZero().toString()
            params[PickSeatParam.SEAT_AVAILABLE_CT.param] = trackingParams.shuttleAvailableSeat.orZero().toString()
            eventName = PickSeatEvent.HOME_SCREEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()

            // The Google Analytics branch stores the same two counts under its own seat keys,
            // again as text.
            params[PickSeatParam.TOTAL_SEAT_GA.param] = trackingParams.shuttleTotalSeat.orZero().toString()
            params[PickSeatParam.SEAT_AVAILABLE_GA.param] = trackingParams.shuttleAvailableSeat.orZero().toString()
            eventName = PickSeatEvent.HOME_SCREEN_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the summary screen event. It has the same shape as the home screen event, and only the
 * ShuttleSummaryEvent name constants differ.
 */
fun TrackingEventHelper.shuttleSummaryScreenEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            eventName = ShuttleSummaryEvent.HOME_SCREEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            eventName = ShuttleSummaryEvent.HOME_SCREEN_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the payment screen event, adding the order id and payment details to the identifiers.
 * CleverTap receives category and payment type. Google Analytics also receives paymentDisplay
 * under its payment method key.
 */
fun TrackingEventHelper.shuttlePaymentScreenEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            // orderID is converted with toString. category and paymentMethod are stored as they
            // are, without orEmpty, so whatever TrackingParams holds reaches logEvent unchanged.
            params[OrderParam.ORDER_ID_2_CT.param] = trackingParams.orderID.toString()
            params[OrderParam.PAYMENT_CATEGORY_2_CT.param] = trackingParams.category
            params[OrderParam.PAYMENT_TYPE_2_CT.param] = trackingParams.paymentMethod

            eventName = ShuttlePaymentEvent.HOME_SCREEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            // Google Analytics takes the order id under the general order key instead of an
            // OrderParam key. It carries three payment fields: category, paymentDisplay as method,
            // and paymentMethod as type.
            params[GeneralParam.ORDER_ID_GR.param] = trackingParams.orderID.toString()
            params[OrderParam.PAYMENT_CATEGORY_GA.param] = trackingParams.category
            params[OrderParam.PAYMENT_METHOD_GA.param] = trackingParams.paymentDisplay
            params[OrderParam.PAYMENT_TYPE_GA.param] = trackingParams.paymentMethod

            // The name comes from the HOME_SCREEN_GA entry of ShuttlePaymentEvent. The other
            // payment events below pick other entries of the same group.
            eventName = ShuttlePaymentEvent.HOME_SCREEN_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the event for placing the payment order. Its parameters match the payment screen event
 * exactly and only the PAYMENT_ORDER names differ. Keep the four payment functions matching when a
 * payment field is added or renamed.
 */
fun TrackingEventHelper.shuttlePaymentOrderEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            // These are the same three CleverTap order and payment keys used by the payment screen
            // event, filled from the same TrackingParams fields.
            params[OrderParam.ORDER_ID_2_CT.param] = trackingParams.orderID.toString()
            params[OrderParam.PAYMENT_CATEGORY_2_CT.param] = trackingParams.category
            params[OrderParam.PAYMENT_TYPE_2_CT.param] = trackingParams.paymentMethod

            eventName = ShuttlePaymentEvent.PAYMENT_ORDER_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            params[GeneralParam.ORDER_ID_GR.param] = trackingParams.orderID.toString()
            params[OrderParam.PAYMENT_CATEGORY_GA.param] = trackingParams.category
            params[OrderParam.PAYMENT_METHOD_GA.param] = trackingParams.paymentDisplay
            params[OrderParam.PAYMENT_TYPE_GA.param] = trackingParams.paymentMethod

            eventName = ShuttlePaymentEvent.PAYMENT_ORDER_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the payment cancel event, with the same order and payment fields as the other payment
 * events under the PAYMENT_CANCEL names.
 */
fun TrackingEventHelper.shuttlePaymentCancelEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            params[OrderParam.ORDER_ID_2_CT.param] = trackingParams.orderID.toString()
            params[OrderParam.PAYMENT_CATEGORY_2_CT.param] = trackingParams.category
            params[OrderParam.PAYMENT_TYPE_2_CT.param] = trackingParams.paymentMethod

            eventName = ShuttlePaymentEvent.PAYMENT_CANCEL_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            // The order id again goes under the general Google Analytics order key, matching the
            // other payment events.
            params[GeneralParam.ORDER_ID_GR.param] = trackingParams.orderID.toString()
            params[OrderParam.PAYMENT_CATEGORY_GA.param] = trackingParams.category
            params[OrderParam.PAYMENT_METHOD_GA.param] = trackingParams.paymentDisplay
            params[OrderParam.PAYMENT_TYPE_GA.param] = trackingParams.paymentMethod

            eventName = ShuttlePaymentEvent.PAYMENT_CANCEL_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the event for a payment whose time ran out. It carries the same order and payment fields
 * as the other payment events, under the PAYMENT_OUT_OF_TIME names.
 */
fun TrackingEventHelper.shuttlePaymentOutOfTimeEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            params[OrderParam.ORDER_ID_2_CT.param] = trackingParams.orderID.toString()
            params[OrderParam.PAYMENT_CATEGORY_2_CT.param] = trackingParams.category
            params[OrderParam.PAYMENT_TYPE_2_CT.param] = trackingParams.paymentMethod

            eventName = ShuttlePaymentEvent.PAYMENT_OUT_OF_TIME_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            // Identifiers, order id and the three payment fields are filled the same way as in the
            // payment screen event.
            params[GeneralParam.ORDER_ID_GR.param] = trackingParams.orderID.toString()
            params[OrderParam.PAYMENT_CATEGORY_GA.param] = trackingParams.category
            params[OrderParam.PAYMENT_METHOD_GA.param] = trackingParams.paymentDisplay
            params[OrderParam.PAYMENT_TYPE_GA.param] = trackingParams.paymentMethod

            eventName = ShuttlePaymentEvent.PAYMENT_OUT_OF_TIME_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the order created event: identifiers plus the order id, with no payment fields.
 */
fun TrackingEventHelper.shuttleOrderCreatedScreenEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            // CleverTap stores the order id under the OrderParam key, and Google Analytics below
            // uses the GeneralParam key, matching the payment events.
            params[OrderParam.ORDER_ID_2_CT.param] = trackingParams.orderID.toString()
            eventName = ShuttleOrderEvent.HOME_SCREEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            params[GeneralParam.ORDER_ID_GR.param] = trackingParams.orderID.toString()
            eventName = ShuttleOrderEvent.HOME_SCREEN_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the order cancel event from the ShuttleOrderEvent group, with the same identifiers and
 * order id as the order created event.
 */
fun TrackingEventHelper.shuttleOrderCancelEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            // orderID passes through toString, so the stored value is always text, whatever type
            // orderID has.
            params[OrderParam.ORDER_ID_2_CT.param] = trackingParams.orderID.toString()
            eventName = ShuttleOrderEvent.CANCEL_ORDER_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            params[GeneralParam.ORDER_ID_GR.param] = trackingParams.orderID.toString()
            eventName = ShuttleOrderEvent.CANCEL_ORDER_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends the order detail screen event, using ShuttleDetailOrderEvent names, with identifiers and
 * order id only.
 */
fun TrackingEventHelper.shuttleOrderDetailScreenEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            params[OrderParam.ORDER_ID_2_CT.param] = trackingParams.orderID.toString()
            eventName = ShuttleDetailOrderEvent.HOME_SCREEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            params[GeneralParam.ORDER_ID_GR.param] = trackingParams.orderID.toString()
            eventName = ShuttleDetailOrderEvent.HOME_SCREEN_GA.eventName
        }
        else -> eventName = ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }

/**
 * Sends a cancel from the order detail screen using ShuttleDetailOrderEvent.CANCEL_ORDER names,
 * not the ShuttleOrderEvent cancel names. A cancel from this screen is therefore logged under a
 * different event name than one sent through shuttleOrderCancelEvent.
 */
fun TrackingEventHelper.shuttleOrderDetailCancelEvent(
    trackingType: TrackerTypeEnum,
    trackingParams: TrackingParams
): Result<Unit> = runCatching {
    val params = hashMapOf<String, String?>()

    val eventName: String
    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            params[GeneralParam.SESSION_ID_CT.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.CUSTOMER_ID_GR.param] = trackingParams.userId.orEmpty()
            params[OrderParam.ORDER_ID_2_CT.param] = trackingParams.orderID.toString()
            eventName = ShuttleDetailOrderEvent.CANCEL_ORDER_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            params[GeneralParam.SESSION_ID_GR.param] = trackingParams.sessionId.orEmpty()
            params[GeneralParam.USER_ID_GR.param] = trackingParams.userId.orEmpty()
            params[GeneralParam.ORDER_ID_GR.param] = trackingParams.orderID.toString()
            eventName = ShuttleDetailOrderEvent.CANCEL_ORDER_GA.eventName
        }
        else -> eventName = ""
    }

    // As in every function here, the logEvent result is discarded. Only an exception thrown from
    // it changes the returned Result, which then becomes a failure after Timber logs it.
    logEvent(trackingType, eventName, params)
}.onFailure { Timber.e(it) }
