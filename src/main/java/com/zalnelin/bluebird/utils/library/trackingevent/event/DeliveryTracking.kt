/*
 * Turns delivery-flow user actions into analytics calls. Each extension function on
 * TrackingEventHelper builds a parameter map from a TrackingParams, picks an event name from one
 * of the DeliveryHomeEvent, DeliverySenderEvent, DeliveryRecipientEvent or
 * DeliveryConfirmationEvent enums, and passes tracker type, name and map to the helper's logEvent.
 * A name is assigned only for GOOGLEANALYTICS. Every other tracker type keeps the empty starting
 * name and still reaches logEvent. Every map carries session and user id, and only the
 * confirmation screen event adds price and payment method. Each body runs inside runCatching, so
 * an exception is logged through Timber and returned as a failed Result instead of propagating.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.DeliveryConfirmationEvent
import com.zalnelin.bluebird.utils.constant.type.DeliveryConfirmationParam
import com.zalnelin.bluebird.utils.constant.type.DeliveryHomeEvent
import com.zalnelin.bluebird.utils.constant.type.DeliveryRecipientEvent
import com.zalnelin.bluebird.utils.constant.type.DeliverySenderEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

/**
 * Reports the delivery home screen under the HOME_SCREEN_GA name. The expression body makes the
 * return value the Result built by runCatching, so a caller can ignore it or check isFailure
 * without its own try/catch.
 */
fun TrackingEventHelper.deliveryHomeScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    // Null inputs become empty strings rather than null values. A null sessionId gives "", and a
    // userId of 42 gives "42". A null userId also gives "", because the safe call skips toString
    // and orEmpty fills in. A fresh map is built on every call, so no state is shared between
    // events.
    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    // Declared var so the when below can assign it; it is overwritten only in the GOOGLEANALYTICS
    // branch.
    var trackerName = ""

    // The else branch does nothing. For any tracker type other than GOOGLEANALYTICS, the name sent
    // on is still the initial empty string, and the params map is built and passed either way.
    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryHomeEvent.HOME_SCREEN_GA.eventName
        }
        else -> {}
    }
    // Runs inside runCatching, so an exception thrown by logEvent itself is caught by the handler
    // below as well.
    logEvent(trackingType,trackerName,params)
}.onFailure {
    // onFailure logs the throwable at error level and returns the same Result. The failure is
    // therefore logged and still visible to the caller.
    Timber.e(it)
}

/**
 * Records leaving the delivery home for another page under NAVIGATION_ANOTHER_PAGE_GA. It uses the
 * same session and user map and the same GOOGLEANALYTICS-only naming as the home screen event.
 */
fun TrackingEventHelper.deliveryHomeDirectAnotherPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryHomeEvent.NAVIGATION_ANOTHER_PAGE_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Sent under SEARCH_LOCATION_CLICKED_GA. Only session and user id go in the map, so no search text
 * or location reaches the tracker from here.
 */
fun TrackingEventHelper.deliverySearchLocationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryHomeEvent.SEARCH_LOCATION_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Uses DeliveryHomeEvent.GUIDELINESS_CLICKED_GA. The params are a HashMap, so their iteration
 * order is not defined, and anything reading them must look entries up by key.
 */
fun TrackingEventHelper.deliveryGuidelinessClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryHomeEvent.GUIDELINESS_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Sent under DeliveryHomeEvent.SCHEDULE_CLICKED_GA. Each function here has its own when with a
 * single branch, so supporting another tracker type means adding a branch to every function
 * separately.
 */
fun TrackingEventHelper.deliveryScheduleClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryHomeEvent.SCHEDULE_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * First of the sender-step events. It takes its name from DeliverySenderEvent.SCREEN_GA, while the
 * session and user keys still come from GeneralParam as on the home screen.
 */
fun TrackingEventHelper.deliverySenderScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.SCREEN_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Reports navigation away from the sender step under
 * DeliverySenderEvent.NAVIGATION_ANOTHER_PAGE_GA. It is kept distinct from the home and recipient
 * versions only by which enum supplies the name.
 */
