package com.zalnelin.bluebird.utils.library.trackingevent

import com.google.android.gms.analytics.HitBuilders
import com.zalnelin.bluebird.utils.constant.type.CustomMarketingWebviewEvent
import com.zalnelin.bluebird.utils.constant.type.CustomMarketingWebviewParam
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeCustomDimensionKey.INDEX
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeCustomDimensionKey.VALUE
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import com.zalnelin.bluebird.utils.library.trackingevent.datacollector.DataCollector
import timber.log.Timber

class TrackingEventHelper {

    /**
     * ===============================================
     *        MARKETING WEBVIEW - TRIGGER THE WEBVIEW
     * ===============================================
     *
     * Triggers when the webview is being triggered.
     *
     * @param trackingType CleverTap / Tune / etc
     */
    fun triggerCustomMarketingWebviewEvent(trackingType: TrackerTypeEnum, param: TrackingParams) : Result<Unit> = kotlin.runCatching {
        val map = hashMapOf<String, Any>().apply {
            put(
                GeneralParam.CUSTOMER_ID_GR.param,
                param.userId ?: ""
            )
            put(
                GeneralParam.TIMESTAMP_3_GR.param,
                param.timestamp
            )
            // When no CleverTap instance is set, the session id goes out as an empty string
            // instead of the entry being left out.
            put(
                CustomMarketingWebviewParam.SESSION_ID_CT.param,
                LibraryUtils.cleverTapAPI?.cleverTapID ?: ""
            )
            put(
                CustomMarketingWebviewParam.APP_VERSION_CT.param,
                param.appVersion
            )
            // Only the first character is upper-cased and the rest is kept, so "male" becomes
            // "Male" and "mALE" becomes "MALE". An empty gender stays empty.
            put(
                CustomMarketingWebviewParam.GENDER_CT.param,
                param.gender.replaceFirstChar { it.uppercase() }
            )
            put(
                CustomMarketingWebviewParam.LONGITUDE_CT.param,
                param.longitude
            )
            put(
                CustomMarketingWebviewParam.LATITUDE_CT.param,
                param.latitude
            )
        }

        // Only CLEVERTAP gets an event name. For any other tracking type the name stays empty and
        // logEvent still receives it together with the map.
        var eventName = ""

        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                eventName = CustomMarketingWebviewEvent.TRIGGER_CAMPAIGN_CT.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, map)
    }.onFailure {
        // The failure is logged here and is still returned to the caller inside the Result, so
        // callers can tell that nothing was sent.
        Timber.e(it)
    }
    /**
     * =================================================
     *        MARKETING WEBVIEW - INTERACTED WITH WEBVIEW
     * =================================================
     *
     * Triggers when the webview is being clicked/interacted with.
     *
     * @param trackingType CleverTap / Tune / etc
     */
    fun customMarketingWebviewClickedEvent(trackingType: TrackerTypeEnum, param: TrackingParams) : Result<Unit> = kotlin.runCatching {
        val map = hashMapOf<String, Any>().apply {
            put(
                GeneralParam.CUSTOMER_ID_GR.param,
                param.userId ?: ""
            )
            put(
                GeneralParam.TIMESTAMP_3_GR.param,
                param.timestamp
            )
            put(
                CustomMarketingWebviewParam.SESSION_ID_CT.param,
                LibraryUtils.cleverTapAPI?.cleverTapID ?: ""
            )
            put(
                CustomMarketingWebviewParam.APP_VERSION_CT.param,
                param.appVersion
            )
            // Only the first character is upper-cased, so "female" becomes "Female". An empty
            // gender stays empty.
            put(
                CustomMarketingWebviewParam.GENDER_CT.param,
                param.gender.replaceFirstChar { it.uppercase() }
            )
            put(
                CustomMarketingWebviewParam.LONGITUDE_CT.param,
                param.longitude
            )
            put(
                CustomMarketingWebviewParam.LATITUDE_CT.param,
                param.latitude
            )
        }

        // Only CLEVERTAP gets an event name. For any other tracking type the name stays empty and
        // logEvent still receives it.
        var eventName = ""

        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                eventName = CustomMarketingWebviewEvent.CLICK_WIDGET_CT.eventName
            }
            else -> {}
        }

        logEvent(trackingType, eventName, map)
    }.onFailure {
        Timber.e(it)
    }
    /**
     * ============================
     *        BLUEBIRD ESTIMATION ARGO
     * ============================
     *
     * Sends the estimated fare range to Google Analytics.
     *
     * @param param session data and estimation values
     * @param trackingType CleverTap / Tune / etc
     */
    fun trackBluebirdEstimationArgo(trackingType: String, param: Params) {
        val eventMap = HashMap<String, String>()
        try {
            // The string is matched against the enum values. APPSFLYER, CLEVERTAP and any string
            // that matches nothing send no event.
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // log event for ga
                    eventMap[GeneralParam.SESSION_ID_GR.param] =
                        param.sessionId ?: ""
                    // This is the helper's own userId, not a field of param. A null userId goes
                    // out as an empty string.
                    eventMap[GeneralParam.USER_ID_GR.param] =
                        userId ?: ""
                    // The estimates are sent as text, so an estMin of 25000 is sent as "25000".
                    eventMap[OrderParam.EST_MIN_GA.param] = "${param.estMin}"
                    eventMap[OrderParam.EST_MAX_GA.param] = "${param.estMax}"
                    // Nothing is sent when param carries no googleAnalyticsEvent or when no data
                    // collector is set.
                    sendAnalyticsEvent(
                        TrackerEventType.GA_BLUEBIRD_ESTIMATION.value, param, eventMap
                    )
                }
            }
        } catch (e: Exception) {
            // Errors are only logged. The caller gets no sign that the event was dropped.
            Timber.e(e)
        }
    }
    /**
     * ============================
     *        BLUEBIRD VAN ESTIMATION ARGO
     * ============================
     *
     * Sends the estimated fare range to Google Analytics.
     *
     * @param param session data and estimation values
     * @param trackingType CleverTap / Tune / etc
     */
    fun trackBluebirdVanEstimationArgo(trackingType: String, param: Params) {
        val eventMap = HashMap<String, String>()
        try {
            // The string is matched against the enum values. Only GOOGLEANALYTICS sends an event.
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // log event for ga
                    eventMap[GeneralParam.SESSION_ID_GR.param] =
                        param.sessionId ?: ""
                    eventMap[GeneralParam.USER_ID_GR.param] =
                        userId ?: ""
                    eventMap[OrderParam.EST_MIN_GA.param] = "${param.estMin}"
                    eventMap[OrderParam.EST_MAX_GA.param] = "${param.estMax}"
                    sendAnalyticsEvent(
                        TrackerEventType.GA_BLUEBIRD_VAN_ESTIMATION.value, param, eventMap
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    /**
     * ============================
     *        SILVERBIRD VAN ESTIMATION
     * ============================
     *
     * Sends the estimated fare range to Google Analytics.
     *
     * @param param session data and estimation values
     * @param trackingType CleverTap / Tune / etc
     */
    fun trackSilverbirdVanEstimationArgo(trackingType: String, param: Params) {
        val eventMap = HashMap<String, String>()
        try {
            // The string is matched against the enum values. Only GOOGLEANALYTICS sends an event.
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // log event for ga
                    eventMap[GeneralParam.SESSION_ID_GR.param] =
                        param.sessionId ?: ""
                    eventMap[GeneralParam.USER_ID_GR.param] =
                        userId ?: ""
                    eventMap[OrderParam.EST_MIN_GA.param] = "${param.estMin}"
                    eventMap[OrderParam.EST_MAX_GA.param] = "${param.estMax}"
                    sendAnalyticsEvent(
                        TrackerEventType.GA_SILVERBIRD_ESTIMATION.value, param, eventMap
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    /**
     * Sends a logout event with no attributes. Any failure is logged and swallowed.
     */
    fun logout(trackingType: TrackerTypeEnum) {
        try {
            val map = hashMapOf<String, Any>()

            var eventName = ""

            // single platform mode determination
            when (trackingType) {
                // Only SMARTECH gets a name. Other tracking types pass an empty name to logEvent.
                TrackerTypeEnum.SMARTECH -> {
                    eventName = "user_logout"
                }
                else -> {}
            }

            logEvent(trackingType, eventName, map)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * ===================
     *        LANGUAGE
     * ===================
     *
     * update app language
     *
     * @param param holds the app language
     * @param trackingType CleverTap / Tune / etc
     *
     */
    fun changeLanguage(trackingType: String, param: Params): Unit? =

        try {

            // The map allows null, so a missing language is pushed to the profile as a null value.
            val map = hashMapOf<String, Any?>().apply {
                put(TrackerEventEnum.GR_LANGUAGE.value, param.language)
            }

            // The returned value is null when no CleverTap instance is set. A caught exception
            // yields Unit.
            LibraryUtils.cleverTapAPI?.pushProfile(map)

        } catch (e: Exception) {
            Timber.e(e)
        }

    //region private method

    fun sendAnalyticsEvent(
        eventName: String, params: Params,
        eventMap: HashMap<String, String>, fetchFirst: Boolean = false
    ) {
        // Both the event and the device data are needed. If either googleAnalyticsEvent or the
        // data collector is null, nothing is sent and no error is raised.
        params.googleAnalyticsEvent?.let { googleAnalyticsEvent ->
            val eventBuilder = HitBuilders.EventBuilder()
            // the hit is built once the device data has been collected
            LibraryUtils.dataCollector?.fetch { trackerData ->
                sendAnalyticsEventLambda(
                    fetchFirst, params, eventMap, eventBuilder, googleAnalyticsEvent, eventName, trackerData
                )
            }
        }

    }

    /**
     * Fills only the device, network and app fields and overwrites whatever they held. Other
     * fields, such as eventName or page, are left as they are.
     */
    fun setDefaultCustomDimensionGA(
            customDimension: CustomDimensionGAParam, trackerData: DataCollector.TrackerData,
    ) {
        customDimension.apply {
            // A null userId is stored as an empty string. getCustomDimensionGA skips empty values,
            // so such a user id is not emitted.
            userId = this@TrackingEventHelper.userId ?: ""
            os = trackerData.device.os
            osVersion = trackerData.device.osVersion
            // The network speed is stored as text because every dimension value is a String.
            speedInternet = "${trackerData.network.networkSpeed}"
            operatorCellular = trackerData.network.operatorName
            brand = trackerData.device.brand
            deviceType = trackerData.device.deviceType
            versionApp = trackerData.app.version
            appLanguage = trackerData.app.language
            // The GPS flag is turned into the literal text "On" or "Off".
            gpsStatus = if (trackerData.gps.gpsEnable) "On" else "Off"
            // The battery percentage is stored as text, so 80 becomes "80".
            bateryCapacity = "${trackerData.device.battery.percentage}"
        }
    }
    //endregion

    //region get custom dimension
    fun getCustomDimensionGA(
        params: CustomDimensionGAParam?
    ): List<HashMap<String, Any>> {
        // A null params yields an empty list.
        val customDimension = arrayListOf<HashMap<String, Any>>()
        if (params != null) {
            // Each dimension map gets an INDEX and a VALUE only when its field is neither null nor
            // empty. Otherwise the map stays empty.
            val dataIndex0 = HashMap<String, Any>()
            if (!params.userId.isNullOrEmpty()) {
                // The numbers 0 to 19 tie each field to a fixed dimension slot. Renumbering one
                // sends that value under another slot.
                dataIndex0[INDEX.value] = 0
                // The assertion relies on the emptiness check just above it.
                dataIndex0[VALUE.value] = params.userId!!
            }
            val dataIndex1 = HashMap<String, Any>()
            if (!params.eventName.isNullOrEmpty()) {
                dataIndex1[INDEX.value] = 1
                dataIndex1[VALUE.value] = params.eventName!!
            }
            val dataIndex2 = HashMap<String, Any>()
            if (!params.landMark.isNullOrEmpty()) {
                dataIndex2[INDEX.value] = 2
                dataIndex2[VALUE.value] = params.landMark!!
            }
            val dataIndex3 = HashMap<String, Any>()
            if (!params.squad.isNullOrEmpty()) {
                dataIndex3[INDEX.value] = 3
                dataIndex3[VALUE.value] = params.squad!!
            }
            val dataIndex4 = HashMap<String, Any>()
            if (!params.applicationId.isNullOrEmpty()) {
                dataIndex4[INDEX.value] = 4
                dataIndex4[VALUE.value] = params.applicationId!!
            }
            val dataIndex5 = HashMap<String, Any>()
            if (!params.page.isNullOrEmpty()) {
                dataIndex5[INDEX.value] = 5
                dataIndex5[VALUE.value] = params.page!!
            }
            val dataIndex6 = HashMap<String, Any>()
            if (!params.previousPage.isNullOrEmpty()) {
                dataIndex6[INDEX.value] = 6
                dataIndex6[VALUE.value] = params.previousPage!!
            }
            val dataIndex7 = HashMap<String, Any>()
            if (!params.speedInternet.isNullOrEmpty()) {
                dataIndex7[INDEX.value] = 7
                dataIndex7[VALUE.value] = params.speedInternet!!
            }
            val dataIndex8 = HashMap<String, Any>()
            if (!params.operatorCellular.isNullOrEmpty()) {
                dataIndex8[INDEX.value] = 8
                dataIndex8[VALUE.value] = params.operatorCellular!!
            }
            val dataIndex9 = HashMap<String, Any>()
            if (!params.os.isNullOrEmpty()) {
                dataIndex9[INDEX.value] = 9
                dataIndex9[VALUE.value] = params.os!!
            }
            val dataIndex10 = HashMap<String, Any>()
            if (!params.osVersion.isNullOrEmpty()) {
                dataIndex10[INDEX.value] = 10
                dataIndex10[VALUE.value] = params.osVersion!!
            }
            val dataIndex11 = HashMap<String, Any>()
            if (!params.brand.isNullOrEmpty()) {
                dataIndex11[INDEX.value] = 11
                dataIndex11[VALUE.value] = params.brand!!
            }
            val dataIndex12 = HashMap<String, Any>()
            if (!params.deviceType.isNullOrEmpty()) {
                dataIndex12[INDEX.value] = 12
                dataIndex12[VALUE.value] = params.deviceType!!
            }
            val dataIndex13 = HashMap<String, Any>()
            if (!params.versionApp.isNullOrEmpty()) {
                dataIndex13[INDEX.value] = 13
                dataIndex13[VALUE.value] = params.versionApp!!
            }
            val dataIndex14 = HashMap<String, Any>()
            if (!params.appLanguage.isNullOrEmpty()) {
                dataIndex14[INDEX.value] = 14
                dataIndex14[VALUE.value] = params.appLanguage!!
            }
            val dataIndex15 = HashMap<String, Any>()
            if (!params.gpsStatus.isNullOrEmpty()) {
                dataIndex15[INDEX.value] = 15
                dataIndex15[VALUE.value] = params.gpsStatus!!
            }
            val dataIndex16 = HashMap<String, Any>()
            if (!params.dateEvent.isNullOrEmpty()) {
                dataIndex16[INDEX.value] = 16
                dataIndex16[VALUE.value] = params.dateEvent!!
            }
            val dataIndex17 = HashMap<String, Any>()
            if (!params.internetService.isNullOrEmpty()) {
                dataIndex17[INDEX.value] = 17
                dataIndex17[VALUE.value] = params.internetService!!
            }
            val dataIndex18 = HashMap<String, Any>()
            // The key keeps the field's spelling, bateryCapacity, which must match the property of
            // the same name.
            if (!params.bateryCapacity.isNullOrEmpty()) {
                dataIndex18[INDEX.value] = 18
                dataIndex18[VALUE.value] = params.bateryCapacity!!
            }
            val dataIndex19 = HashMap<String, Any>()
            if (!params.networkType.isNullOrEmpty()) {
                dataIndex19[INDEX.value] = 19
                dataIndex19[VALUE.value] = params.networkType!!
            }
        }
        return customDimension
    }
    //endregion
}
