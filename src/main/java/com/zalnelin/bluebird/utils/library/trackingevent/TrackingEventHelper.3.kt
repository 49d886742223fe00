package com.zalnelin.bluebird.utils.library.trackingevent

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.toLatlongParam
import com.zalnelin.bluebird.utils.library.LibraryUtils
import timber.log.Timber

// Sends tracking events to CleverTap, AppsFlyer and Google Analytics for order, payment,
// location and promo actions.
class TrackingEventHelper {

    /**
     * Must be assigned before orderRateDriverEvent runs with the AppsFlyer type, which passes it
     * to logEvent. If it is unset, the read throws UninitializedPropertyAccessException, which is
     * caught and logged, and the AppsFlyer event is dropped.
     */
    lateinit var ctx: Context

    /**
     * Sends the event only to the tracker whose value equals trackingType; any other string sends
     * nothing. It returns null only when the CleverTap branch runs without a CleverTap instance,
     * so null means that event was dropped. Every other path, including a caught exception,
     * returns Unit.
     */
    fun buttonOrderCancelClickedEvent(trackingType: String, param: TrackingParams): Unit? {
        try {
            // The values are nullable because some TrackingParams fields put here may be null. The
            // maps in the other methods take only non-null values.
            val paramMap: HashMap<String, Any?> = HashMap()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                // The CleverTap customer ID comes from getUserId(), not from the params, and is an
                // empty string when there is none.
                paramMap[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                paramMap[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                paramMap[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                paramMap[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                paramMap[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod)
                paramMap[OrderParam.ESTIMATED_FARE_CT.param] = param.estimatedFare
                // The order ID is only sent once one has been assigned
                if (param.orderID != 0L) {
                    paramMap[OrderParam.ORDER_ID_CT.param] = param.orderID
                }
                paramMap[GeneralParam.STATUS_GR.param] = param.category
                evtName = OrderEvent.BUTTON_ORDER_CANCEL_CLICKED_CT.eventName
                // When CleverTap is not initialised, the safe call skips the push and the method
                // returns null instead of throwing.
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                val evtName: String
                paramMap[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                paramMap[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                // Unlike the CleverTap branch, Google Analytics always gets the order ID, as text,
                // so an unassigned ID goes out as "0".
                paramMap[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                paramMap[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
                paramMap[GeneralParam.PRODUCT_TYPE_GR.param] = param.productType ?: ""
                paramMap[OrderParam.CAR_TYPE_GR.param] = param.carTypeName
                paramMap[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod
                paramMap[OrderParam.TOTAL_PRICE_GR.param] = param.price
                evtName = OrderEvent.BUTTON_CANCEL_ORDER_CLICKED.eventName
                // The event params come from a fresh Params() rather than from the param passed
                // in.
                sendAnalyticsEvent(evtName, addGoogleAnalyticsEvent(Params(), evtName), paramMap)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        // Also reached after the Google Analytics branch, an empty branch or an unmatched
        // trackingType, none of which report whether anything was sent.
        return Unit
    }

    /**
     * Only the CleverTap type sends anything here. The AppsFlyer and Google Analytics types return
     * Unit without sending.
     */
    fun orderCancelledEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                paramMap[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                paramMap[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                paramMap[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                paramMap[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod)
                paramMap[OrderParam.ESTIMATED_FARE_CT.param] = param.estimatedFare
                paramMap[OrderParam.ORDER_ID_CT.param] = param.orderID
                paramMap[TrackerEventEnum.CT_CANCELLATION_REASON.value] =
                    param.cancellationReason
                evtName = TrackerEventType.CT_ORDER_CANCELLED.value
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

    fun orderRateDriverEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
                // Rating is not a paid event, so the revenue is fixed at 0.0 in IDR.
                paramMap[TrackerEventEnum.AF_REVENUE.value] = 0.0
                paramMap[TrackerEventEnum.AF_CURRENCY.value] = "IDR"
                paramMap[GeneralParam.SERVICE_TYPE_GR.param] = param.serviceTypeName
                paramMap[GeneralParam.BOOKING_TYPE_GR.param] = param.bookingTypeName
                paramMap[TrackerEventEnum.AF_DRIVER_ID.value] = param.driverID
                // AppsFlyer gets the raw payment method, while the CleverTap branch maps it
                // through getPaymentMethodType.
                paramMap[OrderParam.PAYMENT_METHOD_TYPE_AF.param] = param.paymentMethod
                paramMap[OrderParam.ORDER_ID_AF.param] = param.orderID

                paramMap[GeneralParam.CUSTOMER_ID_AF.param] = param.customerID
                // The start and end times are sent as their string forms.
                paramMap[TrackerEventEnum.AF_EVENT_START.value] = param.eventStart.toString()
                paramMap[TrackerEventEnum.AF_EVENT_END.value] = param.eventEnd.toString()
                paramMap[TrackerEventEnum.AF_STARTING_CITY.value] = param.startingCity
                paramMap[TrackerEventEnum.AF_STARTING_REGION.value] = param.startingRegion
                paramMap[TrackerEventEnum.AF_DESTINATION_CITY.value] = param.destinationCity
                paramMap[TrackerEventEnum.AF_DESTINATION_REGION.value] = param.destinationRegion
                paramMap[TrackerEventEnum.GR_PROMOTION_CODE.value] = param.promotionCode

                // The customer user ID is set before logEvent so that this event carries it.
                AppsFlyerLib.getInstance().setCustomerUserId(param.customerID)
                AppsFlyerLib.getInstance()
                    .logEvent(ctx, TrackerEventType.AF_RATE_AFTER_RIDE_COMPLETED.value, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                paramMap[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                paramMap[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                paramMap[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                paramMap[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod)
                // This uses the final fare, while the cancel events send the estimated fare.
                paramMap[TrackerEventEnum.CT_FINAL_FARE.value] = param.finalFare
                paramMap[OrderParam.ORDER_ID_CT.param] = param.orderID
                evtName = TrackerEventType.CT_ORDER_RATE_DRIVER.value
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

    fun orderRateDriverCompletedEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                paramMap[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                paramMap[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                paramMap[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                paramMap[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod)
                paramMap[TrackerEventEnum.CT_FINAL_FARE.value] = param.finalFare
                paramMap[OrderParam.ORDER_ID_CT.param] = param.orderID
                // This is the only CleverTap event here that carries the driver rating.
                paramMap[TrackerEventEnum.CT_DRIVER_RATING.value] = param.driverRating
                evtName = TrackerEventType.CT_ORDER_RATE_DRIVER_COMPLETED.value
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

    fun dropOffSelectEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[OrderParam.DROP_OFF_LOCATION_NAME_CT.param] = param.dropOffLocationName
                // The latlong key is added only when toLatlongParam() returns non-null. The
                // location name is always sent.
                param.dropOffLocationLatlong.toLatlongParam()?.run {
                    paramMap[OrderParam.DROP_OFF_LOCATION_LATLONG_CT.param] = this
                }
                evtName = TrackerEventType.CT_DROP_OFF_SELECT.value
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

    fun pickUpSelectEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[OrderParam.PICK_UP_LOCATION_NAME_CT.param] = param.pickUpLocationName
                // As with drop-off, the latlong key is left out when the conversion gives null.
                param.pickUpLocationLatlong.toLatlongParam()?.run {
                    paramMap[OrderParam.PICK_UP_LOCATION_LATLONG_CT.param] = this
                }
                evtName = TrackerEventType.CT_PICK_UP_SELECT.value
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

    fun paymentSelectEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod)
                // The BIN code goes out exactly as given, with no formatting.
                paramMap[GeneralParam.BIN_NUMBER_CT.param] = param.binCode
                evtName = OrderEvent.PAYMENT_SELECT_CT.eventName
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

    fun paymentSaveEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod)
                paramMap[GeneralParam.BIN_NUMBER_CT.param] = param.binCode
                evtName = TrackerEventType.CT_PAYMENT_SAVE.value
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

    fun serviceSelectEvent(trackingType: String, param: Params): Unit? {
        try {
            // java.util.HashMap is the same class as the unqualified HashMap used elsewhere here.
            val paramMap: HashMap<String, Any> = java.util.HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                paramMap[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                paramMap[OrderParam.CAR_TYPE_1_CT.param] = param.carTypeName
                paramMap[OrderParam.SERVICE_TYPE_ID_CT.param] = param.serviceTypeId
                evtName = OrderEvent.SERVICE_SELECT_CT.eventName
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

    fun promoPageOpenEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = java.util.HashMap()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                // The promo count is sent as a string, so a count of 3 is sent as "3".
                paramMap[TrackerEventEnum.CT_PROMO_LIST_COUNT.value] = param.promoCount.toString()
                // The campaign ID key is added only when campaignId is non-null.
                param.campaignId?.run {
                    paramMap[TrackerEventEnum.CT_PROMO_CAMPAIGN_ID.value] = this
                }

                // Promo campaign IDs are sent wrapped in braces, e.g. {'a','b','c'}
                if (param.listCampaignId.isNotEmpty()) {
                    paramMap[TrackerEventEnum.CT_PROMO_LIST_CAMPAIGN_ID.value] =
                        "{" + param.listCampaignId.joinToString(",") { "'$it'" } + "}"
                }
                evtName = TrackerEventType.CT_PROMO_PAGE_OPEN.value
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

}