fun TrackingEventHelper.deliverySenderDirectAnotherPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.NAVIGATION_ANOTHER_PAGE_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Sent under DeliverySenderEvent.BACK_CLICKED_GA. Failures are swallowed into the returned Result,
 * so a broken tracker cannot interrupt the back navigation that calls it.
 */
fun TrackingEventHelper.deliverySenderBackClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.BACK_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Uses DeliverySenderEvent.LOCATION_CLICKED_GA. The chosen location is not part of TrackingParams'
 * use here; only the two general ids are sent.
 */
fun TrackingEventHelper.deliverySenderLocationClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.LOCATION_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * The event name is PACKAGE_SELECTED_GA even though the function says clicked. The selected
 * package itself is not added to the map.
 */
fun TrackingEventHelper.deliverySenderPackageClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.PACKAGE_SELECTED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Uses DeliverySenderEvent.GUIDELINESS_CLICKED_GA. Because the enum differs from the home screen's
 * guidelines event, the two clicks are reported under separate names.
 */
fun TrackingEventHelper.deliverySenderGuidelinessClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.GUIDELINESS_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Sent under DeliverySenderEvent.NOTE_CLICKED_GA. Any note content stays out of the parameters;
 * the map holds only session and user id.
 */
fun TrackingEventHelper.deliverySenderNotesClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.NOTE_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Reports the sender-side use-my-contact action under
 * DeliverySenderEvent.USE_MY_CONTACT_CLICKED_GA. The recipient step has its own function with the
 * matching recipient constant.
 */
fun TrackingEventHelper.deliverySenderUseMyContactClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.USE_MY_CONTACT_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Uses DeliverySenderEvent.DELETE_SENDER_CLICKED_GA. The when here has a blank line inside the
 * else block, but it behaves exactly like the other functions.
 */
fun TrackingEventHelper.deliverySenderDeleteClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.DELETE_SENDER_CLICKED_GA.eventName
        }
        else -> {}

    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * The name comes from DeliverySenderEvent.CONTINUTE_CLICKED_GA, spelled as the enum declares it.
 * Renaming that constant means updating this reference too.
 */
fun TrackingEventHelper.deliverySenderContinueClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliverySenderEvent.CONTINUTE_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * First of the recipient-step events, named by DeliveryRecipientEvent.SCREEN_GA. It follows the
 * same build-map, pick-name, logEvent order as every function here.
 */
fun TrackingEventHelper.deliveryRecipientScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryRecipientEvent.SCREEN_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Reports leaving the recipient step for another page under
 * DeliveryRecipientEvent.NAVIGATION_ANOTHER_PAGE_GA.
 */
fun TrackingEventHelper.deliveryRecipientDirectAnotherPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryRecipientEvent.NAVIGATION_ANOTHER_PAGE_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Sent under DeliveryRecipientEvent.BACK_CLICKED_GA. An exception from building the map or from
 * logEvent ends up in the returned Result and in Timber's error log.
 */
fun TrackingEventHelper.deliveryRecipientBackClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryRecipientEvent.BACK_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Uses DeliveryRecipientEvent.LOCATION_CLICKED_GA, with only the session and user ids as
 * parameters.
 */
fun TrackingEventHelper.deliveryRecipientLocationClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryRecipientEvent.LOCATION_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Recipient-side counterpart of the sender use-my-contact event, named by
 * DeliveryRecipientEvent.USE_MY_CONTACT_CLICKED_GA.
 */
fun TrackingEventHelper.deliveryRecipientUseMyContactClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryRecipientEvent.USE_MY_CONTACT_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Takes its name from DeliveryRecipientEvent's DELETE_SENDER_CLICKED_GA constant, and sends the
 * usual session and user map.
 */
