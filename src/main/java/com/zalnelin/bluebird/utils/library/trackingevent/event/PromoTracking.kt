/*
 * Builds analytics payloads for promo, subscription, gamification and cross-sell screens and
 * passes each one to TrackingEventHelper.logEvent. Each function wraps its work in runCatching.
 * Most also chain onFailure, so an exception becomes a failed Result that Timber logs instead of
 * being thrown. The usual flow seeds a map with the customer id and often a timestamp, then a when
 * on the tracker type picks the event name and may add, swap or clear parameters. The event name
 * starts empty and only the listed branches set it. Callers invoke a function once for each
 * tracker type they want to report to.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.CrossSellEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.HomeEvent
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.PromListParam
import com.zalnelin.bluebird.utils.constant.type.PromoDetailEvent
import com.zalnelin.bluebird.utils.constant.type.PromoForYouEvent
import com.zalnelin.bluebird.utils.constant.type.PromoForYouParam
import com.zalnelin.bluebird.utils.constant.type.PromoListEvent
import com.zalnelin.bluebird.utils.constant.type.PromoNavigationEvent
import com.zalnelin.bluebird.utils.constant.type.PromoNavigationParam
import com.zalnelin.bluebird.utils.constant.type.PromoParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

/**
 * Tells the CleverTap instance held by LibraryUtils that the display unit with this id was viewed.
 * If that instance is null, the ?. call skips the push and the Result holds null. Exceptions are
 * captured in the Result, but unlike the other functions here nothing logs them.
 */
fun TrackingEventHelper.nativeDisplayViewedCTEvent(unitId: String): Result<Unit?> = runCatching {
    LibraryUtils.cleverTapAPI?.pushDisplayUnitViewedEventForID(unitId)
}

/**
 * Counterpart of nativeDisplayViewedCTEvent for a click on the same unit id, with the same null
 * and failure behaviour.
 */
fun TrackingEventHelper.nativeDisplayClickedCTEvent(unitId: String): Result<Unit?> = runCatching {
    LibraryUtils.cleverTapAPI?.pushDisplayUnitClickedEventForID(unitId)
}

/**
 * Only CLEVERTAP gets an event name here. Every other tracker type still reaches logEvent with the
 * same map and the initial empty name.
 */
fun TrackingEventHelper.voucherPromoNavWithoutCodeClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    // A null userId is stored as an empty string. The timestamp key is a lowercased copy of
    // TIMESTAMP_1_GR, so it may differ from the unmodified TIMESTAMP_1_GR key used by
    // subscriptionBannerDeliveryClickedEvent and openPromoPageEvent.
    val eventParams = hashMapOf<String, Any?>(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_1_GR.param.lowercase() to param.timestamp,
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = PromoNavigationEvent.PROMO_VOUCHER_WITHOUT_PROMO_CODE_CLICKED_CT.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * Same shape as voucherPromoNavWithoutCodeClickedEvent, plus a navigation flag, under a
 * promo-navigation event name.
 */
fun TrackingEventHelper.forYouPromoNavWithoutCodeClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    // isFromNavigation is sent as text, so true becomes "true" rather than a boolean value.
    val eventParams = hashMapOf<String, Any?>(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_1_GR.param.lowercase() to param.timestamp,
        PromoNavigationParam.IS_FROM_NAVIGATION.param to param.isFromNavigation.toString()
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = PromoNavigationEvent.PROMO_FOR_YOU_WITHOUT_PROMO_CODE_CLICKED_CT.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * Mirrors forYouPromoNavWithoutCodeClickedEvent, but takes the flag key from PromoForYouParam and
 * the event name from PromoForYouEvent.
 */
fun TrackingEventHelper.forYouPromoWithoutCodeClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams = hashMapOf<String, Any?>(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_1_GR.param.lowercase() to param.timestamp,
        PromoForYouParam.IS_FROM_NAVIGATION.param to param.isFromNavigation.toString()
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = PromoForYouEvent.PROMO_CLICKED_CT.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * CleverTap-only event with just the customer id and the lowercased timestamp key.
 */
fun TrackingEventHelper.detailPromoWithoutCodeEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams = hashMapOf<String, Any?>(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_1_GR.param.lowercase() to param.timestamp,
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = PromoDetailEvent.PROMO_WITHOUT_CODE_CT.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * CLEVERTAP and GOOGLEANALYTICS receive the same map: customer id, the TIMESTAMP_2_GR timestamp
 * and the promotion code. Only the event name differs between them.
 */
fun TrackingEventHelper.detailPromoWithCodeEvent(
    trackingType: TrackerTypeEnum, param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        PromoParam.CODE_CT.param to param.promotionCode,
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = PromoDetailEvent.PROMO_WITH_CODE_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            event = PromoDetailEvent.PROMO_WITH_CODE_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)

}.onFailure { Timber.e(it) }

/**
 * The map starts empty and only the CLEVERTAP branch fills it, so GOOGLEANALYTICS sends
 * PROMO_DETAIL_ADS_ON_GA with no parameters. The CleverTap name is the same one
 * detailPromoWithCodeEvent uses, but the payload here carries campaign and order fields and no
 * code.
 */
fun TrackingEventHelper.detailPromoEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams: HashMap<String, Any?> = hashMapOf()

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            eventParams[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
            // The campaign id key comes from TrackerEventEnum rather than a param enum, and the
            // value is the unit id from TrackingParams.
            eventParams[TrackerEventEnum.CT_CAMPAIGN_ID.value] = param.unitId
            eventParams[GeneralParam.TYPE_GR.param] = param.category
            eventParams[OrderParam.CAR_TYPE_1_CT.param] = param.carTypeName
            eventParams[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
            eventParams[OrderParam.SERVICE_TYPE_ID_CT.param] = param.serviceTypeId

            event = PromoDetailEvent.PROMO_WITH_CODE_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            event = PromoDetailEvent.PROMO_DETAIL_ADS_ON_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)

}.onFailure { Timber.e(it) }

/**
 * Customer id and the TIMESTAMP_2_GR timestamp go to both CleverTap and Google Analytics, each
 * under its own use-promo event name.
 */
fun TrackingEventHelper.usePromoClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = PromoDetailEvent.PROMO_DETAIL_USE_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            event = PromoDetailEvent.PROMO_DETAIL_USE_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)

}.onFailure { Timber.e(it) }

/**
 * Gamification events use the TIMESTAMP_3_GR key, unlike the promo events, and report to CleverTap
 * only.
 */
fun TrackingEventHelper.triggerGamificationEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_3_GR.param to param.timestamp
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = HomeEvent.TRIGGER_GAMIFICATION_CT.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)

}.onFailure { Timber.e(it) }

