package com.zalnelin.bluebird.utils.library.trackingevent

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodValue
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.toHashMap
import com.zalnelin.bluebird.utils.extension.toMap
import com.zalnelin.bluebird.utils.library.LibraryUtils
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

/**
 * Both properties are lateinit and are assigned by the init block through init(), so they are set
 * before any method can run. Reading them before that throws UninitializedPropertyAccessException.
 */
class TrackingEventHelper(context: Context, app: Application) {
    lateinit var app: Application
    lateinit var ctx: Context

    companion object {}

    /**
     * The fields are assigned before LibraryUtils.init, so ctx is already set when the tracker
     * getters are first used.
     */
    init {
        init(context, app)
        LibraryUtils.init(context, app)
    }

    /**
     * Passes null when no user is stored and "" when the user lookup throws, since getUserId
     * returns those.
     */
    fun setCuidAF(): Unit {
        AppsFlyerLib.getInstance().setCustomerUserId(getUserId())
    }

    /**
     * Each payload key and value must be a String or null. Any other type makes the cast throw
     * ClassCastException, and nothing here catches it.
     */
    fun logEvent(trackingType: TrackerTypeEnum, eventName: String, payload: Map<*, *>?) {
        val params = Bundle()
        payload?.entries?.forEach { params.putString(it.key as String?, it.value as String?) }
        // Each tracker getter may return null. In that case the event is dropped with no error.
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER -> {
                LibraryUtils.getAppsflyer()?.logEvent(
                        ctx, eventName, params.toMap()
                )
            }
            TrackerTypeEnum.CLEVERTAP -> {
                LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, params.toMap())
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                LibraryUtils.getFirebaseAnalytics()?.logEvent(eventName, params)
            }
            TrackerTypeEnum.SMARTECH -> {
                LibraryUtils.getSmartech()?.trackEvent(eventName, params.toHashMap())
            }
        }
    }


    fun init(ctx: Context, app: Application) {
        this.ctx = ctx
        this.app = app
    }


    /**
     * Returns null when no user is stored and "" when UserUtil throws. That is why callers add `?:
     * ""` to turn both cases into "".
     */
    fun getUserId(): String? {
        return try {
            val user = UserUtil.getUser()
            user?.userId
        } catch (e: Exception) {
            ""
        }
    }

    fun getUserEmail(): String? {
        return try {
            val user = UserUtil.getUser()
            user?.email
        } catch (e: Exception) {
            ""
        }
    }

    fun getUserPhoneNumber(): String? {
        return try {
            val user = UserUtil.getUser()
            user?.phone
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Formats the current time in the device's default locale and time zone, so output can vary
     * between devices.
     */
    fun getDate(pattern: String = "dd/MM/yyyy HH:mm:ss"): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * Returns "" when parsing fails. LocalDateTime needs time fields, so a date-only pattern such
     * as "dd/MM/yyyy" always fails and gives "".
     */
    fun getYear(dateString: String, pattern: String): String {
        return try {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            LocalDateTime.parse(dateString, formatter).year.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Skips null, empty and whitespace-only values. In those cases an existing entry for the key
     * stays unchanged.
     */
    fun putIfNotBlank(payload: HashMap<String, Any?>, key: String, value: String?) {
        if (value?.isNotBlank() == true) {
            payload[key] = value
        }
    }

    /**
     * A type with no mapping is returned unchanged, so an unknown type still appears in the event.
     */
    fun getPaymentMethodType(type: String): String? {
        return when (type) {
            PaymentMethodEnum.CASH.type -> {
                PaymentMethodValue.CASH.value
            }
            PaymentMethodEnum.DANA.type -> {
                PaymentMethodValue.DANA.value
            }
            PaymentMethodEnum.SHOPEE_PAY.type -> {
                PaymentMethodValue.SHOPEEPAY.value
            }
            PaymentMethodEnum.LINK_AJA.type -> {
                PaymentMethodValue.LINKAJA.value
            }
            PaymentMethodEnum.CC.type -> {
                PaymentMethodValue.CREDIT_CARD.value
            }
            PaymentMethodEnum.ECV.type -> {
                PaymentMethodValue.ECV.value
            }
            PaymentMethodEnum.GOPAY.type -> {
                PaymentMethodValue.GOPAY.value
            }
            PaymentMethodEnum.ISAKU.type -> {
                PaymentMethodValue.ISAKU.value
            }
            PaymentMethodEnum.TRIP_VOUCHER.type -> {
                PaymentMethodValue.TRIPVOUCHER.value
            }
            else -> {
                type
            }
        }
    }

    // Returns null when the CleverTap instance is unavailable
    fun registrationSubmitEvent(trackingType: String, param: Params): Unit? {
        // Any exception is logged and Unit is returned, so a non-null result does not confirm the
        // event was sent.
        try {
            val payload = hashMapOf<String, Any?>()
            // Only the AppsFlyer and CleverTap tracker values send anything. Any other value
            // returns Unit without logging.
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
                payload[TrackerEventEnum.AF_REGISTRATION_METHOD.value] =
                        param.registrationMethod
                payload[TrackerEventEnum.AF_COUNTRY_CODE.value] = param.countryCode

                // This uses the AppsFlyer singleton directly, not the LibraryUtils getter, so it
                // never skips on a null instance.
                AppsFlyerLib.getInstance().logEvent(ctx, TrackerEventType.AF_REGISTRATION_SUBMITTED.value, payload)
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                payload[TrackerEventEnum.CT_CUSTOMER_NAME.value] =
                        param.customerName
                // This reuses a GeneralParam key while the other two keys come from
                // TrackerEventEnum. Changing the key renames the field in CleverTap.
                payload[GeneralParam.CUSTOMER_EMAIL_GR.param] =
                        param.customerEmail
                payload[TrackerEventEnum.CT_CUSTOMER_PHONE_NUMBER.value] =
                        param.customerPhoneNumber

                return LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_REGISTRATION_SUBMIT.value, payload)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    fun loginSuccessEvent(trackingType: String, param: Params) {
        // Every event method catches and logs exceptions here, so a tracker failure never reaches
        // the calling screen.
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                // customerEmail is stored as-is and may be null. The user id defaults to ""
                // instead.
                payload[GeneralParam.CUSTOMER_EMAIL_GR.param] =
                        param.customerEmail
                payload[GeneralParam.CUSTOMER_ID_GR.param] =
                        getUserId() ?: ""

                sendAnalyticsEvent(TrackerEventType.GA_LOGIN_FACEBOOK.value, param, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun loginClickedEvent(trackingType: String, param: Params) {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                payload[GeneralParam.RESPONSE_CODE_GA.param] =
                        param.responseCode ?: ""

                sendAnalyticsEvent(TrackerEventType.GA_LOGIN_PASSWORD_SUBMIT.value, param, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun phoneNumberPageEvent(trackingType: String, param: Params) {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                payload[GeneralParam.CUSTOMER_EMAIL_GR.param] = param.customerEmail

                payload[GeneralParam.RESPONSE_CODE_GA.param] = param.responseCode ?: ""

                payload[TrackerEventEnum.GA_CUSTOMER_SERVICE.value] = param.customerService ?: ""

                payload[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = param.customerPhoneNumber ?: ""

                sendAnalyticsEvent(TrackerEventType.GA_INPUT_NUMBER_SCREEN.value, param, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun forgotPasswordEmailPageEvent(trackingType: String, param: Params) {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                payload[TrackerEventEnum.GA_EMAIL.value] = param.customerEmail

                payload[GeneralParam.RESPONSE_CODE_GA.param] = param.responseCode ?: ""

                sendAnalyticsEvent(TrackerEventType.GA_FORGOT_PASSWORD_EMAIL_SCREEN.value, param, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun launchHomeScreen2(trackingType: String, param: Params) {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                // The rating is added only when it is not exactly 0f.
                if (!param.driverRating.equals(0f)) {
                    payload[TrackerEventEnum.GA_EZPAY_DRIVER_RATE.value] = param.driverRating.toString()
                }

                // The tip is omitted when it is null or zero.
                if (!(param.tipDriver.isNullOrZero())) {
                    payload[TrackerEventEnum.GA_EZPAY_TIP_VALUE.value] = param.tipDriver.toString()
                }

                sendAnalyticsEvent(TrackerEventType.GA_LAUNCH_HOME_SCREEN2.value, param, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Returns null when the CleverTap instance is unavailable
    fun launchLoyaltyPage(trackingType: String, param: Params): Unit? {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                // This has no effect on the GOOGLEANALYTICS path, which sends nothing.
                payload[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_LAUNCH_LOYALTY_PAGE_OPEN.value, payload)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    // Returns null when the Smartech instance is unavailable
    fun launchPromoScreen(trackingType: String, param: Params): Unit? {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                sendAnalyticsEvent(TrackerEventType.GA_CLICK_PROMO_NAVBAR.value, param, payload, true)
            } else if (trackingType == TrackerTypeEnum.SMARTECH.value) {
                // Missing session and user ids are sent as "" so the keys are always present in
                // the Smartech event.
                payload[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                payload[GeneralParam.BBID_SM.param] = param.userId ?: ""

                return LibraryUtils.getSmartech()?.trackEvent(TrackerEventType.NEW_OPEN_PROMO_LIST_TAP_SM.value, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    // Returns null when the Smartech instance is unavailable
    fun launchAccountScreen(trackingType: String, param: Params): Unit? {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
            } else if (trackingType == TrackerTypeEnum.SMARTECH.value) {
                payload[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                payload[GeneralParam.BBID_SM.param] = param.userId ?: ""

                return LibraryUtils.getSmartech()?.trackEvent(TrackerEventType.ACCOUNT_TAP_SM.value, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    fun cardReorderClickedEvent(trackingType: String, param: Params) {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                payload[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                payload[TrackerEventEnum.GA_LAST_ORDER_ID.value] = param.lastOrderId ?: ""
                payload[OrderParam.SERVICE_TYPE_ID_GA.param] = param.serviceTypeId ?: ""
                // Pickup and drop-off names are not defaulted, so they may be stored as null.
                payload[TrackerEventEnum.GA_LAST_ORDER_PICKUP_ADDRESS.value] = param.pickUpLocationName
                payload[TrackerEventEnum.GA_LAST_ORDER_DROPOFF_ADDRESS.value] = param.dropOffLocationName

                sendAnalyticsEvent(TrackerEventType.GA_REORDER_CLICK.value, param, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
