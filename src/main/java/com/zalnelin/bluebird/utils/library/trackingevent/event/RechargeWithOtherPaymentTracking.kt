/*
 * Turns screen views and taps into analytics events, with one extension function on
 * TrackingEventHelper for each event. Each function copies chosen fields of a TrackingParams into
 * a string-keyed map. It picks an event name from HomeEvent or OsErrorPageEvent only when the
 * tracker is GOOGLEANALYTICS, then passes the tracker, name and map to the helper's logEvent. The
 * functions share no state, so they can be called in any order. Any exception thrown while
 * building the map or inside logEvent is caught by runCatching, logged to Timber, and returned to
 * the caller as a failed Result instead of being thrown.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.HomeEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.OsErrorPageEvent
import com.zalnelin.bluebird.utils.constant.type.OsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

/**
 * Returns the Result built by runCatching. On success it holds whatever logEvent returned. On
 * failure it holds the caught throwable after onFailure has logged it, and onFailure hands back
 * that same Result.
 */
fun TrackingEventHelper.viewDefaultPaymentOutstanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Nullable text fields fall back to "", so each key is always present with a string value. For
    // example, if sessionId is null and userId is "u1", the map holds the session key mapped to ""
    // and the user key mapped to "u1". deviceTime is stored exactly as TrackingParams holds it.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.SCREEN_NAME_GR.param to (param.screenName ?: "")
    )

    // Only GOOGLEANALYTICS gets a real name. Every other TrackerTypeEnum value falls to else, and
    // logEvent is still called, with an empty name and the same map.
    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.HOME_VIEW_DEFAULT_PAYMENT_OUTSTANDING_GA.eventName
        else -> ""
    }

    // trackingType is forwarded unchanged beside the name, so logEvent sees which tracker was
    // asked for even when the name is empty.
    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    // The throwable is only logged here. A caller that ignores the returned Result never sees the
    // failure.
    Timber.e(it)
}

/**
 * Sends the same four keys as viewDefaultPaymentOutstanding, including the screen name; the only
 * difference is the HomeEvent constant used for the name.
 */
