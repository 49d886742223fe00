package com.zalnelin.bluebird.utils.library.trackingevent

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.HomeEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import timber.log.Timber

// This file shows one part of TrackingEventHelper: the event handlers that build
// analytics parameter maps for each tracking type and send them to the tracker.
// Members used here but declared in other parts of the class:
//
//   val userId: String?            (from getUserId())
//   val userEmail: String?         (from getUserEmail())
//   val userPhoneNumber: String?   (from getUserPhoneNumber())
//   fun sendAnalyticsEvent(String, Params, HashMap, Boolean)   (the last argument has a default)
//
//   class Params
//     val sessionId
//     val userId
//     val topupMessage
//     val paymentMethod
//     val deviceTime
//     val taxiNumber
//     val passCode
//     val shareLiveTrackingUrl
//     val driverRating: Float
//     val feedback
//     val tipDriver: Double
//     val orderID: Long
class TrackingEventHelper {

    /**
     * Google Analytics event for the reorder recommendation detail. Null session and user ids are
     * sent as empty strings rather than dropped.
     */
    fun homeReorderRecommendationDetailEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            // Only the Google Analytics type sends anything. AppsFlyer, CleverTap and any other
            // value fall through without an event.
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }

                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {
                }

                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                    map[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_RECOMMENDATION_DETAIL.value, param, map)
                }
            }
        } catch (e: Exception) {
            // Any failure while building or sending is logged and swallowed, so tracking never
            // throws into the caller.
            Timber.e(e)
        }
    }

    // Returns null when the Smartech event could not be sent because Smartech is unavailable.
    fun homePaymentMethodEvent(trackingType: String, param: Params): Unit? = try {
        // Session id is put in before branching, so both the Google Analytics and the Smartech
        // events carry it.
        val map = hashMapOf<String, Any?>(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

        // This when is the value of the whole function, so it needs its else branch, which yields
        // a non-null Unit. Matched branches with empty bodies also yield Unit.
        when {
            trackingType == TrackerTypeEnum.APPSFLYER.value -> {
            }

            trackingType == TrackerTypeEnum.CLEVERTAP.value -> {
            }

            trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                map[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                sendAnalyticsEvent(TrackerEventType.GA_HOME_PAYMENT_METHOD.value, param, map)
            }

            trackingType == TrackerTypeEnum.SMARTECH.value -> {
                // Smartech receives the same param.userId under the BBID key, where Google
                // Analytics uses the user id key.
                map[GeneralParam.BBID_SM.param] = param.userId ?: ""
                // When getSmartech() is null, this expression is null and becomes the function's
                // return value.
                LibraryUtils.getSmartech()?.trackEvent(HomeEvent.HOME_PAYMENT_METHOD_SM.eventName, map)
            }

            else -> Unit
        }
    } catch (e: Exception) {
        // Timber.e returns Unit, so a thrown exception also gives Unit. Only the Smartech safe
        // call below can make the result null.
        Timber.e(e)
    }

    fun ezPayWithAlertInsufficientBalanceScreenEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // This is the helper's own userId, not param.userId, which the home events
                    // use.
                    map[GeneralParam.CUSTOMER_ID_GR.param] = userId ?: ""
                    // The top-up message key is left out entirely when the message is null.
                    // Payment method and device time are written without any fallback.
                    param.topupMessage?.let {
                        map[TrackerEventEnum.GA_EZPAY_TOPUP_ALERT.value] = it
                    }
                    map[TrackerEventEnum.GA_PAYMENT_METHOD.value] = param.paymentMethod
                    map[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_WITH_ALERT_INSUFFICIENT_BALANCE.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayTaxiNumberEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Without a taxi number, the event is still sent, just without this key.
                    param.taxiNumber?.let {
                        map[TrackerEventEnum.GA_EZPAY_TAXI_NUMBER.value] = it
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_TAXI_NUMBER_VALID.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayPaymentListEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = userId ?: ""
                    // Kotlin's lowercase() is locale-independent, so this key is identical on
                    // every device locale.
                    map[GeneralParam.TIMESTAMP_1_GR.param.lowercase()] = param.deviceTime
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_PAYMENT_CLICKED.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayPaymentSelectedEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod
                    sendAnalyticsEvent(TrackerEventType.GA_PAYMENT_SELECTED.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayPasscodeFetchEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // With no passcode, only the timestamp goes with the event.
                    param.passCode?.let {
                        map[TrackerEventEnum.GA_EZPAY_PASSCODE.value] = it
                    }
                    map[GeneralParam.TIMESTAMP_1_GR.param.lowercase()] = param.deviceTime
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_PASSCODE.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayPasscodeRefreshEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Refresh stores the passcode under a different key (PASSCODE2) than the fetch
                    // event does.
                    param.passCode?.let {
                        map[TrackerEventEnum.GA_EZPAY_PASSCODE2.value] = it
                    }
                    map[GeneralParam.TIMESTAMP_1_GR.param.lowercase()] = param.deviceTime
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_PASSCODE_REFRESH.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayShareLiveTrackingEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    param.shareLiveTrackingUrl?.let {
                        map[TrackerEventEnum.GA_EZPAY_LIVE_TRACKING_SHARING.value] = it
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_SHARE_LIVE_TRACKING.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayCompleteOrderScreenEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Sent with an empty map, so the event carries only what sendAnalyticsEvent
                    // takes from param.
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_COMPLETE_ORDER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayDriverRatingEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Float.toString always keeps a decimal part, so a rating of 4 is sent as
                    // "4.0".
                    map[TrackerEventEnum.GA_EZPAY_DRIVER_RATE.value] = param.driverRating.toString()
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_RATE_DRIVER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayFeedbackEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[TrackerEventEnum.GA_EZPAY_FEEDBACK_RATE.value] = param.feedback
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_FEEDBACK_RATE.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayTipEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Double.toString gives "5000.0" for 5000, but switches to exponent form from
                    // 10^7 up, so 12000000 becomes "1.2E7".
                    map[TrackerEventEnum.GA_EZPAY_TIP_VALUE.value] = param.tipDriver.toString()
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_TIP_DRIVER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun ezPayCloseCompleteOrderScreenEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Sent with an empty map, so the event carries only what sendAnalyticsEvent
                    // takes from param.
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_CLOSE_COMPLETE_ORDER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Returns null when the Smartech event could not be sent because Smartech is unavailable.
    fun findingDriverCancelEvent(trackingType: String, param: Params): Unit? = try {
        val map = HashMap<String, Any?>()
        when {
            trackingType == TrackerTypeEnum.APPSFLYER.value -> {

            }

            trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

            }

            trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                // Google Analytics gets only the order id, as text, e.g. 12345L becomes "12345".
                // The Smartech branch below sends session and user id instead.
                map[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                sendAnalyticsEvent(TrackerEventType.GA_FINDING_DRIVER.value, param, map)
            }

            trackingType == TrackerTypeEnum.SMARTECH.value -> {
                map[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                map[GeneralParam.BBID_SM.param] = param.userId ?: ""
                // When getSmartech() is null, no event is sent and the null becomes the function's
                // return value.
                LibraryUtils.getSmartech()?.trackEvent(TrackerEventType.FINDING_DRIVER_CANCEL_SM.value, map)
            }

            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    fun rateTipDriverEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {

                }

                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }

                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Missing customer id, email or phone are sent as empty strings, so these keys
                    // are always present.
                    map[GeneralParam.CUSTOMER_ID_GR.param] = userId ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = userEmail ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = userPhoneNumber ?: ""
                    map[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                    // Passes true for the final flag, where the other handlers in this file leave
                    // it at its default.
                    sendAnalyticsEvent(TrackerEventType.GA_RATE_TIP_DRIVER.value, param, map, true)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun orderHistoryDetailEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {

                }

                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }

                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Same customer fields as rateTipDriverEvent, plus the order id as text.
                    map[GeneralParam.CUSTOMER_ID_GR.param] = userId ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = userEmail ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = userPhoneNumber ?: ""
                    map[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                    map[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                    // Passes true for the final flag, like rateTipDriverEvent, unlike the
                    // remaining handlers here.
                    sendAnalyticsEvent(TrackerEventType.GA_ORDER_HISTORY_DETAIL.value, param, map, true)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
