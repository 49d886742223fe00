package com.zalnelin.bluebird.utils.library.trackingevent

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.SubscriptionEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import timber.log.Timber

/**
 * Subscription tracking: builds event maps and sends them to CleverTap,
 * Google Analytics or Smartech, depending on the tracker type.
 */
class TrackingEventHelper constructor() {

    /**
     * GoogleAnalytic Event
     */
    fun subscriptionHistoryDetailClicked() {
        // Any failure while building or sending is logged and swallowed, so tracking never throws
        // into the calling screen. The same applies to every method below.
        try {
            val map = hashMapOf(
                Pair(GeneralParam.CUSTOMER_ID_GR.param, getUserId() ?: ""),
                Pair(TrackerEventEnum.GR_TIMESTAMP.value, getDate("yyyy:MM:dd HH:mm:ss"))
            )

            val event = TrackerEventType.GA_MY_SUBSCRIPTION_HISTORY_DETAIL_CLICKED.value

            val params = addGoogleAnalyticsEvent(Params(), event)

            sendAnalyticsEvent(event, params, map)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * CleverTap & GoogleAnalytic Event (Screen)
     */
    fun subscriptionHistoryViewed() {
        try {
            val map = hashMapOf(
                Pair(GeneralParam.CUSTOMER_ID_GR.param, getUserId() ?: ""),
                Pair(TrackerEventEnum.GR_TIMESTAMP.value, getDate("yyyy:MM:dd HH:mm:ss"))
            )

            // CleverTap is pushed before Google Analytics with the same map. If the CleverTap call
            // throws, the catch skips the GA event too. A null getCleverTapAPI() skips only the
            // CleverTap push.
            TrackerEventType.CT_SUBSCRIPTION_HISTORY_VIEWED.value.let {
                LibraryUtils.getCleverTapAPI()?.pushEvent(it, map)
            }

            val event = TrackerEventType.GA_SUBSCRIPTION_HISTORY_SCREEN.value

            val params = addGoogleAnalyticsEvent(Params(), event)

            sendAnalyticsEvent(event, params, map)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * AppsFlyer (blank), CleverTap, GoogleAnalytic & Smartech Event
     */
    fun subscriptionAvailableClicked(trackingType: TrackerTypeEnum): Unit? = try {
        // Each call sends to exactly one tracker, chosen by trackingType, so reaching all trackers
        // takes one call per type. AppsFlyer and unlisted types send nothing.
        val event = TrackerEventType.CT_SUBSCRIPTION_AVAILABLE_CLICKED.value
        val map = hashMapOf(
            Pair(GeneralParam.CUSTOMER_ID_GR.param, getUserId() ?: ""),
            Pair(TrackerEventEnum.GR_TIMESTAMP.value, getDate("yyyy:MM:dd HH:mm:ss"))
        )

        when (trackingType) {
            TrackerTypeEnum.APPSFLYER -> {
                //appsFlyer not yet implement
            }
            TrackerTypeEnum.CLEVERTAP -> {
                LibraryUtils.getCleverTapAPI()?.pushEvent(event, map)
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                val gaEvent = TrackerEventType.GA_SUBSCRIPTION_AVAILABLE_CLICKED.value
                val params = addGoogleAnalyticsEvent(Params(), gaEvent)

                sendAnalyticsEvent(
                    gaEvent,
                    params,
                    map
                )
            }
            TrackerTypeEnum.SMARTECH -> {
                // Smartech gets its own map keyed by user id instead of the customer-id and
                // timestamp map the other trackers share.
                val mapSmartech = hashMapOf(
                    Pair(GeneralParam.SESSION_ID_GR.param, ""),
                    Pair(GeneralParam.USER_ID_GR.param, getUserId() ?: "")
                )
                // A null getSmartech() drops this event silently with no log.
                LibraryUtils.getSmartech()
                    ?.trackEvent(
                        SubscriptionEvent.SUBSCRIPTION_AVAILABLE_CLICKED_SM.eventName,
                        mapSmartech
                    )
            }
            else -> {
                //doNothing
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * CleverTap & GoogleAnalytic Event (Screen)
     */
    fun subscriptionAvailableViewed(trackingType: TrackerTypeEnum, statusSubs: String?): Unit? = try {
        val event = TrackerEventType.CT_SUBSCRIPTION_AVAILABLE_VIEWED.value
        val map = hashMapOf(
            Pair(GeneralParam.CUSTOMER_ID_GR.param, getUserId() ?: ""),
            Pair(TrackerEventEnum.GR_TIMESTAMP.value, getDate("yyyy:MM:dd HH:mm:ss"))
        )

        // The package id is added only when statusSubs is non-null. It is added before the when,
        // so both CleverTap and GA receive it.
        statusSubs?.let {
            map[TrackerEventEnum.CT_SUBS_PACKAGE_ID.value] = it
        }

        when (trackingType) {
            TrackerTypeEnum.APPSFLYER -> {
                //appsFlyer not yet implement
            }
            TrackerTypeEnum.CLEVERTAP -> {
                LibraryUtils.getCleverTapAPI()?.pushEvent(event, map)
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                val gaEvent = TrackerEventType.GA_SUBSCRIPTION_DETAIL_AVAILABLE_SCREEN.value
                val params = addGoogleAnalyticsEvent(Params(), gaEvent)

                sendAnalyticsEvent(
                    gaEvent,
                    params,
                    map
                )
            }
            else -> {
                //doNothing
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * CleverTap & GoogleAnalytic Event
     */
    fun subscriptionBuy(trackingType: String, param: Params): Unit? = try {
        // trackingType is a raw string compared with each enum's value, so any string matching
        // none of them sends nothing. The map starts empty and only the chosen branch fills it.
        val map = HashMap<String, Any?>()

        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
                //appsFlyer not yet implement
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                // CleverTap records the caller's timestamp, while the GA branch stamps the current
                // time. Two events for one action can therefore carry different times.
                map[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                // Price is stored under the order key for CleverTap but under the GA-specific key
                // below. Renaming one key leaves the other tracker's field unchanged.
                map[OrderParam.SUBS_PRICE_GR.param] = param.subsPrice
                map[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage

                LibraryUtils.getCleverTapAPI()
                    ?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BUY.value, map)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] =
                    getDate("yyyy:MM:dd HH:mm:ss")
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[TrackerEventEnum.GA_SUBS_PRICE.value] = param.subsPrice

                // The caller's Params is passed through unchanged, unlike the screen events, which
                // build a new one with addGoogleAnalyticsEvent.
                sendAnalyticsEvent(
                    TrackerEventType.GA_SUBSCRIPTION_BUY_CLICKED.value,
                    param,
                    map
                )
            }
            else -> {
                //doNothing
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * CleverTap & GoogleAnalytic Event
     */
    fun subscriptionPay(trackingType: String, param: Params): Unit? = try {
        // Same layout as subscriptionBuy: the caller's timestamp for CleverTap, the current time
        // and GA price key for GA. Only the event names differ.
        val map = HashMap<String, Any?>()

        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
                //appsFlyer not yet implement
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[OrderParam.SUBS_PRICE_GR.param] = param.subsPrice
                map[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage

                LibraryUtils.getCleverTapAPI()
                    ?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_PAY.value, map)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] =
                    getDate("yyyy:MM:dd HH:mm:ss")
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[TrackerEventEnum.GA_SUBS_PRICE.value] = param.subsPrice

                sendAnalyticsEvent(
                    TrackerEventType.GA_SUBSCRIPTION_PAY_CLICKED.value,
                    param,
                    map
                )
            }
            else -> {
                //doNothing
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * CleverTap & GoogleAnalytic Event
     */
    fun subscriptionCancelPay(trackingType: String, param: Params): Unit? = try {
        // Same layout as subscriptionBuy, with the cancel-pay event names.
        val map = HashMap<String, Any?>()

        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
                //appsFlyer not yet implement
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[OrderParam.SUBS_PRICE_GR.param] = param.subsPrice
                map[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage

                LibraryUtils.getCleverTapAPI()
                    ?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_CANCEL_PAY.value, map)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] =
                    getDate("yyyy:MM:dd HH:mm:ss")
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[TrackerEventEnum.GA_SUBS_PRICE.value] = param.subsPrice

                sendAnalyticsEvent(
                    TrackerEventType.GA_SUBSCRIPTION_CANCEL_PAY_CLICKED.value,
                    param,
                    map
                )
            }
            else -> {
                //doNothing
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * CleverTap & GoogleAnalytic Event
     */
    fun subscriptionAfterPurchase(trackingType: String, param: Params): Unit? = try {
        // After purchase, the two trackers get different fields. CleverTap gets no price, while GA
        // gets price plus transaction status.
        val map = HashMap<String, Any?>()

        when(trackingType){
            TrackerTypeEnum.APPSFLYER.value -> {
                //appsFlyer not yet implement
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage

                // The CleverTap event here is the billing-page-open name, not a purchase-success
                // name. Dashboards keyed on it depend on this pairing.
                LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BILLING_PAGE_OPEN.value, map)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[TrackerEventEnum.GA_SUBS_PRICE.value] = param.subsPrice
                map[TrackerEventEnum.GA_SUBS_TRANSACTION_STATUS.value] = param.transactionStatus

                sendAnalyticsEvent(TrackerEventType.GA_SUBSCRIPTION_PURCHASE_SUCCESS.value, param, map)
            }
            else -> {
                //doNothing
            }
        }
    } catch (e: Exception){
        Timber.e(e)
    }

    /**
     * CleverTap & GoogleAnalytic Event
     */
    fun subscriptionViewMySubsFromBilling(trackingType: String, param: Params): Unit? = try {
        // Unlike subscriptionAfterPurchase, the CleverTap branch here does include the price,
        // under the order key.
        val map = HashMap<String, Any?>()

        when(trackingType){
            TrackerTypeEnum.APPSFLYER.value -> {
                //appsFlyer not yet implement
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage
                map[OrderParam.SUBS_PRICE_GR.param] = param.subsPrice

                LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BILLING_VIEW_MYSUBS.value, map)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[TrackerEventEnum.GA_SUBS_PRICE.value] = param.subsPrice
                // Transaction status goes only to GA. The CleverTap branch never reads
                // param.transactionStatus.
                map[TrackerEventEnum.GA_SUBS_TRANSACTION_STATUS.value] = param.transactionStatus

                sendAnalyticsEvent(TrackerEventType.GA_SEE_MY_SUBS_FROM_BILLING.value, param, map)
            }
            else -> {
                //doNothing
            }
        }
    } catch (e: Exception){
        Timber.e(e)
    }

}
