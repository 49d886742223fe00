package com.zalnelin.bluebird.utils.library.trackingevent.event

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
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

// Order-related tracking event builders. Each function gathers the parameters
// for one order or ride event, logs it through the tracking helper, and reports
// any failure to the logger.
fun TrackingEventHelper.rideAdvanceScheduleLandingEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            // Builds the landing event for scheduling a ride in advance. A null session or user id
            // becomes an empty string, so those keys are always sent. The fare figures are sent as
            // text.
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
            // Only Google Analytics gets an event name here. Any other tracker type still reaches
            // logEvent, with an empty name.
            val event = when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.RIDE_ADVANCE_SCHEDULE_LANDING.eventName
                else -> ""
            }
            // runCatching catches any exception from building the map or from logEvent. Timber
            // logs it and the caller gets a failed Result, so nothing is thrown.
            logEvent(trackingType, event, params)
        }.onFailure { Timber.e(it) }

/**
 * Logs that an info outlet was displayed, for CleverTap or Google Analytics. As with every builder
 * in this file, a failure is logged and returned as a failed Result.
 */
fun TrackingEventHelper.infoOutletDisplayEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            // The success flag is turned into the SUCCESS or FAILED status text.
            val status = if (param.isResponseSuccess) StatusValidationEnum.SUCCESS.status else StatusValidationEnum.FAILED.status
            // CleverTap takes the customer id key exactly as declared. Every other tracker gets
            // the key lowercased, as the type and status keys are below.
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

            // The reason key is added only when a reason exists. A null reason leaves the key out
            // rather than sending an empty value.
            param.generalReason?.let {
                params[REASON_GR.param.lowercase()] = it
            }

            var event = ""
            // Tracker types other than CleverTap and Google Analytics keep the empty event name
            // and are still passed to logEvent.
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

/**
 * Logs a tap on an info outlet. It uses the same key casing and event choice as the display event,
 * but sends no status, location or reason.
 */
fun TrackingEventHelper.infoOutletClickedEvent(
        trackingType: TrackerTypeEnum, param: TrackingParams): Result<Unit> =
        runCatching {
            val idUser = when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> CUSTOMER_ID_GR.param
                else -> CUSTOMER_ID_GR.param.lowercase()
            }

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
            // The four finding-driver events share this parameter set and differ mainly in event
            // name. A null session id, user id, title or subtitle becomes an empty string, and the
            // retry figures are sent as text.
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
            // This has the same parameters as the no-driver display event, under the scheduled
            // finding-driver event name.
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
            // This has the same parameters as the no-driver display event, under the click event
            // name.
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
            // Unlike the other finding-driver events, this one sends no subtitle key.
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

            // Tracker types other than Google Analytics pass an empty event name, as in the other
            // builders.
            val event = when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> OrderEvent.FINDING_DRIVER_CLICK_NOTIF_NO_DRIVER_GA.eventName
                else -> ""
            }
            logEvent(trackingType, event, params)
        }.onFailure { Timber.e(it) }
