/*
 * These TrackingEventHelper extensions report a street-hailing push-notification click and pass
 * the user's location to CleverTap. The click event follows the same map, name and logEvent steps
 * inside runCatching, with Timber logging any failure. updateLocationCT skips logEvent and calls
 * the shared LibraryUtils.cleverTapAPI directly.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.GeneralEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams

import timber.log.Timber

//STREETHAILING_PN_CLICKED
fun TrackingEventHelper.streetHailingPNClickedEvent(
    trackingType: TrackerTypeEnum,
    param: TrackingParams
) = runCatching {
    // A null user id is sent as an empty string. The timestamp is passed as it is.
    val params = hashMapOf(
        GeneralParam.CUSTOMER_ID_GR.param to (param.userId ?: ""),
        GeneralParam.TIMESTAMP_1_GR.param to param.timestamp
    )

    // Only CleverTap maps to a name. Other trackers reach logEvent with an empty name.
    val eventName = when(trackingType) {
        TrackerTypeEnum.CLEVERTAP -> GeneralEvent.LOYATY_PHASE3_PUSH_NOTIF_CLICKED_CT.eventName
        else -> ""
    }

    logEvent(trackingType, eventName, params)
}.onFailure {
    Timber.e(it)
}

//UpdateLocation
fun TrackingEventHelper.updateLocationCT(
    param: TrackingParams
) = runCatching {
    // With no location, nothing is called and the Result is still a success.
    param.location?.let {
        // If cleverTapAPI is null, both calls are skipped without error.
        LibraryUtils.cleverTapAPI?.enableDeviceNetworkInfoReporting(true)
        LibraryUtils.cleverTapAPI?.setLocation(it)
        // This makes the let block yield Unit rather than setLocation's result.
        Unit
    }
}.onFailure {
    Timber.e(it)
}