fun TrackingEventHelper.deliveryRecipientDeleteClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryRecipientEvent.DELETE_SENDER_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Uses DeliveryRecipientEvent.CONTINUE_CLICKED_GA. Its spelling differs from the sender constant
 * CONTINUTE_CLICKED_GA, so the two references are not interchangeable.
 */
fun TrackingEventHelper.deliveryRecipientContinueClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryRecipientEvent.CONTINUE_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * The only event in this file with more than the two general parameters. It reports the
 * confirmation screen under DeliveryConfirmationEvent.SCREEN_GA, together with the price and
 * payment method below.
 */
fun TrackingEventHelper.deliveryConfirmationScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    // The price goes through orZero and then toString, so it is always sent as text. The payment
    // method is inserted as it stands, with no orEmpty fallback. Because the map's value type is
    // String?, a null payment method is allowed into the map.
    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty()),
        DeliveryConfirmationParam.BB_KIRIM_PRICE_GA.param to (param.bbKirimPrice.orZero().toString()),
        DeliveryConfirmationParam.DEFAULT_PAYMENT_METHOD_GA.param to (param.paymentMethod)
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.SCREEN_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Reports leaving the confirmation step under
 * DeliveryConfirmationEvent.NAVIGATION_ANOTHER_PAGE_GA. Unlike the screen event, it does not carry
 * price or payment method.
 */
fun TrackingEventHelper.deliveryConfirmationDirectAnotherPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.NAVIGATION_ANOTHER_PAGE_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Sent under DeliveryConfirmationEvent.BACK_CLICKED_GA with only session and user id.
 */
fun TrackingEventHelper.deliveryConfirmationBackClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.BACK_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Uses DeliveryConfirmationEvent.PICKUP_CLICKED_GA. No pickup details are added to the parameters.
 */
fun TrackingEventHelper.deliveryConfirmationPickupClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.PICKUP_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Named by DeliveryConfirmationEvent.RECIPIENT_CLICKED_GA, which is separate from the
 * recipient-step events above because it comes from the confirmation enum.
 */
fun TrackingEventHelper.deliveryConfirmationRecipientClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.RECIPIENT_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Reports under DeliveryConfirmationEvent.SEE_DETAIL_CLICKED_GA with the two general ids.
 */
fun TrackingEventHelper.deliveryConfirmationSeeDetailEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.SEE_DETAIL_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Sent under DeliveryConfirmationEvent.PAYMENT_CLICKED_GA. The payment method value that
 * TrackingParams holds is sent only by the confirmation screen event, not here.
 */
fun TrackingEventHelper.deliveryConfirmationPaymentClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.PAYMENT_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Uses DeliveryConfirmationEvent.PURPOSE_CLICKED_GA with the standard session and user map.
 */
fun TrackingEventHelper.deliveryConfirmationPurposeClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.PURPOSE_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Reports under DeliveryConfirmationEvent.PROMO_CLICKED_GA. No promo data is added, only session
 * and user id.
 */
fun TrackingEventHelper.deliveryConfirmationPromoClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.PROMO_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Uses DeliveryConfirmationEvent.SCHEDULE_CLICKED_GA. It is distinct from the home screen's
 * schedule event only through its enum.
 */
fun TrackingEventHelper.deliveryConfirmationScheduleClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.SCHEDULE_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}

/**
 * Last confirmation event, named by DeliveryConfirmationEvent.ORDER_CLICKED_GA. Like the others,
 * it returns a Result and never throws to its caller.
 */
fun TrackingEventHelper.deliveryConfirmationOrderClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    val params = hashMapOf<String, String?>(
        GeneralParam.SESSION_ID_GR.param to (param.sessionId.orEmpty()),
        GeneralParam.USER_ID_GR.param to (param.userId?.toString().orEmpty())
    )

    var trackerName = ""

    when (trackingType) {
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            trackerName = DeliveryConfirmationEvent.ORDER_CLICKED_GA.eventName
        }
        else -> {}
    }
    logEvent(trackingType,trackerName,params)
}.onFailure {
    Timber.e(it)
}
