package com.zalnelin.bluebird.utils.library.trackingevent

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import timber.log.Timber

/**
 * Sends analytics events to each tracking provider. Every method catches and logs its own
 * exceptions, so a tracking failure never reaches the caller.
 */
class TrackingEventHelper {
    /* Manual tracker */

    // Copies the params with the event name set and a Google Analytics event built from that name.
    fun addGoogleAnalyticsEvent(params: Params, eventName: String): Params {
        return params.copy(
            eventName = eventName,
            googleAnalyticsEvent = GoogleAnalyticsEvent(eventName, eventName, eventName)
        )
    }

    /* Skip tracker */

    fun trackSBSSkipSubmitted(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val value = TrackerEventType.GA_SKIP_SUBMITTED.value
            // The map is typed HashMap<String, Any>, so absenceDate must be a non-null value for
            // this to compile.
            val map: HashMap<String, Any> = hashMapOf(TrackerEventEnum.GA_ABSENCE_DATE.value to param.absenceDate)
            // Only the Google Analytics type sends anything here. Every other TrackerTypeEnum
            // value is ignored, though the map above is still built for it.
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> sendAnalyticsEvent(value, addGoogleAnalyticsEvent(param, value), map)
                else -> {}
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, so a failed event is dropped without being
            // retried.
            Timber.e(e)
        }
    }

    fun trackSBSDateClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val value = TrackerEventType.GA_DETAIL_DATE.value
            val map: HashMap<String, Any> = hashMapOf(TrackerEventEnum.GA_ABSENCE_DATE.value to param.absenceDate)
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> sendAnalyticsEvent(value, addGoogleAnalyticsEvent(param, value), map)
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSCancelSkipClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val value = TrackerEventType.GA_CANCEL_SKIP.value
            val map: HashMap<String, Any> = hashMapOf(TrackerEventEnum.GA_ABSENCE_DATE.value to param.absenceDate)
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> sendAnalyticsEvent(value, addGoogleAnalyticsEvent(param, value), map)
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSConfirmationCancelClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val value = TrackerEventType.GA_CONFIRMATION_CANCEL.value
            // Unlike the other skip events, this one reports the manifest status instead of the
            // absence date.
            val map: HashMap<String, Any> = hashMapOf(TrackerEventEnum.GA_MANIFEST_STATUS.value to param.manifestStatus)
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> sendAnalyticsEvent(value, addGoogleAnalyticsEvent(param, value), map)
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The event name comes from the caller, so the same parent and member ID map serves any
     * push-notification event.
     */
    fun trackSBSPushNotifClicked(trackingType: TrackerTypeEnum, event: String, param: Params) {
        try {
            val map: HashMap<String, Any> = hashMapOf(
                TrackerEventEnum.GA_PARENT_ID.value to param.parentId,
                TrackerEventEnum.GA_MEMBER_ID.value to param.memberId
            )
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> sendAnalyticsEvent(event, addGoogleAnalyticsEvent(param, event), map)
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /* Referral */

    fun referralMenuClicked(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
            // Here trackingType is a raw string matched against each enum's value. A string that
            // matches none of them falls to else and sends nothing.
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> Unit
                TrackerTypeEnum.CLEVERTAP.value -> {
                    // When no user ID is available, the customer ID is sent as an empty string,
                    // not left out of the map.
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    // The date part is separated by colons, not dashes. Keep this pattern the same
                    // in every referral and street-hailing event so reports stay consistent.
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    // When LibraryUtils.cleverTapAPI is null, the push is skipped without an error
                    // and the safe call evaluates to null.
                    LibraryUtils.cleverTapAPI?.pushEvent(TrackerEventType.CT_REFERRAL_MENU_CLICKED.value, map)
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    // The caller's params are passed unchanged rather than through
                    // addGoogleAnalyticsEvent, so any event name or Google Analytics event already
                    // set on them is sent as-is.
                    sendAnalyticsEvent(TrackerEventType.GA_REFERRAL_CLICKED.value, param, map)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e(e)
            // The catch branch yields Unit, so a caller cannot tell from the return value whether
            // an exception was logged.
            Unit
        }
    }

    fun referralProgramView(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> Unit
                TrackerTypeEnum.CLEVERTAP.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(TrackerEventType.CT_REFERRAL_PROGRAM_VIEW.value, map)
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    sendAnalyticsEvent(TrackerEventType.GA_REFERRAL_PROGRAM_SCREEN.value, param, map)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    fun referralListClicked(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
            // There is no Google Analytics branch here, so that type falls to else and sends
            // nothing. Only CleverTap records this event.
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> Unit
                TrackerTypeEnum.CLEVERTAP.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(TrackerEventType.CT_REFERRAL_LIST_CLICKED.value, map)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    fun referralListView(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> Unit
                TrackerTypeEnum.CLEVERTAP.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(TrackerEventType.CT_REFERRAL_LIST_VIEW.value, map)
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    sendAnalyticsEvent(TrackerEventType.GA_REFERRAL_HISTORY_USED.value, param, map)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    fun referralCopyClicked(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> Unit
                TrackerTypeEnum.CLEVERTAP.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(TrackerEventType.CT_REFERRAL_COPY_CLICK.value, map)
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    sendAnalyticsEvent(TrackerEventType.GA_REFERRAL_PROGRAM_COPY.value, param, map)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    fun referralShareClicked(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> Unit
                TrackerTypeEnum.CLEVERTAP.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(TrackerEventType.CT_REFERRAL_SHARE_CLICK.value, map)
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    sendAnalyticsEvent(TrackerEventType.GA_REFERRAL_PROGRAM_SHARE.value, param, map)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    fun referralUserByAnotherPushNotif(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                // AppsFlyer and CleverTap are matched only so they do nothing. This when has no
                // else, so any other string also does nothing. Google Analytics is the only
                // provider that sends this event.
                TrackerTypeEnum.APPSFLYER.value, TrackerTypeEnum.CLEVERTAP.value -> {}
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    sendAnalyticsEvent(TrackerEventType.GA_REFERRAL_USED_BY_ANOTHER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun usingReferralPushNotif(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                // As above, Google Analytics is the only provider that sends this event. Every
                // other string is a no-op.
                TrackerTypeEnum.APPSFLYER.value, TrackerTypeEnum.CLEVERTAP.value -> {}
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    sendAnalyticsEvent(TrackerEventType.GA_USING_REFERRAL.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun streetHailingScanAvailableView(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
            // Street-hailing events go to CleverTap only. Google Analytics and any other string
            // fall to else and send nothing.
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> Unit
                TrackerTypeEnum.CLEVERTAP.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(
                        TrackerEventType.CT_LOYATY_PHASE3_STREET_HAILING_AVAILABLE_SCAN_VIEW.value,
                        map
                    )
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    fun streetHailingScanAvailableClicked(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> Unit
                TrackerTypeEnum.CLEVERTAP.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(
                        TrackerEventType.CT_LOYATY_PHASE3_STREET_HAILING_AVAILABLE_SCAN_CLICKED.value,
                        map
                    )
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }
}
