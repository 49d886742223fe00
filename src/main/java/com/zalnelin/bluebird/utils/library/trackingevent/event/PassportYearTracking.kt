/*
 * Sends the end-of-year passport share event to CleverTap only, wrapping the call in runCatching
 * so failures are logged with Timber.e rather than thrown.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.PassportEndYearEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams

import timber.log.Timber

fun TrackingEventHelper.endYearPassportShareClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // A null userId is sent as an empty customer id; the timestamp is passed unchanged.
    val mapParams = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_2_GR.param to param.timestamp
    )

    val getEvent = when (trackingType) {
        TrackerTypeEnum.CLEVERTAP -> {
            PassportEndYearEvent.SHARE_END_YEAR_PASSPORT_2024_CT.eventName
        }
        else -> ""
    }

    // Other tracker types still reach logEvent, with an empty event name.
    logEvent(trackingType, getEvent, mapParams)
}.onFailure {
    Timber.e(it)
}