/**
 * Same payload as triggerGamificationEvent, under the clicked event name.
 */
fun TrackingEventHelper.gamificationClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_3_GR.param to param.timestamp
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = HomeEvent.GAMIFICATION_CLICKED_CT.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)

}.onFailure { Timber.e(it) }

/**
 * Uses the lowercased timestamp key, as the promo-navigation events do.
 */
fun TrackingEventHelper.subscriptionPageOpenEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams = hashMapOf<String, Any?>(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_1_GR.param.lowercase() to param.timestamp,
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = GeneralEvent.SUBSCRIPTION_PAGE_OPENED_CT.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * Adds the service type name under SERVICE_TYPE2_GR. The SMARTECH branch sets nothing, so Smartech
 * ends up with the same empty name and full map as the else branch.
 */
fun TrackingEventHelper.subscriptionBannerDeliveryClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_1_GR.param to param.timestamp,
        GeneralParam.SERVICE_TYPE2_GR.param to param.serviceTypeName,
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = OrderEvent.SUBSCRIPTION_BANNER_DELIVERY_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            event = OrderEvent.SUBSCRIPTION_BANNER_DELIVERY_GA.eventName
        }
        TrackerTypeEnum.SMARTECH -> {
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)

}.onFailure { Timber.e(it) }

/**
 * Every tracker type starts from a map holding only the customer id, and each branch adds its own
 * keys. Example with CLEVERTAP and a null userId: the map becomes customer id "", TIMESTAMP_1_GR
 * timestamp, car type name, category under the booking-type key, and service type id.
 */
