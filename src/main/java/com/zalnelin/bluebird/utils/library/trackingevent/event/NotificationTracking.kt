/*
 * Extension functions on TrackingEventHelper that report user actions on the notification screens
 * by handing an event name and a parameter map to logEvent. Every function takes the same path:
 * copy the timestamp and user id from a TrackingParams into a HashMap, pick an event name from the
 * tracker type, call logEvent, and catch any exception inside runCatching so it is logged through
 * Timber instead of reaching the caller. Only the item-switch function adds further keys to the
 * map. The functions keep no state of their own and need no particular call order.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.NotificationEvent
import com.zalnelin.bluebird.utils.constant.type.NotificationParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import timber.log.Timber

/**
 * Reports a click on the notification menu. It returns the Result from runCatching, which holds
 * logEvent's return value on success or the caught exception on failure, so a caller may ignore it
 * or inspect it.
 */
fun TrackingEventHelper.notificationMenuClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams,
) = kotlin.runCatching {
    // A null userId becomes an empty string so the map never holds a null customer id. The
    // timestamp is passed through unchanged.
    val params = hashMapOf(
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
    )

    // Only the CLEVERTAP tracker gets a named event. For any other TrackerTypeEnum value the name
    // stays empty, and logEvent is still called with that empty name. For example, CLEVERTAP with
    // a null userId gives MENU_CLICKED_CT's eventName and a customer id of "".
    val eventName = kotlin.run {
        var name = ""
        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.MENU_CLICKED_CT.eventName
            else -> {
            }
        }
        name
    }

    // This call is inside runCatching, so an exception thrown here, or while building the map or
    // reading the enum values, ends in onFailure instead of propagating to the caller.
    this.logEvent(
        eventTracker = trackingType,
        eventName = eventName,
        treeMapParams = params,
    )
}.onFailure {
    // Logs the throwable at error level. onFailure returns the same Result, so a caller that
    // checks it still sees the failure.
    Timber.e(it)
}

/**
 * Reports that the notification page was shown, using the same two-key map and the same
 * CLEVERTAP-only naming as the menu click.
 */
fun TrackingEventHelper.notificationPageEvent(trackingType: TrackerTypeEnum,
                                              param: TrackingParams) =
    kotlin.runCatching {
        val params = hashMapOf(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        )
        val eventName = kotlin.run{
            var name = ""
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.SCREEN_CT.eventName
                else -> {
                }
            }
            name
        }

        this.logEvent(
            eventTracker = trackingType,
            eventName = eventName,
            treeMapParams = params,
        )
    }.onFailure {
        Timber.e(it)
    }

/**
 * Sends the SERVICE_OFF_BS_CT event with only the timestamp and customer id. Other tracker types
 * get an empty name.
 */
fun TrackingEventHelper.notificationServiceOffBSEvent(trackingType: TrackerTypeEnum,
                                                      param: TrackingParams) =
    kotlin.runCatching {
        val params = hashMapOf(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        )

        val eventName = kotlin.run{
            var name = ""
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.SERVICE_OFF_BS_CT.eventName
                else -> {
                }
            }
            name
        }

        this.logEvent(
            eventTracker = trackingType,
            eventName = eventName,
            treeMapParams = params,
        )
    }.onFailure {
        Timber.e(it)
    }

/**
 * Sends SERVICE_OFF_BS_ENABLE_CT under CLEVERTAP with the same two parameters, and is shaped like
 * the other single-action events above.
 */
fun TrackingEventHelper.notificationServiceOffBSEnableEvent(trackingType: TrackerTypeEnum,
                                                            param: TrackingParams) =
    kotlin.runCatching {
        val params = hashMapOf(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        )

        val eventName = kotlin.run{
            var name = ""
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.SERVICE_OFF_BS_ENABLE_CT.eventName
                else -> {
                }
            }
            name
        }

        this.logEvent(
            eventTracker = trackingType,
            eventName = eventName,
            treeMapParams = params,
        )
    }.onFailure {
        Timber.e(it)
    }

/**
 * Sends SERVICE_OFF_BS_LATER_CT under CLEVERTAP with the timestamp and customer id. Any failure is
 * logged and returned inside the Result.
 */
fun TrackingEventHelper.notificationServiceOffBSLaterEvent(trackingType: TrackerTypeEnum,
                                                           param: TrackingParams) =
    kotlin.runCatching {
        val params = hashMapOf(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        )

        val eventName = kotlin.run{
            var name = ""
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.SERVICE_OFF_BS_LATER_CT.eventName
                else -> {
                }
            }
            name
        }

        this.logEvent(
            eventTracker = trackingType,
            eventName = eventName,
            treeMapParams = params,
        )
    }.onFailure {
        Timber.e(it)
    }

