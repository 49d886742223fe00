package com.zalnelin.bluebird.utils.library.trackingevent

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.HomeEvent
import com.zalnelin.bluebird.utils.constant.type.HomeParam
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import timber.log.Timber

// Sends tracking events for promo codes, fleet finding and the home screen menus.
class TrackingEventHelper {


    /**
     * Only Google Analytics sends this event; the AppsFlyer and CleverTap branches do nothing.
     */
    fun promoCodeClickEvent(trackingType: String, param: Params) {
        try {
            // The tracker is matched by its string value. A string matching no branch sends
            // nothing and raises nothing.
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Passes an empty extra map, so only what `param` carries is sent. This is the
                    // only call that gives the fourth argument, true.
                    sendAnalyticsEvent(TrackerEventType.GA_CLICK_PROMO_CODE.value, param, hashMapOf(), true)
                }
            }
        } catch (e: Exception) {
            // Any tracking failure is logged and swallowed, so it never reaches the calling
            // screen.
            Timber.e(e)
        }
    }

    /**
     * Takes the enum rather than its string value. Only Google Analytics sends anything; every
     * other tracker is ignored.
     */
    fun launchSubscriptionEvent(trackingType: TrackerTypeEnum) {
        try {
            val eventName = TrackerEventType.GA_PROMO_SUBSCRIPTION_TAB.value
            val parameter = hashMapOf<String, Any>().apply {
                // A missing user id is sent as an empty string, so the key is always present.
                put(GeneralParam.CUSTOMER_ID_GR.param, getUserId() ?: "")
                // Date parts are joined by colons rather than dashes, so this value does not parse
                // as an ISO 8601 date.
                put(TrackerEventEnum.GR_TIMESTAMP.value, getDate("yyyy:MM:dd HH:mm:ss"))
            }
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    // A fresh Params is built here, so no caller data reaches this event beyond
                    // the two entries above.
                    val gaEvent = Params()
                    sendAnalyticsEvent(eventName, addGoogleAnalyticsEvent(gaEvent, eventName), parameter)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Expression body, so the result is the try's value: null only when the CleverTap client is
     * null, otherwise Unit, including after a caught exception.
     */
    fun findingFleetEvent(trackingType: String, param: Params): Unit? = try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                    // Keys use the CleverTap parameter names (…_CT), apart from the shared
                    // customer id key.
                    params.apply {
                        put(GeneralParam.CUSTOMER_ID_GR.param, getUserId() ?: "")
                        put(OrderParam.ORDER_ID_CT.param, param.getOrderID())
                        put(OrderParam.SERVICE_TYPE_CT.param, param.getServiceTypeName())
                    }
                    LibraryUtils.cleverTapAPI?.pushEvent(TrackerEventType.CT_FINDING_FLEET.value, params)
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {

                }
                else -> {

                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    /**
     * Sends the main home screen event to Google Analytics with the session and user ids.
     */
    fun mainHomeScreenEvent(trackingType: String, param: Params) {
        try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        // A null session or user id becomes an empty string, so both keys are
                        // always present.
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_MAIN_HOME_SCREEN.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Returns null only when the Smartech branch runs with a null client. Every other path,
     * including a caught exception, yields Unit.
     */
    fun homeRideEvent(trackingType: String, param: Params): Unit? = try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_RIDE.value, param, params)
                }
                TrackerTypeEnum.SMARTECH.value -> {
                    // The Smartech ride event carries an empty attribute map. The session and user
                    // ids are added only for Google Analytics.
                    LibraryUtils.smartech?.trackEvent(HomeEvent.HOME_RIDE_SM.eventName, hashMapOf())
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    /**
     * Sends the rent menu event to Google Analytics only.
     */
    fun homeRentEvent(trackingType: String, param: Params) {
        try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_RENT.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Revamped rent menu event. It adds a timestamp and the user's current location to the usual
     * ids.
     */
    fun homeRentRevampEvent(trackingType: String, param: Params) {
        try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                        // Only the revamp rent event adds the timestamp and current location to
                        // the Google Analytics payload.
                        put(GeneralParam.TIMESTAMP_4_GR.param, param.getTimestamp())
                        put(HomeParam.USER_CURRENT_LOCATION_GA.param, param.getCurrentLocation())
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_RENT_REVAMP.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sends the delivery menu event to Google Analytics only.
     */
    fun homeDeliveryEvent(trackingType: String, param: Params) {
        try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_DELIVERY.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sends the shuttle menu event to Google Analytics only.
     */
    fun homeShuttleEvent(trackingType: String, param: Params) {
        try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_SHUTTLE.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sends the EZPay event to Google Analytics or Smartech. It returns null only when the
     * Smartech client is null.
     */
    fun homeEZPayEvent(trackingType: String, param: Params): Unit? = try {
            var params = hashMapOf<String, Any>()
            // Session id is set before dispatch, so both the Google Analytics and the Smartech
            // payloads carry it.
            params[GeneralParam.SESSION_ID_GR.param] = param.getSessionId() ?: ""
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_EZPAY.value, param, params)
                }
                TrackerTypeEnum.SMARTECH.value -> {
                    // Smartech gets the same user id as Google Analytics, but under the BBID key
                    // instead of USER_ID_GR.
                    params.put(GeneralParam.BBID_SM.param, param.getUserId() ?: "")
                    LibraryUtils.smartech?.trackEvent(HomeEvent.HOME_EZPAY_SM.eventName, params)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    /**
     * Sends the loyalty menu event to Google Analytics only.
     */
    fun homeLoyaltyEvent(trackingType: String, param: Params) {
        try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_LOYALTY.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sends the reorder "see all" event to Google Analytics only.
     */
    fun homeReorderSeeAllEvent(trackingType: String, param: Params) {
        try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_REORDER_SEE_ALL.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sends the recent-order reorder event to Google Analytics or Smartech.
     */
    fun homeReorderRecentOrderEvent(trackingType: String, param: Params): Unit? = try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_REORDER_RECENT_ORDER.value, param, params)
                }
                // Unlike homeEZPayEvent, this builds the map inside each branch, so the Smartech
                // payload gets the session id and the user id (under the BBID key).
                TrackerTypeEnum.SMARTECH.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.BBID_SM.param, param.getUserId() ?: "")
                    }
                    LibraryUtils.smartech?.trackEvent(HomeEvent.HOME_REORDER_RECENT_ORDER_SM.eventName, params)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    /**
     * Sends the extend-tip detail event to Google Analytics only.
     */
    fun homeReorderExtendTipDetailEvent(trackingType: String, param: Params) {
        try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.toString(), param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.toString(), param.getUserId() ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_EXTEND_TIP_DETAIL.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sends the extend-tip select event. Google Analytics also gets the order id; Smartech gets
     * the session and BBID only.
     */
    fun homeReorderExtendTipSelectEvent(trackingType: String, param: Params): Unit? = try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.getUserId() ?: "")
                        // The order id is stringified here, while the CleverTap fleet event puts
                        // getOrderID() in as is.
                        put(GeneralParam.ORDER_ID_GR.param, param.getOrderID().toString())
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_EXTEND_TIP_SELECT.value, param, params)
                }
                TrackerTypeEnum.SMARTECH.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.getSessionId() ?: "")
                        put(GeneralParam.BBID_SM.param, param.getUserId() ?: "")
                    }
                    LibraryUtils.smartech?.trackEvent(HomeEvent.HOME_EXTEND_TIP_SELECT_SM.eventName, params)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
}