fun TrackingEventHelper.openPromoPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: "")
    )
    var event = ""

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            eventParams.apply {
                put(GeneralParam.TIMESTAMP_1_GR.param, param.timestamp)
                put(OrderParam.CAR_TYPE_1_CT.param, param.carTypeName)
                // The booking-type key receives param.category, not param.bookingTypeName as in
                // detailPromoEvent.
                put(OrderParam.BOOKING_TYPE_CT.param, param.category)
                put(OrderParam.SERVICE_TYPE_ID_CT.param, param.serviceTypeId)
            }
            event = PromoNavigationEvent.PROMO_NEW_OPEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            // Google Analytics gets only the customer id and the TIMESTAMP_2_GR timestamp, with no
            // car or service fields.
            eventParams.put(GeneralParam.TIMESTAMP_2_GR.param, param.timestamp)
            event = PromoNavigationEvent.PROMO_NEW_OPEN_GA.eventName
        }
        TrackerTypeEnum.SMARTECH -> {
            eventParams.apply {
                // Clearing first drops the seeded customer-id entry, so the Smartech payload holds
                // exactly the four keys below. The user id comes back under USER_ID_GR instead.
                clear()
                put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                // The stored language is converted by LocaleHelper.toIso3166Language before
                // sending. Any exception it throws is caught by runCatching and logged.
                put(GeneralParam.LANGUAGE_SM.param, LocaleHelper.toIso3166Language(param.language))
                put(GeneralParam.CITY_SM.param, param.city)
            }
            event = PromoNavigationEvent.PROMO_NEW_OPEN_SM.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * CleverTap and Google Analytics carry the same values under different key sets: the _CT keys with
 * TIMESTAMP_1_GR versus the _GR/_GA keys with TIMESTAMP_2_GR. In both, param.category fills the
 * booking-type slot.
 */
fun TrackingEventHelper.openPromoOrderPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
    )
    var event = ""

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            eventParams.apply {
                put(GeneralParam.TIMESTAMP_1_GR.param, param.timestamp)
                put(OrderParam.CAR_TYPE_1_CT.param, param.carTypeName)
                put(OrderParam.BOOKING_TYPE_CT.param, param.category)
                put(OrderParam.SERVICE_TYPE_ID_CT.param, param.serviceTypeId)
            }
            event = PromoListEvent.PROMO_PAGE_OPEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventParams.apply {
                put(GeneralParam.TIMESTAMP_2_GR.param, param.timestamp)
                put(OrderParam.CAR_TYPE_GR.param, param.carTypeName)
                put(GeneralParam.BOOKING_TYPE_GR.param, param.category)
                put(OrderParam.SERVICE_TYPE_ID_GA.param, param.serviceTypeId)
            }
            event = PromoListEvent.PROMO_PAGE_OPEN_GA.eventName
        }
        TrackerTypeEnum.SMARTECH -> {
            event = PromoListEvent.PROMO_PAGE_OPEN_SM.eventName
            // Smartech is sent this event with an empty map, because clear also removes the seeded
            // customer id.
            eventParams.clear()
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * The promotion code is put in the seed map, so it is present for every tracker type alongside the
 * branch-specific fields. There is no Smartech branch here.
 */
fun TrackingEventHelper.openPromoOrderDetailPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        PromListParam.CODE_GR.param to param.promotionCode
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            eventParams.apply {
                put(GeneralParam.TIMESTAMP_1_GR.param, param.timestamp)
                put(OrderParam.CAR_TYPE_1_CT.param, param.carTypeName)
                put(OrderParam.BOOKING_TYPE_CT.param, param.category)
                put(OrderParam.SERVICE_TYPE_ID_CT.param, param.serviceTypeId)
            }
            event = PromoListEvent.PROMO_DETAIL_PAGE_OPEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventParams.apply {
                put(GeneralParam.TIMESTAMP_2_GR.param, param.timestamp)
                put(OrderParam.CAR_TYPE_GR.param, param.carTypeName)
                put(GeneralParam.BOOKING_TYPE_GR.param, param.category)
                put(OrderParam.SERVICE_TYPE_ID_GA.param, param.serviceTypeId)
            }
            event = PromoListEvent.PROMO_DETAIL_PAGE_OPEN_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * Customer id and promotion code are shared by both trackers, and only the timestamp key differs.
 * With no code set, the map still holds the code key with param.promotionCode as its value.
 */
fun TrackingEventHelper.openSubscriptionDetailOrderPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        PromListParam.CODE_GR.param to param.promotionCode
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            eventParams.apply {
                put(GeneralParam.TIMESTAMP_1_GR.param, param.timestamp)
            }
            event = PromoListEvent.SUBSCRIPTION_DETAIL_ORDER_OPEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventParams.apply {
                put(GeneralParam.TIMESTAMP_2_GR.param, param.timestamp)
            }
            event = PromoListEvent.SUBSCRIPTION_DETAIL_ORDER_OPEN_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * Same key layout as openPromoOrderPageEvent for CleverTap and Google Analytics, without the
 * Smartech branch.
 */
fun TrackingEventHelper.usePromoOrderPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            eventParams.apply {
                put(GeneralParam.TIMESTAMP_1_GR.param, param.timestamp)
                put(OrderParam.CAR_TYPE_1_CT.param, param.carTypeName)
                put(OrderParam.BOOKING_TYPE_CT.param, param.category)
                put(OrderParam.SERVICE_TYPE_ID_CT.param, param.serviceTypeId)
            }
            event = PromoListEvent.PROMO_ORDER_USE_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            eventParams.apply {
                put(GeneralParam.TIMESTAMP_2_GR.param, param.timestamp)
                put(OrderParam.CAR_TYPE_GR.param, param.carTypeName)
                put(GeneralParam.BOOKING_TYPE_GR.param, param.category)
                put(OrderParam.SERVICE_TYPE_ID_GA.param, param.serviceTypeId)
            }
            event = PromoListEvent.PROMO_ORDER_USE_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * Both trackers receive the customer id and the TIMESTAMP_2_GR timestamp, and only the event name
 * varies.
 */
fun TrackingEventHelper.openPromoForYouPageEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    val eventParams: HashMap<String, Any?> = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp
    )
    var event = ""

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = PromoForYouEvent.PROMO_PAGE_OPEN_CT.eventName
        }
        TrackerTypeEnum.GOOGLEANALYTICS -> {
            event = PromoForYouEvent.PROMO_PAGE_OPEN_GA.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }

/**
 * CleverTap-only cross-sell screen event. Other tracker types pass the same map with the initial
 * empty name.
 */
fun TrackingEventHelper.showModalCrossSellBottomSheetEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
): Result<Unit> = runCatching {

    var event = ""
    val eventParams = hashMapOf<String, Any?>(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp
    )

    when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            event = CrossSellEvent.SCREEN_CT.eventName
        }
        else -> {}
    }

    logEvent(trackingType, event, eventParams)
}.onFailure { Timber.e(it) }