/**
 * Sends SWITCH_OFF_BS_CT under CLEVERTAP with the shared two-key map. Non-CLEVERTAP trackers are
 * logged with an empty name.
 */
fun TrackingEventHelper.notificationSwitchOffBSEvent(trackingType: TrackerTypeEnum,
                                                     param: TrackingParams) =
    kotlin.runCatching {
        val params = hashMapOf(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        )

        val eventName = kotlin.run{
            var name = ""
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.SWITCH_OFF_BS_CT.eventName
                else -> {
                }
            }
            name
        }

        this.logEvent(
            eventTracker = trackingType,
            eventName = eventName,
            treeMapParams = params,
        )
    }.onFailure {
        Timber.e(it)
    }

/**
 * Sends SWITCH_OFF_BS_CONFIRM_CT under CLEVERTAP. This function and the cancel function below are
 * separate events carrying identical parameters.
 */
fun TrackingEventHelper.notificationSwitchOffBSConfirmEvent(trackingType: TrackerTypeEnum,
                                                            param: TrackingParams) =
    kotlin.runCatching {
        val params = hashMapOf(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        )

        val eventName = kotlin.run{
            var name = ""
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.SWITCH_OFF_BS_CONFIRM_CT.eventName
                else -> {
                }
            }
            name
        }

        this.logEvent(
            eventTracker = trackingType,
            eventName = eventName,
            treeMapParams = params,
        )
    }.onFailure {
        Timber.e(it)
    }

/**
 * Sends SWITCH_OFF_BS_CANCEL_CT under CLEVERTAP with the timestamp and customer id only.
 */
fun TrackingEventHelper.notificationSwitchOffBSCancelEvent(trackingType: TrackerTypeEnum,
                                                           param: TrackingParams) =
    kotlin.runCatching {
        val params = hashMapOf(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        )

        val eventName = kotlin.run{
            var name = ""
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.SWITCH_OFF_BS_CANCEL_CT.eventName
                else -> {
                }
            }
            name
        }

        this.logEvent(
            eventTracker = trackingType,
            eventName = eventName,
            treeMapParams = params,
        )
    }.onFailure {
        Timber.e(it)
    }

/**
 * Sends SERVICE_OFF_ITEM_CLICKED_CT under CLEVERTAP with the shared two-key map. Exceptions are
 * caught and logged like the others.
 */
fun TrackingEventHelper.notificationItemServiceOffEvent(trackingType: TrackerTypeEnum,
                                                        param: TrackingParams) =
    kotlin.runCatching {
        val params = hashMapOf(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        )

        val eventName = kotlin.run{
            var name = ""
            when (trackingType) {
                TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.SERVICE_OFF_ITEM_CLICKED_CT.eventName
                else -> {
                }
            }
            name
        }

        this.logEvent(
            eventTracker = trackingType,
            eventName = eventName,
            treeMapParams = params,
        )
    }.onFailure {
        Timber.e(it)
    }

/**
 * Reports a switch change on a notification item. It is the only function here that also sends the
 * previous state, the new state, the content type and a reason.
 */
fun TrackingEventHelper.notificationItemSwitchOffEvent(trackingType: TrackerTypeEnum,
                                                       param: TrackingParams) =
    kotlin.runCatching {
        // Each optional field falls back to an empty string, so all six keys are always present.
        // For example, lastState "a", newState null, contentType "b" and generalReason null
        // produce previous "a", new "", type "b" and error message "".
        val params = hashMapOf(
            GeneralParam.TIMESTAMP_2_GR.param to param.timestamp,
            GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
            NotificationParam.PREVIOUS_STATE_CT.param to (param.lastState ?: ""),
            NotificationParam.NEW_STATE_CT.param to (param.newState ?: ""),
            NotificationParam.TYPE_CT.param to (param.contentType ?: ""),
            NotificationParam.ERROR_MESSAGE_CT.param to (param.generalReason ?: ""),
        )

        val eventName = kotlin.run{
            var name = ""
            when (trackingType) {
                // As in the other functions, only CLEVERTAP maps to ITEM_SWITCH_CT. Any other
                // tracker type sends the full six-key map under an empty name.
                TrackerTypeEnum.CLEVERTAP -> name = NotificationEvent.ITEM_SWITCH_CT.eventName
                else -> {
                }
            }
            name
        }

        this.logEvent(
            eventTracker = trackingType,
            eventName = eventName,
            treeMapParams = params,
        )
    }.onFailure {
        Timber.e(it)
    }
