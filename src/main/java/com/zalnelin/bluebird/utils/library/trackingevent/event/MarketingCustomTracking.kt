/*
 * Builds the CleverTap event for a share action inside a marketing webview, as an extension on
 * TrackingEventHelper. The parameter map mixes TrackingParams fields with the CleverTap ID read
 * from LibraryUtils.cleverTapAPI, and it is filled before the tracker check. Only CLEVERTAP gets a
 * named event, while other trackers reach logEvent with an empty name. Failures are reported
 * through Timber.e and returned in the Result.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.event

import com.zalnelin.bluebird.utils.constant.type.CustomMarketingWebviewEvent
import com.zalnelin.bluebird.utils.constant.type.CustomMarketingWebviewParam
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams

import timber.log.Timber

fun TrackingEventHelper.marketingCustomShareClickedEvent(trackingType: TrackerTypeEnum, param: TrackingParams) =
    runCatching {
        val trackingMap: HashMap<String, Any?> = hashMapOf(
            GeneralParam.CUSTOMER_ID_GR.param to param.userId.orEmpty(),
            GeneralParam.TIMESTAMP_3_GR.param to param.timestamp,
            CustomMarketingWebviewParam.SESSION_ID_2_CT.param to LibraryUtils.cleverTapAPI?.cleverTapID.orEmpty(),
            CustomMarketingWebviewParam.APP_VERSION_2_CT.param to param.appVersion,
            CustomMarketingWebviewParam.URL_CT.param to param.url.orEmpty(),
            CustomMarketingWebviewParam.LONGITUDE_CT.param to param.longitude,
            CustomMarketingWebviewParam.LATITUDE_CT.param to param.latitude
        )
        var eventName = ""
        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> eventName = CustomMarketingWebviewEvent.SHARE_INSIDE_WEB_CT.eventName
            else -> {}
        }
        logEvent(
            trackingType,
            eventName,
            trackingMap
        )
    }.onFailure { Timber.e(it) }
