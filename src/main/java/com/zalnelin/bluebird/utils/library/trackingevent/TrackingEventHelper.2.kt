package com.zalnelin.bluebird.utils.library.trackingevent

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import timber.log.Timber
import java.util.HashMap

/**
 * Sends app events to AppsFlyer, CleverTap, Google Analytics or Smartech. Each method takes one
 * trackingType and runs only that provider's branch. A string that matches no TrackerTypeEnum
 * value sends nothing. Every method catches any Exception and only logs it through Timber, so a
 * tracking failure never reaches the caller.
 */
class TrackingEventHelper {

    /**
     * Must be assigned before any AppsFlyer branch runs. If it is not, reading it throws
     * UninitializedPropertyAccessException. The surrounding catch logs that and the event is
     * dropped without any other sign.
     */
    lateinit var ctx: Context

    fun launchSplashScreen(trackingType: String) {
        try {
            val eventValue = HashMap<String, Any?>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                    // A null user id is stored as "" in the event map, but setCustomerUserId on
                    // the next line receives the raw getUserId() value.
                    eventValue[GeneralParam.CUSTOMER_ID_AF.param] = getUserId() ?: ""
                    // Set before logEvent so the event is logged with the current customer user
                    // id.
                    AppsFlyerLib.getInstance().setCustomerUserId(getUserId())
                    AppsFlyerLib.getInstance().logEvent(ctx, TrackerEventType.AF_LAND_STARTER_SCREEN.value, eventValue)
                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                }
                TrackerTypeEnum.SMARTECH.value -> {
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun launchOnBoardingScreen(trackingType: String, param: Params) {
        try {
            val eventValue = HashMap<String, Any?>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // Values taken from Params may be null and are stored as-is. Only fields with
                    // an explicit ?: "" are replaced by an empty string.
                    eventValue[TrackerEventEnum.GR_LANGUAGE.value] = param.language
                    eventValue[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    eventValue[TrackerEventEnum.GA_LOGIN_TYPE.value] = param.loginType ?: ""
                    sendAnalyticsEvent(TrackerEventType.GA_LAUNCH_ONBOARDING_SCREEN.value, param, eventValue)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Returns null when the Smartech instance is not available
    fun onboardingClickScreen(trackingType: String, param: Params): Unit? = try {
        val eventValue = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                sendAnalyticsEvent(TrackerEventType.GA_ONBOARDING_CLICK_SUBMIT.value, param, eventValue)
            }
            TrackerTypeEnum.SMARTECH.value -> {
                eventValue[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                // When LibraryUtils.smartech is null, the safe call skips tracking and nothing is
                // sent.
                LibraryUtils.smartech?.trackEvent(TrackerEventType.INPUT_NUMBER_CHANGE_COUNTRY_CODE_SM.value, eventValue)
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    fun otpClickScreen(trackingType: String, param: Params) {
        try {
            val eventValue = HashMap<String, Any?>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    eventValue[GeneralParam.RESPONSE_CODE_GA.param] = param.responseCode ?: ""
                    sendAnalyticsEvent(TrackerEventType.GA_OTP_CLICK_SUBMIT.value, param, eventValue)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun registrationClickScreen(trackingType: String, param: Params) {
        try {
            val eventValue = HashMap<String, Any?>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    eventValue[TrackerEventEnum.GA_NAME.value] = param.customerName
                    eventValue[TrackerEventEnum.GA_EMAIL.value] = param.customerEmail
                    eventValue[GeneralParam.RESPONSE_CODE_GA.param] = param.responseCode ?: ""
                    sendAnalyticsEvent(TrackerEventType.GA_REGISTER_SUBMIT.value, param, eventValue)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Like the other expression-bodied methods, the return type is Unit? because the whole
     * try/catch is the function body.
     */
    fun launchOrderPageScreen(trackingType: String, param: Params): Unit? = try {
        val params = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
                params[GeneralParam.CUSTOMER_ID_AF.param] = getUserId() ?: ""
                AppsFlyerLib.getInstance().setCustomerUserId(getUserId())
                // The AppsFlyer event name is taken from param.category rather than a fixed
                // constant, so the caller picks which event is logged.
                AppsFlyerLib.getInstance().logEvent(ctx, param.category, params)
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                params[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                params[GeneralParam.CATEGORY_GR.param] = param.category
                params[OrderParam.PROMOTION_CODE_CT.param] = param.promotionCode
                // When cleverTapAPI is null, the event is skipped without an error.
                LibraryUtils.cleverTapAPI?.pushEvent(OrderEvent.ORDER_PAGE_OPEN_CT.eventName, params)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                params[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                params[GeneralParam.CATEGORY_GR.param] = param.category
                sendAnalyticsEvent(OrderEvent.LAUNCH_ORDER_SCREEN_GA.eventName, param, params)
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    fun launchAddPromoPageScreen(trackingType: String, param: Params) {
        try {
            val params = HashMap<String, Any?>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params[GeneralParam.USER_ID_GR.param] = getUserId() ?: ""
                    // The event name comes from the caller through param.event, so this one method
                    // serves any event the caller names.
                    sendAnalyticsEvent(param.event, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun launchOrderDetailPageScreen(trackingType: String, param: Params): Unit? = try {
        val params = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                params[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                params[OrderParam.ORDER_ID_CT.param] = param.orderID
                params[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                LibraryUtils.cleverTapAPI?.pushEvent(TrackerEventType.CT_ORDER_DETAIL_PAGE_OPEN.value, params)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
            }
            TrackerTypeEnum.SMARTECH.value -> {
                params[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                params[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                LibraryUtils.smartech?.trackEvent(OrderEvent.ORDERS_DETAIL_LANDING_SM.eventName, params)
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Each provider gets its own key set. Only the AppsFlyer branch sets the customer user id on
     * the SDK before logging.
     */
    fun orderCreatedEvent(trackingType: String, param: Params): Unit? = try {
        val params = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
                params[OrderParam.PRICE_AF.param] = param.price
                params[GeneralParam.SERVICE_TYPE_GR.param] = param.serviceTypeName
                params[GeneralParam.BOOKING_TYPE_GR.param] = param.bookingTypeName
                params[OrderParam.PAYMENT_METHOD_TYPE_AF.param] = param.paymentMethod
                params[OrderParam.ORDER_ID_AF.param] = param.orderID
                params[GeneralParam.CUSTOMER_ID_AF.param] = getUserId() ?: ""
                AppsFlyerLib.getInstance().setCustomerUserId(getUserId())
                AppsFlyerLib.getInstance().logEvent(ctx, OrderEvent.CREATE_ORDER_RIDE_BOOKING_AF.eventName, params)
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                params[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                params[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                params[OrderParam.SERVICE_TYPE_ID_CT.param] = param.serviceTypeId
                params[OrderParam.CAR_TYPE_1_CT.param] = param.carTypeName
                params[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                params[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                // paymentMethod goes through getPaymentMethodType here, while the AppsFlyer branch
                // sends it unchanged.
                params[OrderParam.PAYMENT_METHOD_CT.param] = getPaymentMethodType(param.paymentMethod)
                params[OrderParam.ESTIMATED_FARE_CT.param] = param.estimatedFare
                params[OrderParam.PROMOTION_CODE_CT.param] = param.promotionCode
                params[OrderParam.ORDER_ID_CT.param] = param.orderID
                params[OrderParam.CITY_CT.param] = param.startingCity
                params[GeneralParam.BIN_NUMBER_CT.param] = param.binCode

                LibraryUtils.cleverTapAPI?.pushEvent(OrderEvent.ORDER_CREATED_CT.eventName, params)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                params[GeneralParam.USER_ID_GR.param] = getUserId() ?: ""
                // Google Analytics receives the order id as text, for example 12345L becomes
                // "12345". The AppsFlyer and CleverTap branches store the raw value.
                params[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                sendAnalyticsEvent(OrderEvent.ORDER_CREATED_GA.eventName, param, params)
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    fun orderConfirmationEvent(trackingType: String, param: Params): Unit? = try {
        val params = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                params[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                params[OrderParam.PICK_UP_LOCATION_NAME_CT.param] = param.pickUpLocationName
                params[OrderParam.PICK_UP_LOCATION_LATLONG_CT.param] = param.pickUpLocationLatlong
                params[OrderParam.DROP_OFF_LOCATION_NAME_CT.param] = param.dropOffLocationName
                params[OrderParam.DROP_OFF_LOCATION_LATLONG_CT.param] = param.dropOffLocationLatlong
                params[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                params[OrderParam.SERVICE_TYPE_ID_CT.param] = param.serviceTypeId
                params[OrderParam.CAR_TYPE_1_CT.param] = param.carTypeName
                params[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                params[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                params[OrderParam.ESTIMATED_FARE_CT.param] = param.estimatedFare
                params[OrderParam.CITY_CT.param] = param.startingCity
                params[OrderParam.PAYMENT_METHOD_CT.param] = getPaymentMethodType(param.paymentMethod)
                // paymentMethod, paymentType and category all pass through getPaymentMethodType,
                // so each of the three keys holds its converted value.
                params[OrderParam.PAYMENT_TYPE_CT.param] = getPaymentMethodType(param.paymentType)
                params[OrderParam.PAYMENT_CATEGORY_CT.param] = getPaymentMethodType(param.category)

                LibraryUtils.cleverTapAPI?.pushEvent(OrderEvent.ORDER_CONFIRMATION_SCREEN_CT.eventName, params)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    fun buttonOrderCancelClickedEvent(trackingType: String, param: Params): Unit? = try {
        val params = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                params[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                params[OrderParam.SERVICE_TYPE_CT.param] = param.serviceTypeName
                params[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                params[OrderParam.FARE_TYPE_CT.param] = param.fareTypeName
                params[OrderParam.PAYMENT_METHOD_CT.param] = getPaymentMethodType(param.paymentMethod)
                params[OrderParam.ESTIMATED_FARE_CT.param] = param.estimatedFare
                // An orderID of 0 leaves the order id key out of the event entirely instead of
                // sending 0.
                if(param.orderID != 0L)
                    params[OrderParam.ORDER_ID_CT.param] = param.orderID
                // In this event, param.category is sent under the status key rather than a
                // category key.
                params[GeneralParam.STATUS_GR.param] = param.category

                LibraryUtils.cleverTapAPI?.pushEvent(OrderEvent.BUTTON_ORDER_CANCEL_CLICKED_CT.eventName, params)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

}
