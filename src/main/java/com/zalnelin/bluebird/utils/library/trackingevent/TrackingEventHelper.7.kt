package com.zalnelin.bluebird.utils.library.trackingevent

import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.PromoDetailEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import timber.log.Timber

// Subscription and promo tracking handlers, which push events to CleverTap and
// Google Analytics depending on the tracking type.
class TrackingEventHelper {

    // Returns null when the CleverTap instance is unavailable for a CleverTap event.
    fun subscriptionCloseBilling(trackingType: String, param: Params): Unit? {

        // The map is built fresh per call and only filled inside the branch that sends it. Values
        // are Any?, so a null from a getter is stored under its key rather than dropped.
        try {
            val data = HashMap<String, Any?>()

            // trackingType is matched by string equality against the enum values. A value that
            // matches none of them sends no event and still returns Unit.
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                // A null user id becomes an empty string, so the customer key is always present in
                // the payload.
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.getTimestamp()
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.getPaymentMethod()
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.getSubsPackage()

                // Returns the pushEvent result directly, so the caller gets null only when
                // getCleverTapAPI() yields null. Every other path, including a caught exception,
                // ends in Unit.
                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BILLING_CLOSE.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (e: Exception) {
            // Any failure while building or pushing the event is logged and swallowed, so tracking
            // never throws into the caller. The method then falls through to return Unit.
            Timber.e(e)
        }
        // Reached for the AppsFlyer and Google Analytics branches and for any unmatched
        // trackingType. None of these sends anything here.
        return Unit

    }

    fun subscriptionBannerRide(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.getTimestamp()
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.getServiceTypeName()

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BANNER_RIDE.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                // Google Analytics gets a freshly formatted time in the "yyyy:MM:dd HH:mm:ss"
                // pattern, with colons between the date parts as well. The CleverTap branch
                // instead takes param.getTimestamp().
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.getServiceTypeName()

                sendAnalyticsEvent(TrackerEventType.GA_SUBSCRIPTION_BANNER_RIDE.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit

    }

    fun subscriptionBannerEzPay(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.getTimestamp()
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.getServiceTypeName()

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BANNER_EZPAY.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.getServiceTypeName()

                sendAnalyticsEvent(TrackerEventType.GA_SUBSCRIPTION_BANNER_EZPAY.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit

    }

    fun subscriptionRideOrder(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.getTimestamp()
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.getServiceTypeName()
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.getPaymentMethod()
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.getSubsPackage()
                data[OrderParam.SUBS_PRICE_GR.param] = param.getSubsPrice()

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_RIDE_ORDER.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                // Unlike the banner events, this Google Analytics payload reuses
                // param.getTimestamp() rather than a formatted current date.
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.getTimestamp()
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.getPaymentMethod()
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.getSubsPackage()
                data[OrderParam.SUBS_PRICE_GR.param] = param.getSubsPrice()

                sendAnalyticsEvent(TrackerEventType.GA_RIDE_ORDER_WITH_SUBS.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit

    }

    fun subscriptionEzPayOrder(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.getTimestamp()
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.getPaymentMethod()
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.getSubsPackage()

                // The taxi number key is added only when a value exists, so the payload omits it
                // instead of carrying a null.
                val taxiNumber = param.getTaxiNumber()
                if (taxiNumber != null)
                    data[TrackerEventEnum.CT_TAXI_NUMB.value] = taxiNumber

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_EZPAY_ORDER.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.getTimestamp()
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.getPaymentMethod()
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.getSubsPackage()

                // Same rule as the CleverTap branch: the taxi number key is absent when there is
                // no value.
                val taxiNumber = param.getTaxiNumber()
                if (taxiNumber != null)
                    data[TrackerEventEnum.CT_TAXI_NUMB.value] = taxiNumber

                sendAnalyticsEvent(TrackerEventType.GA_EZPAY_ORDER_WITH_SUBS.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit

    }

    /**
     * Returns plain Unit. Only the Google Analytics branch sends an event, so CleverTap and
     * AppsFlyer calls do nothing.
     */
    fun fieldPromoClicked(trackingType: String, param: Params) {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {

            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                // Uses the same colon-separated date pattern as the other Google Analytics promo
                // and banner events.
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.getServiceTypeName()

                sendAnalyticsEvent(TrackerEventType.GA_INPUT_PROMO_CODE.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    fun changingSubs2PromoYes(trackingType: String, param: Params) {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {

            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.getServiceTypeName()

                sendAnalyticsEvent(TrackerEventType.GA_CHANGE_SUBS_2_PROMO_YES.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    fun changingSubs2PromoNo(trackingType: String, param: Params) {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {

            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.getServiceTypeName()

                sendAnalyticsEvent(TrackerEventType.GA_CHANGE_SUBS_2_PROMO_NO.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    fun promoDetailPageOpenEvent(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                // The campaign id key is filled from param.getUnitId().
                data[TrackerEventEnum.CT_CAMPAIGN_ID.value] = param.getUnitId()
                data[GeneralParam.TYPE_GR.param] = param.getCategory()
                data[OrderParam.CAR_TYPE_1_CT.param] = param.getCarTypeName()
                data[OrderParam.BOOKING_TYPE_CT.param] = param.getBookingTypeName()
                data[OrderParam.SERVICE_TYPE_ID_CT.param] = param.getServiceTypeId()

                // The event name comes from PromoDetailEvent rather than TrackerEventType, unlike
                // the other CleverTap events in this class.
                return LibraryUtils.getCleverTapAPI()?.pushEvent(PromoDetailEvent.PROMO_WITH_CODE_CT.eventName, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                // data is still empty on this path, so only param and the trailing true flag
                // accompany the event.
                sendAnalyticsEvent(TrackerEventType.GA_LAUNCH_PROMO_DETAILS.value, param, data, true)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }
}