fun TrackingEventHelper.viewOutstandingStatic(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.SCREEN_NAME_GR.param to (param.screenName ?: "")
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.HOME_VIEW_OUTSTANDING_STATIC_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * This is the last of the three functions that send SCREEN_NAME_GR. The functions after it build a
 * map without a screen name.
 */
fun TrackingEventHelper.clickPayOutstanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.SCREEN_NAME_GR.param to (param.screenName ?: "")
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.HOME_CLICK_PAY_OUTSTANDING_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.choosePaymentViewOutstanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Holds only session, user and device time. A screenName set on the TrackingParams is not sent
    // for this event.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.CHOOSE_PAYMENT_VIEW_OUTSTANDING_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * Builds the same three-key map as choosePaymentViewOutstanding and differs only in the HomeEvent
 * constant.
 */
fun TrackingEventHelper.choosePaymentClickCompleteOs(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.CHOOSE_PAYMENT_CLICK_COMPLETE_OS_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * Builds a three-key map like the choose-payment functions above, with its own HomeEvent name.
 */
fun TrackingEventHelper.paymentDetailViewOutstanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.PAYMENT_DETAIL_VIEW_OUTSTANDING_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * Builds the same map as paymentDetailViewOutstanding; only the event name tells the two apart.
 */
fun TrackingEventHelper.paymentDetailClickCompleteOs(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.PAYMENT_DETAIL_CLICK_COMPLETE_OS_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * Builds a three-key map and takes its name from HomeEvent.
 */
fun TrackingEventHelper.rideConfirmationOutstandingAlert(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.RIDE_CONFIRMATION_OUTSTANDING_ALERT_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * Builds the same three keys as rideConfirmationOutstandingAlert, but with a different HomeEvent
 * constant.
 */
fun TrackingEventHelper.rideConfirmationOsBlockOrder(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.RIDE_CONFIRMATION_OS_BLOCK_ORDER_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * This is the last function whose name comes from HomeEvent; the functions below take their names
 * from OsErrorPageEvent.
 */
fun TrackingEventHelper.osBlockOrderClickCompletePayment(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> HomeEvent.OS_BLOCK_ORDER_CLICK_COMPLETE_PAYMENT_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.osErrorPage(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        // From this function on, event names come from OsErrorPageEvent instead of HomeEvent,
        // while the map keys still come from GeneralParam.
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_ERROR_PAGE_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * Builds the same three-key map as osErrorPage.
 */
fun TrackingEventHelper.osErrorPageClickTryAgain(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_ERROR_PAGE_CLICK_TRY_AGAIN_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.osViewFailedLoad(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // errorMessage has no "" fallback, unlike sessionId and userId. Whatever value it holds, null
    // included if its type allows, goes into the map, which is typed Any? to accept that.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.ERROR_MESSAGE_GR.param to param.errorMessage
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_VIEW_FAILED_LOAD_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * Does not send the error message, even though osViewFailedLoad sends it for the matching view
 * event.
 */
fun TrackingEventHelper.osFailedLoadClickRefresh(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_FAILED_LOAD_CLICK_REFRESH_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.osPayNow(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Adds paymentMethod and price as raw values with no fallback. The price key comes from
    // OrderParam.PRICE_AF and sits beside the _GR keys in the same map.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        OrderParam.PAYMENT_METHOD_GR.param to param.paymentMethod,
        OrderParam.PRICE_AF.param to param.price
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_PAY_NOW_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * Sends the same five keys as osPayNow: session, user, device time, payment method and price.
 */
fun TrackingEventHelper.osLandingPage(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        OrderParam.PAYMENT_METHOD_GR.param to param.paymentMethod,
        OrderParam.PRICE_AF.param to param.price
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_LANDING_PAGE_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * This function and clickCopyOrderid are the only ones here that send ORDER_ID_GR.
 */
fun TrackingEventHelper.osSeeDetailsLanding(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // orderID is sent in its toString() form, not as its own type. The outstanding-type key is
    // taken from OsEvent.OUTSTANDING_TYPE.eventName rather than from a param enum, and its value
    // falls back to "" when outstandingType is null.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        OsEvent.OUTSTANDING_TYPE.eventName to (param.outstandingType ?: "")
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_SEE_DETAILS_LANDING_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.clickCopyOrderid(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Sends the order id as text, like osSeeDetailsLanding, but leaves out the outstanding type.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.CLICK_COPY_ORDERID_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.osSuccessPayment(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Sends the same payment method and price fields as osPayNow and osLandingPage.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        OrderParam.PAYMENT_METHOD_GR.param to param.paymentMethod,
        OrderParam.PRICE_AF.param to param.price
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_SUCCESS_PAYMENT_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.osSuccessPaymentClickOk(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Sends only the three base keys; unlike osSuccessPayment, this tap event carries no payment
    // method or price.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_SUCCESS_PAYMENT_CLICK_OK_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.osFailedPayment(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Builds the same five keys as osSuccessPayment, so a success and a failure event differ only
    // by their OsErrorPageEvent name.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        OrderParam.PAYMENT_METHOD_GR.param to param.paymentMethod,
        OrderParam.PRICE_AF.param to param.price
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_FAILED_PAYMENT_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

/**
 * Builds a three-key map, the same shape as osSuccessPaymentClickOk.
 */
fun TrackingEventHelper.osFailedPaymentClickClose(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_FAILED_PAYMENT_CLICK_CLOSE_GA.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}

fun TrackingEventHelper.osClickReprocessPayment(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Sends the payment method and price, like the other payment-outcome events above.
    val paramMap: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: ""),
        GeneralParam.USER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        OrderParam.PAYMENT_METHOD_GR.param to param.paymentMethod,
        OrderParam.PRICE_AF.param to param.price
    )

    val eventName = when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> OsErrorPageEvent.OS_CLICK_REPROCESS_PAYMENT_GA.eventName
        else -> ""
    }

    // Follows the same order as every other function here: the map and the name are both built
    // before logEvent, so a throw while building them skips logging and goes straight to
    // onFailure.
    logEvent(trackingType, eventName, paramMap)
}.onFailure {
    Timber.e(it)
}
