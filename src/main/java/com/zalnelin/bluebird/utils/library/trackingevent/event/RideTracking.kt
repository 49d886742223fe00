/*
 * Builds one analytics event per user action on the ride home and ride confirmation screens and
 * hands it to TrackingEventHelper.logEvent. Each function is an extension on TrackingEventHelper
 * that takes the target tracker and a TrackingParams bag. It fills a HashMap whose keys are the
 * param strings of the parameter enums, picks an event name from the event enums according to the
 * tracker, then calls logEvent once with the tracker, the name and the map. A tracker that a
 * function does not handle leaves the name as an empty string but still reaches logEvent. Every
 * body runs inside runCatching, so an exception is logged through Timber and returned as a failed
 * Result instead of propagating.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.GeneralEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationEvent
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam
import com.zalnelin.bluebird.utils.constant.type.RideHomeEvent
import com.zalnelin.bluebird.utils.constant.type.RideHomeParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum.APPSFLYER
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum.CLEVERTAP
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum.GOOGLEANALYTICS
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum.SMARTECH
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

// 1. Ride Home Screen
fun TrackingEventHelper.rideHomeScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Starts empty because the two handled trackers fill all of their entries inside their own
    // branches. CLEVERTAP, APPSFLYER or any other tracker therefore reaches logEvent with an empty
    // map and an empty name.
    val key: HashMap<String, Any?> = HashMap()
    // Holds an empty string unless a branch assigns it. The logEvent call below runs either way.
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> {
            // currentLocation is stored exactly as TrackingParams holds it, null included, since
            // the map's values are Any?. Only the id fields are coerced with orEmpty().
            key[RideHomeParam.CURRENT_LOCATION_GA.param] = param.currentLocation
            key[GeneralParam.SESSION_ID_GR.param] = param.sessionId.orEmpty()
            key[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()

            event = RideHomeEvent.RIDE_HOME_SCREEN_GA.eventName
        }

        SMARTECH -> {
            // Smartech sends the session id under the same GR key as Google Analytics but files
            // the user id under BBID_SM instead of USER_ID_GR.
            key[GeneralParam.SESSION_ID_GR.param] = param.sessionId.orEmpty()
            key[GeneralParam.BBID_SM.param] = param.userId.orEmpty()
            // The language is sent in the form LocaleHelper.toIso3166Language returns, not as
            // param.language itself. With SMARTECH the map ends with four entries: session id,
            // BBID, language and city.
            key[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(param.language)
            key[GeneralParam.CITY_SM.param] = param.city

            event = RideHomeEvent.RIDE_HOME_SCREEN_SM.eventName
        }

        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    // Catches anything thrown while building the map or inside logEvent. onFailure logs it and
    // returns the same Result, so the caller receives the failure and is not required to handle
    // it.
    Timber.e(it)
}

// 2. Ride Home Search Clicked Locations
fun TrackingEventHelper.rideSearchLocationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The session id goes in before the tracker is checked, so every tracker receives it. For
    // GOOGLEANALYTICS the map ends with two entries, the session id and USER_ID_GR; for CLEVERTAP
    // it keeps only the session id, paired with an empty event name.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty()
    )
    var event = ""

    when (trackingType) {

        GOOGLEANALYTICS -> {
            // This is the same userId value that the Smartech branch files under BBID_SM. The two
            // trackers differ only in the key name.
            key[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()

            event = RideHomeEvent.RIDE_SEARCH_LOCATION_GA.eventName
        }

        SMARTECH -> {
            key[GeneralParam.BBID_SM.param] = param.userId.orEmpty()

            event = RideHomeEvent.RIDE_SEARCH_LOCATION_SM.eventName
        }

        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 3. Ride Home Previous Order
fun TrackingEventHelper.ridePreviousOrderEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Same shape as rideSearchLocationEvent: the shared session id comes first, then one
    // tracker-specific user id key.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty()
    )
    var event = ""

    when (trackingType) {

        GOOGLEANALYTICS -> {
            key[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()

            event = RideHomeEvent.RIDE_PREVIOUS_ORDER_GA.eventName
        }

        SMARTECH -> {
            key[GeneralParam.BBID_SM.param] = param.userId.orEmpty()

            // The Smartech event comes from PREVIOUS_DESTINATION_SM rather than a constant named
            // after the previous order, so the two trackers report this action under differently
            // named constants.
            event = RideHomeEvent.PREVIOUS_DESTINATION_SM.eventName
        }

        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 4. Ride Home Schedule Location
fun TrackingEventHelper.rideScheduleLocationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Identical in structure to rideSearchLocationEvent and ridePreviousOrderEvent. Only the two
    // event constants differ.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty()
    )
    var event = ""

    when (trackingType) {

        GOOGLEANALYTICS -> {
            key[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()

            event = RideHomeEvent.RIDE_SCHEDULE_LOCATION_GA.eventName
        }

        SMARTECH -> {
            key[GeneralParam.BBID_SM.param] = param.userId.orEmpty()

            event = RideHomeEvent.RIDE_SCHEDULE_LOCATION_SM.eventName
        }

        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 5. Ride Home Confirm Location
fun TrackingEventHelper.rideConfirmLocationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // For every tracker, the map starts with the session id. Each branch below then adds its own
    // user id key.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty()
    )
    var event = ""

    when (trackingType) {

        GOOGLEANALYTICS -> {
            // responseCode is attached only for Google Analytics, as "" when it is null. Smartech
            // never sees it.
            key[GeneralParam.RESPONSE_CODE_GA.param] = param.responseCode.orEmpty()
            key[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()

            event = RideHomeEvent.RIDE_CONFIRM_LOCATION_GA.eventName
        }

        SMARTECH -> {
            key[GeneralParam.BBID_SM.param] = param.userId.orEmpty()

            // Smartech reports this confirm-location action under RIDE_CONFIRMATION_ORDER_SM.
            event = RideHomeEvent.RIDE_CONFIRMATION_ORDER_SM.eventName
        }

        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 6. Order Without Destination
fun TrackingEventHelper.orderWithoutDestinationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The user id is the only parameter and is present for every tracker. No session id is sent
    // for this event.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> {

            // GOOGLEANALYTICS is the only tracker with a name here. Every other tracker passes an
            // empty name together with the one-entry map.
            event = RideHomeEvent.RIDE_QUICK_ORDER_GA.eventName
        }

        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 7. Launch Order Page Screen
fun TrackingEventHelper.launchOrderPageScreenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Both entries are filled for every tracker. GOOGLEANALYTICS and CLEVERTAP send them
    // unchanged, while APPSFLYER strips them below. The category is stored exactly as
    // TrackingParams holds it.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.CATEGORY_GR.param to param.category
    )
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> {

            event = RideHomeEvent.LAUNCH_ORDER_SCREEN_GA.eventName
        }

        // CleverTap
        CLEVERTAP -> {

            // CleverTap receives the same two-entry map as Google Analytics, only with its own
            // event name.
            event = RideHomeEvent.ORDER_PAGE_OPEN_CT.eventName
        }

        // AppsFlyer
        APPSFLYER -> {
            // Removing CleverTap key
            key.remove(GeneralParam.CUSTOMER_ID_GR.param)
            // After both removals the map is empty, so the AppsFlyer event ends with exactly one
            // entry, CUSTOMER_ID_AF, holding the same userId value.
            key.remove(GeneralParam.CATEGORY_GR.param)

            key[GeneralParam.CUSTOMER_ID_AF.param] = param.userId.orEmpty()
            // AppsFlyer uses the category value itself as the event name instead of an enum
            // constant, so the name varies with param.category. Because event is a String,
            // param.category must be a non-null String for this assignment to compile.
            event = param.category
        }

        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

//8. CLICKED BANNER - RIDE HOME
fun TrackingEventHelper.rideHomeCrossSellBannerClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The map with customer id and timestamp is built for every tracker, but only CLEVERTAP gets a
    // non-empty event name.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp
    )
    var event = ""

    when (trackingType) {
        CLEVERTAP -> event = RideHomeEvent.CLICK_BANNER_CROSS_SELL_CT.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

//9. TRY BUTTON CLICKED
fun TrackingEventHelper.rideHomeTryClickedCrossSellBannerEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Adds pickup and drop-off coordinates and names under CleverTap keys. The values go in as
    // TrackingParams holds them, nulls included, for six entries in total.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        RideConfirmationParam.PICKUP_LOCATION_LATLNG_CT.param to param.pickUpLocationLatlong,
        RideConfirmationParam.PICKUP_LOCATION_NAME_CT.param to param.pickUpLocationName,
        RideConfirmationParam.DROP_OFF_LOCATION_LATLNG_CT.param to param.dropOffLocationLatlong,
        RideConfirmationParam.DROP_OFF_LOCATION_NAME_CT.param to param.dropOffLocationName
    )
    var event = ""

    when (trackingType) {
        CLEVERTAP -> event = RideHomeEvent.TRY_BUTTON_CLICKED_CT.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

//10. SUBSCRIPTION CAMPAIGN
fun TrackingEventHelper.subscriptionCampaignEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Sends param.timestamp under TIMESTAMP_1_GR, whereas the cross-sell banner functions send the
    // same value under TIMESTAMP_2_GR.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.TIMESTAMP_1_GR.param to param.timestamp
    )
    var event = ""

    when (trackingType) {
        // The event name comes from GeneralEvent rather than RideHomeEvent or
        // RideConfirmationEvent.
        CLEVERTAP -> event = GeneralEvent.SUBSCRIPTION_PAGE_OPENED_CT.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 11. Ride Confirmation Landing
fun TrackingEventHelper.rideConfirmationLanding2Event(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // These fourteen entries are shared by every tracker. The price fields go through toString(),
    // so any of them that is nullable and null arrives as the text "null" rather than being left
    // out.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty(),
        RideConfirmationParam.PICKUP_LOCATION_GR.param to param.pickUpLocationName,
        RideConfirmationParam.DROP_OFF_LOCATION_GR.param to param.dropOffLocationName,
        RideConfirmationParam.BB_ARGO_MIN_GA.param to param.estMin.toString(),
        RideConfirmationParam.BB_ARGO_MAX_GA.param to param.estMax.toString(),
        RideConfirmationParam.BB_FIXED_GA.param to param.fixBB.toString(),
        RideConfirmationParam.SB_FIXED_GA.param to param.fixSB.toString(),
        RideConfirmationParam.SB_ARGO_MIN_GA.param to param.estMinSB.toString(),
        RideConfirmationParam.SB_ARGO_MAX_GA.param to param.estMaxSB.toString(),
        RideConfirmationParam.GB_PRICE_GA.param to param.fixGB.toString(),
        RideConfirmationParam.PAYMENT_METHOD.param to param.paymentMethod,
        RideConfirmationParam.PROMOTION_CODE.param to param.promotionCode,
        RideConfirmationParam.BB_PRICE_STATE_GA.param to param.bbPriceState.toString()
    )
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> {

            event = RideConfirmationEvent.RIDE_CONFIRMATION_LANDING_GA.eventName
        }
        SMARTECH -> {

            // Smartech keeps the USER_ID_GR entry from the initial map and adds the same userId
            // under BBID_SM. With distinct key strings, its map ends with seventeen entries
            // against Google Analytics' fourteen.
            key[GeneralParam.BBID_SM.param] = param.userId.orEmpty()
            key[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(param.language)
            key[GeneralParam.CITY_SM.param] = param.city

            event = RideConfirmationEvent.RIDE_CONFIRMATION_LANDING_SM.eventName
        }
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 12. Ride Confirmation Edit Pickup
fun TrackingEventHelper.rideConfirmationEditPickupEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Both ids are set before the tracker is checked. A tracker other than GOOGLEANALYTICS still
    // receives them, paired with an empty event name.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // Editing the pickup is mapped for Google Analytics only. The drop-off, promo, schedule,
        // payment, purpose, fleet-list and price-change functions below follow this same
        // two-entry, single-tracker pattern.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.EDIT_PICKUP_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 13. Ride Confirmation Edit Dropoffs
fun TrackingEventHelper.rideConfirmationEditDropOffEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // This function differs from rideConfirmationEditPickupEvent only in using the
        // EDIT_DESTINATION_GA constant.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.EDIT_DESTINATION_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 14. Ride Confirmation Add Promo Clicked
fun TrackingEventHelper.rideConfirmationAddPromoClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // The promo-click event carries only the session and user ids. No promotion code is sent
        // here.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.ADD_PROMO_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 15. Ride Confirmation Schedule Clicked
fun TrackingEventHelper.rideConfirmationScheduleClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // Sent when the schedule option is clicked. The chosen time is reported separately by
        // setScheduleTimeEvent.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.SCHEDULE_CLICKED_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 16. Ride Confirmation Set Schedule
fun TrackingEventHelper.rideConfirmationSetScheduleEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // This event carries only the ids. The schedule value itself is not included.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.SET_SCHEDULE_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 17. Ride Confirmation Screen 2
fun TrackingEventHelper.rideConfirmationScreen2Event(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // This map has fifteen entries, including customer email, phone number and order id, but no
    // session id, unlike the landing events. orderID goes through toString(), so a nullable id
    // that is null is sent as the text "null".
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.CUSTOMER_EMAIL_GR.param to param.customerEmail,
        GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param to param.customerPhoneNumber,
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.ORDER_ID_GR.param to param.orderID.toString(),
        RideHomeParam.CURRENT_LOCATION_GA.param to param.currentLocation,
        RideConfirmationParam.BB_ARGO_MIN_GA.param to param.estMin.toString(),
        RideConfirmationParam.BB_ARGO_MAX_GA.param to param.estMax.toString(),
        RideConfirmationParam.BB_FIXED_GA.param to param.fixBB.toString(),
        RideConfirmationParam.SB_FIXED_GA.param to param.fixSB.toString(),
        RideConfirmationParam.SB_ARGO_MIN_GA.param to param.estMinSB.toString(),
        RideConfirmationParam.SB_ARGO_MAX_GA.param to param.estMaxSB.toString(),
        RideConfirmationParam.GB_PRICE_GA.param to param.fixGB.toString(),
        RideConfirmationParam.PAYMENT_METHOD.param to param.paymentMethod,
        RideConfirmationParam.BB_PRICE_STATE_GA.param to param.bbPriceState.toString()
    )
    var event = ""

    when (trackingType) {
        // The constant is RIDE_CONFIRMATION_ORDER, without the _GA suffix carried by the other
        // Google Analytics constants used in this file.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.RIDE_CONFIRMATION_ORDER.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 18. Ride Confirmation Payment Clicked
fun TrackingEventHelper.rideConfirmationPaymentClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // This is the same two-entry payload as the other confirmation click events. Which payment
        // method was picked is not recorded here.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.PAYMENT_CLICKED_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 19. Ride Confirmation Purpose Clicked
fun TrackingEventHelper.rideConfirmationPurposeClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // Only the session and user ids accompany the purpose click. The chosen purpose is not
        // sent.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.PURPOSE_CLICKED_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 20. Ride Confirmation Swipe Up Fleet List
fun TrackingEventHelper.rideConfirmationSwipeUpFleetListEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // The fleet-list swipe is reported to Google Analytics only, with the same two id entries.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.SWIPE_UP_FLEET_LIST_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 21. Ride Confirmation Price Change
fun TrackingEventHelper.rideConfirmationPriceChangeEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // The price-change event sends no price values, only the two ids.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.PRICE_CHANGE_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 22. Ride Order Created Landing
fun TrackingEventHelper.rideOrderCreatedLandingEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Only the session id is common to both trackers. Google Analytics adds nine entries, for ten
    // in total, while Smartech adds three, for four.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty()
    )
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> {
            key[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()
            // The order id is stringified here while the user id uses orEmpty(), so a nullable
            // order id that is null becomes the text "null" instead of "".
            key[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
            key[RideConfirmationParam.BB_ARGO_MIN_GA.param] = param.estMin.toString()
            key[RideConfirmationParam.BB_ARGO_MAX_GA.param] = param.estMax.toString()
            key[RideConfirmationParam.BB_FIXED_GA.param] = param.fixBB.toString()
            key[RideConfirmationParam.SB_FIXED_GA.param] = param.fixSB.toString()
            key[RideConfirmationParam.SB_ARGO_MIN_GA.param] = param.estMinSB.toString()
            key[RideConfirmationParam.SB_ARGO_MAX_GA.param] = param.estMaxSB.toString()
            key[RideConfirmationParam.GB_PRICE_GA.param] = param.fixGB.toString()

            event = OrderEvent.RIDE_ORDER_CREATED_LANDING_GA.eventName
        }
        // Smartech gets the same user, language and city trio as in rideHomeScreenEvent, but none
        // of the price fields.
        SMARTECH -> {
            key[GeneralParam.BBID_SM.param] = param.userId.orEmpty()
            key[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(param.language)
            key[GeneralParam.CITY_SM.param] = param.city

            event = OrderEvent.RIDE_ORDER_CREATED_LANDING_SM.eventName
        }
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 23. Ride Schedule Time Set
fun TrackingEventHelper.setScheduleTimeEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The schedule time is the only parameter, coerced to "" when null. No user or session id is
    // sent with this event.
    val key: HashMap<String, Any?> = hashMapOf(
        RideConfirmationParam.SCHEDULE_TIME_SET_GA.param to param.scheduleTime.orEmpty()
    )
    var event = ""

    when (trackingType) {
        // The event constant and the parameter key share the name SCHEDULE_TIME_SET_GA but come
        // from different enums, RideConfirmationEvent and RideConfirmationParam.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.SCHEDULE_TIME_SET_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 24. Cross Sell Notification
fun TrackingEventHelper.rideConfirmationCrossSellEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // This is the same customer id and timestamp payload as rideHomeCrossSellBannerClickedEvent,
    // used here for the fleet-list banner on the confirmation screen.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp
    )
    var event = ""

    when (trackingType) {
        CLEVERTAP -> event = RideConfirmationEvent.BANNER_FLEET_LIST_CT.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 25. Cross Sell Clicked
fun TrackingEventHelper.rideConfirmationCrossSellClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // This is the same six-entry location payload as rideHomeTryClickedCrossSellBannerEvent, sent
    // with the fleet-list banner click.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        RideConfirmationParam.PICKUP_LOCATION_LATLNG_CT.param to param.pickUpLocationLatlong,
        RideConfirmationParam.PICKUP_LOCATION_NAME_CT.param to param.pickUpLocationName,
        RideConfirmationParam.DROP_OFF_LOCATION_LATLNG_CT.param to param.dropOffLocationLatlong,
        RideConfirmationParam.DROP_OFF_LOCATION_NAME_CT.param to param.dropOffLocationName
    )
    var event = ""

    when (trackingType) {
        CLEVERTAP -> event = RideConfirmationEvent.BANNER_FLEET_LIST_CLICK_CT.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 26. Cross Sell Notification Seen
fun TrackingEventHelper.rideConfirmationCrossSellSeenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp
    )
    var event = ""

    when (trackingType) {
        // The click, notification and seen variants differ only in the CleverTap constant; the map
        // matches the notification event's two entries.
        CLEVERTAP -> event = RideConfirmationEvent.BANNER_FLEET_LIST_SEEN_CT.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 27. Ride Confirmation Landing 3
fun TrackingEventHelper.rideConfirmationLanding3Event(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Carries the landing price payload of rideConfirmationLanding2Event minus the promotion code,
    // for thirteen entries. Here the session id sits under GA_SESSION_ID instead of SESSION_ID_GR.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.GA_SESSION_ID.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty(),
        RideConfirmationParam.PICKUP_LOCATION_GR.param to param.pickUpLocationName,
        RideConfirmationParam.DROP_OFF_LOCATION_GR.param to param.dropOffLocationName,
        RideConfirmationParam.BB_ARGO_MIN_GA.param to param.estMin.toString(),
        RideConfirmationParam.BB_ARGO_MAX_GA.param to param.estMax.toString(),
        RideConfirmationParam.BB_FIXED_GA.param to param.fixBB.toString(),
        RideConfirmationParam.SB_FIXED_GA.param to param.fixSB.toString(),
        RideConfirmationParam.SB_ARGO_MIN_GA.param to param.estMinSB.toString(),
        RideConfirmationParam.SB_ARGO_MAX_GA.param to param.estMaxSB.toString(),
        RideConfirmationParam.GB_PRICE_GA.param to param.fixGB.toString(),
        RideConfirmationParam.PAYMENT_METHOD.param to param.paymentMethod,
        RideConfirmationParam.BB_PRICE_STATE_GA.param to param.bbPriceState.toString()
    )
    var event = ""

    when (trackingType) {
        // Reuses RIDE_CONFIRMATION_LANDING_GA, the Google Analytics name from
        // rideConfirmationLanding2Event, so both functions log under one event name with slightly
        // different keys.
        GOOGLEANALYTICS -> event = RideConfirmationEvent.RIDE_CONFIRMATION_LANDING_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 28. Ride Home Click Favorite Location
fun TrackingEventHelper.rideHomeClickFavoriteLocationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Starts empty because the two branches share no key. Google Analytics sends the session under
    // GA_SESSION_ID, while Smartech sends it under SESSION_ID_GR.
    val key: HashMap<String, Any?> = HashMap()
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> {
            key[GeneralParam.FAVORITE_LOCATION_NAME.param] = param.favoriteLocationName.orEmpty()
            // Latitude and longitude are stored as their raw values, not converted to strings the
            // way the price fields are elsewhere.
            key[RideHomeParam.RIDE_HOME_FAVORITE_LOCATION_LATITUDE_GA.param] = param.latitude
            key[RideHomeParam.RIDE_HOME_FAVORITE_LOCATION_LONGITUDE_GA.param] = param.longitude
            key[GeneralParam.GA_SESSION_ID.param] = param.sessionId.orEmpty()
            key[GeneralParam.USER_ID_GR.param] = param.userId.orEmpty()
            key[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime

            event = RideHomeEvent.RIDE_HOME_CLICK_FAVORITE_LOCATION.eventName
        }
        SMARTECH -> {
            key[GeneralParam.SESSION_ID_GR.param] = param.sessionId.orEmpty()
            key[GeneralParam.BBID_SM.param] = param.userId.orEmpty()

            // Smartech gets only the session id and BBID, with none of the location details sent
            // to Google Analytics.
            event = RideHomeEvent.SAVED_LOCATION_SELECTED_SM.eventName
        }
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 29. Ride Home Show Route Information Tooltip
fun TrackingEventHelper.rideShowRouteInformationTooltipEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // Uses param.customerID directly rather than userId.orEmpty() under CUSTOMER_ID_GR, so this
    // value is not coerced. The app and OS versions are sent only by this group of
    // route-information functions.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.customerID,
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.APP_VERSION.param to param.appVersion,
        GeneralParam.OS_VERSION.param to param.osVersion
    )
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> event = RideConfirmationEvent.SHOW_ROUTE_INFORMATION_TOOLTIP.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 30. Ride Home Show Route Information Bottom Sheet
fun TrackingEventHelper.rideShowRouteInformationBottomSheetEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // This is the same five-entry payload as the tooltip event. Only the event constant below
    // differs.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.customerID,
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.APP_VERSION.param to param.appVersion,
        GeneralParam.OS_VERSION.param to param.osVersion
    )
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> event = RideConfirmationEvent.ROUTE_INFORMATION_BOTTOM_SHEET.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 32. Ride Home Show Route Clicked Okay Button
fun TrackingEventHelper.rideShowRouteClickedOkayButtonEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The same five entries are sent when the okay button is pressed.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.customerID,
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.APP_VERSION.param to param.appVersion,
        GeneralParam.OS_VERSION.param to param.osVersion
    )
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> event = RideConfirmationEvent.CLICKED_OKAY_BUTTON.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 33. Ride Home Show Route Clicked Okay Cross Button or Anywhere
fun TrackingEventHelper.rideShowRouteClickedOkayAnywhereEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // The same payload again; the event constant distinguishes closing by the cross button or a
    // tap elsewhere from pressing okay.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to param.customerID,
        GeneralParam.DEVICE_TIME_GR.param to param.deviceTime,
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.APP_VERSION.param to param.appVersion,
        GeneralParam.OS_VERSION.param to param.osVersion
    )
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> event = RideConfirmationEvent.CLICKED_CROSS_BUTTON_OR_ANYWHERE.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 34. Ride Confirmation View Upsell
fun TrackingEventHelper.rideViewUpsellEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // serviceTypeId and price go in raw, without toString() or orEmpty(), and the session id uses
    // GA_SESSION_ID.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.GA_SESSION_ID.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty(),
        GeneralParam.SERVICE_TYPE_GR.param to param.serviceTypeId,
        GeneralParam.PRICE_GR.param to param.price
    )
    var event = ""

    when (trackingType) {
        GOOGLEANALYTICS -> event = RideConfirmationEvent.RIDE_VIEW_UPSELL_GA.eventName
        else -> {}
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}

// 35. Ride Confirmation Select Fleet Group Tab
fun TrackingEventHelper.rideSelectFleetGroupTabEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {

    // fleetGroup is the only value stringified here, so a nullable group that is null becomes the
    // text "null". The other values are stored as they are.
    val key: HashMap<String, Any?> = hashMapOf(
        GeneralParam.SESSION_ID_GR.param to param.sessionId.orEmpty(),
        GeneralParam.USER_ID_GR.param to param.userId.orEmpty(),
        RideConfirmationParam.PICKUP_LOCATION_GR.param to param.pickUpLocationName,
        RideConfirmationParam.DROP_OFF_LOCATION_GR.param to param.dropOffLocationName,
        RideConfirmationParam.FLEET_GROUP_GA.param to param.fleetGroup.toString()
    )
    var event = ""

    when (trackingType) {
        // Unlike the other functions, this when names CLEVERTAP and APPSFLYER explicitly and has
        // no else branch. Those two trackers leave the event empty and still reach logEvent with
        // the five-entry map.
        CLEVERTAP, APPSFLYER -> {}
        GOOGLEANALYTICS -> event = RideConfirmationEvent.RIDE_SELECT_FLEET_GROUP_TAB_GA.eventName
        // Smartech receives the same map as Google Analytics here, with USER_ID_GR and no BBID_SM,
        // language or city entries.
        SMARTECH -> event = RideConfirmationEvent.RIDE_SELECT_FLEET_GROUP_TAB_SM.eventName
    }

    this.logEvent(
        eventTracker = trackingType,
        eventName = event,
        treeMapParams = key
    )
}.onFailure {
    Timber.e(it)
}
