package com.zalnelin.bluebird.utils.library.trackingevent

import com.zalnelin.bluebird.utils.constant.type.GeneralEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import java.util.HashMap
import timber.log.Timber

// Street hailing tracking methods. Each method sends one event to CleverTap and ignores
// other tracker types; the result is null when no CleverTap instance is available.
class TrackingEventHelper {

    /**
     * trackingType is matched by exact string equality against each TrackerTypeEnum value, so a
     * value in a different case matches no branch and nothing is sent.
     */
    fun streetHailingScannedView(
            trackingType: String, param: Params
    ): Unit? = try {
        // A new map on every call keeps properties from one event out of the next.
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                // The customer id key is always set: an empty string stands in when getUserId()
                // gives null, so the event never lacks the key.
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                // The pattern separates year, month and day with colons rather than dashes; every
                // method uses the same pattern, so anything reading GR_TIMESTAMP sees one format.
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                // The map goes to pushEvent only after both keys are set, so the event carries the
                // full property set.
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_STREET_HAILING_SCANNED_VIEW.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        // An Exception from building or sending the event is logged and not rethrown, so the
        // caller's screen flow goes on; the result is then Unit, not null.
        Timber.e(e)
    }

    /**
     * Same two properties as streetHailingScannedView; only the event name differs.
     */
    fun streetHailingScannedClicked(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_STREET_HAILING_SCANNED_CLICKED.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Same two properties as streetHailingScannedView; only the event name differs.
     */
    fun streetHailingLearnMoreClick(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_STREET_HAILING_LEARN_MORE.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Sends the first learn-more step event, with customer id and timestamp only.
     */
    fun streetHailingLearMoreStep1Click(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_STREET_HAILING_LEARN_MORE1.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Sends the second learn-more step event, with customer id and timestamp only.
     */
    fun streetHailingLearMoreStep2Click(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_STREET_HAILING_LEARN_MORE2.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Sends the third learn-more step event, with customer id and timestamp only.
     */
    fun streetHailingLearMoreStep3Click(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_STREET_HAILING_LEARN_MORE3.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Sends the successful-scan event, with customer id and timestamp only.
     */
    fun streetHailingSuccessScan(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_SUCCESS_SCAN.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Sends the landing-page event, with customer id and timestamp only.
     */
    fun streetHailingLandingPage(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_LANDING_PAGE.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Sends the failed-scan event, with customer id and timestamp only.
     */
    fun streetHailingFailScan(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_FAILED_SCAN.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Sends the retry-scan event, with customer id and timestamp only.
     */
    fun streetHailingRetryScan(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_RETRY_SCAN.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Sends the already-used event, with customer id and timestamp only.
     */
    fun streetHailingAlreadyUsed(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_ALREADY_USED.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Sends the already-used terms event, with customer id and timestamp only.
     */
    fun streetHailingAlreadyUsedTnc(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_ALREADY_USED_TNC.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * The only method here that reads param: it adds the service type as a third property.
     */
    fun streetHailingSwitchToEZPay(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                // Stored as it comes from param; the map takes nullable values, so a null name is
                // put in as null rather than replaced with an empty string.
                eventProperties[GeneralParam.SERVICE_TYPE_GR.param] = param.serviceTypeName
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_SWITCH_EZPAY.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Unlike the other methods, this event name comes from GeneralEvent.eventName rather than
     * TrackerEventType.value, so renaming one constant set leaves this event unchanged.
     */
    fun streetHailingPushNotifClicked(
            trackingType: String, param: Params
    ): Unit? = try {
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                // The safe call makes the result null when no CleverTap instance is available, as
                // in the other methods.
                LibraryUtils.getCleverTapAPI()?.pushEvent(GeneralEvent.LOYATY_PHASE3_PUSH_NOTIF_CLICKED_CT.eventName,
                        eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

}
