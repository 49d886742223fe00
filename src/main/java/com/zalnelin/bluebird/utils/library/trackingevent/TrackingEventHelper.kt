/*
 * Sends app analytics events to AppsFlyer, CleverTap, Google Analytics with Firebase, and
 * Smartech. Most public methods take a tracker type and fill a key-value map only in the branch
 * for that tracker. They then either push the map straight to that SDK or hand it to
 * sendAnalyticsEvent, while the edit-profile, subscription-list and referral methods push to
 * CleverTap and Google Analytics in one call. The Google Analytics path is indirect:
 * sendAnalyticsEvent waits for device data from the data collector, then
 * sendAnalyticsEventCallback fills custom dimensions, sets String map values as tracker fields,
 * sends the hit and, for whitelisted names, logs a Firebase event. A CustomDimensionGAParam held
 * on a Params object is shared and filled in place during that callback. Event methods catch
 * failures and log them through Timber, but helpers such as logEvent and sendAnalyticsEvent do not
 * catch on their own.
 */
package com.zalnelin.bluebird.utils.library.trackingevent

import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.analytics.HitBuilders
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.data.user.models.UserGender
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CustomMarketingWebviewEvent
import com.zalnelin.bluebird.utils.constant.type.CustomMarketingWebviewParam
import com.zalnelin.bluebird.utils.constant.type.EditProfileEvent
import com.zalnelin.bluebird.utils.constant.type.EditProfileParam
import com.zalnelin.bluebird.utils.constant.type.EzPointEntryEnum
import com.zalnelin.bluebird.utils.constant.type.GeneralEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsCustomDimension
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.HomeEvent
import com.zalnelin.bluebird.utils.constant.type.HomeParam
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodValue
import com.zalnelin.bluebird.utils.constant.type.PromoDetailEvent
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationEvent
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam
import com.zalnelin.bluebird.utils.constant.type.SubscriptionEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeCustomDimensionKey
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeCustomDimensionKey.INDEX
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeCustomDimensionKey.VALUE
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isDana
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isGoPay
import com.zalnelin.bluebird.utils.extension.isISaku
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.isShopeePay
import com.zalnelin.bluebird.utils.extension.isTCash
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.toHashMap
import com.zalnelin.bluebird.utils.extension.toLatlongParam
import com.zalnelin.bluebird.utils.extension.toMap
import com.zalnelin.bluebird.utils.library.LibraryUtils
import com.zalnelin.bluebird.utils.library.trackingevent.datacollector.DataCollector
import io.evdezo.hanselsdk.Evdezo
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

/**
 * One instance holds the context and application and no per-event state. Each call builds a fresh
 * map, and the only state that outlives a call is the CustomDimensionGAParam that
 * sendAnalyticsEventCallback may store on the Params it received. The init block binds ctx and app
 * before anything else, so every method can be used once construction ends.
 */
class TrackingEventHelper(context: Context, app: Application) {
    /**
     * Set by init during construction. Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, which the init block rules out by binding it first.
     */
    lateinit var app: Application
    /**
     * The context passed to every AppsFlyer logEvent call in this class. Calling init again
     * replaces it, and later AppsFlyer events then use the new context.
     */
    lateinit var ctx: Context

    companion object {
        /**
         * Pattern for the edit-profile timestamps. The date part is joined with colons instead of
         * slashes, giving a four-digit year, then two-digit month and day, then a 24-hour time.
         * Several other methods pass the same pattern as a literal string rather than this
         * constant, so a change here does not reach them.
         */
        private const val FORMAT_EVENT_TIMESTAMP = "yyyy:MM:dd HH:mm:ss"

        // Fills the GA custom dimensions, sends the GA hit and, when whitelisted, the Firebase event.
        fun sendAnalyticsEventCallback(usePredefinedParameter: Boolean,
                                       params: TrackingEventHelper.Params,
                                       trackingEventHelper: TrackingEventHelper,
                                       map: HashMap<*, *>,
                                       trackerEventBuilder: HitBuilders.EventBuilder,
                                       event: GoogleAnalyticsEvent,
                                       eventType: String?,
                                       data: DataCollector.TrackerData) {
            // apply makes the passed helper the receiver, so the unqualified calls below
            // (setDefaultCustomDimensionGA, getCustomDimensionGA, setParameterGA,
            // sendFirebaseEvent) all run on that instance, not on a new one.
            trackingEventHelper.apply {
                // True when the caller passed fetchFirst true to sendAnalyticsEvent. Only then are
                // device, network and app values from the collected TrackerData copied into the
                // custom dimensions. With false, an existing CustomDimensionGAParam is sent with
                // only its userId refreshed, and a missing one means no custom dimensions at all.
                if (usePredefinedParameter) {
                    // A CustomDimensionGAParam the caller already stored is filled in place. Its
                    // val fields, such as event name, page, squad and date, keep what they held,
                    // and only the var device fields are overwritten.
                    params.customDimensionGAParam?.let {
                        setDefaultCustomDimensionGA(it, data)
                    } ?: run {
                        // Built from the Params event and page fields, with fixed squad and
                        // application id strings. The event date is taken from getDate with its
                        // default day/month/year pattern, so it differs from the colon-separated
                        // timestamps used in the event maps.
                        val param = CustomDimensionGAParam(
                                eventName = params.event,
                                squad = "Marketing",
                                applicationId = "mybb",
                                page = params.page,
                                previousPage = params.previousPage,
                                dateEvent = trackingEventHelper.getDate())
                        setDefaultCustomDimensionGA(param, data)
                        // Stored back on params, so passing the same Params object again takes the
                        // reuse branch above, and the dateEvent and page from this first call stay
                        // in place. When the Params came from addGoogleAnalyticsEvent, only that
                        // copy holds the new object and the caller's original stays without one.
                        params.customDimensionGAParam = param
                    }
                }

                // Runs after either branch above, and also when fetchFirst is false but the caller
                // set a CustomDimensionGAParam. The user id is overwritten on every send. With no
                // user it becomes an empty string, and getCustomDimensionGA then leaves out slot
                // 0.
                params.customDimensionGAParam?.let {
                    it.userId = trackingEventHelper.getUserId() ?: ""
                    // Each entry pairs a slot index from 0 to 19 with a non-empty string. For
                    // example, a user id of 42 and squad Marketing with everything else empty
                    // gives two entries, slot 0 and slot 3.
                    val customDimension = getCustomDimensionGA(it)
                    // Inside this lambda, map names one slot entry and shadows the event map
                    // parameter. The casts rely on getCustomDimensionGA storing an Int under INDEX
                    // and a String under VALUE, and orDash is applied to the value before it
                    // reaches the builder.
                    if (customDimension.isNotEmpty()) customDimension.forEach { map ->
                        trackerEventBuilder.setCustomDimension(
                                map[TrackerTypeCustomDimensionKey.INDEX.value] as Int,
                                (map[TrackerTypeCustomDimensionKey.VALUE.value] as String).orDash())
                    }
                }

                // Only entries whose value is a String become tracker fields. Numbers, booleans
                // and nulls in the event map are skipped here and again in sendFirebaseEvent,
                // though they still count toward the map being non-empty below.
                setParameterGA(map)
                // Nothing is sent when LibraryUtils has no Google Analytics tracker. Category,
                // action and label come from the GoogleAnalyticsEvent on params, and the hit value
                // is fixed at 0.
                LibraryUtils.getGoogleAnalytics()?.send(trackerEventBuilder
                        .setCategory(event.category)
                        .setAction(event.action)
                        .setLabel(event.label)
                        .setValue(0)
                        .build())

                // eventType is the event name given to sendAnalyticsEvent. Names from OrderEvent,
                // EditProfileEvent, SubscriptionEvent or the caller reach Firebase only when some
                // TrackerEventType entry has exactly the same value.
                if (trackingEventHelper.whitelistFirebase(eventType)) {
                    // With an empty event map, Firebase gets the six-field subset from
                    // getCustomDimensionFA instead. For example, promoCodeClickEvent passes an
                    // empty map with fetchFirst true, so its Firebase event carries user id,
                    // squad, page, previous page, app language and date. With an empty map and no
                    // stored CustomDimensionGAParam, the bundle is empty.
                    if (map.isNotEmpty()) {
                        sendFirebaseEvent(params,map, trackingEventHelper.getUserId().orEmpty(),eventType.orEmpty())
                    } else {
                        sendFirebaseEvent(params,getCustomDimensionFA(params.customDimensionGAParam),trackingEventHelper.getUserId().orEmpty(),eventType.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Binds ctx and app through init first and only then initialises LibraryUtils with the same
     * context and application. Any method called afterwards finds both properties set.
     */
    init {
        init(context, app)
        LibraryUtils.init(context, app)
    }

    /**
     * Sets the AppsFlyer customer user id from the stored user. This is null when no user is
     * signed in and an empty string when the user lookup throws, and both are passed to AppsFlyer
     * as they are.
     */
    fun setCuidAF(): Unit {
        AppsFlyerLib.getInstance().setCustomerUserId(getUserId())
    }

    /**
     * Generic sender used by viewFleetListEvent, the marketing webview events and logout. Every
     * key and value in treeMapParams must be a String or null, because the casts below throw
     * ClassCastException otherwise. This method does not catch, so the caller's try or runCatching
     * handles the failure.
     */
    fun logEvent(eventTracker: TrackerTypeEnum, eventName: String, treeMapParams: Map<*, *>?) {
        val params = Bundle()
        // A null map gives an empty Bundle, and the event is still sent with no properties. For a
        // duplicate key, the later putString wins, although a Map cannot hold duplicates anyway.
        treeMapParams?.entries?.forEach { params.putString(it.key as String?, it.value as String?) }
        // One branch per tracker, each skipped when LibraryUtils has no instance for it. The
        // Bundle is turned back into a Map for AppsFlyer and CleverTap and into a HashMap for
        // Smartech.
        when (eventTracker) {
            TrackerTypeEnum.APPSFLYER -> {
                LibraryUtils.getAppsflyer()?.logEvent(
                        ctx, eventName, params.toMap()
                )
            }
            TrackerTypeEnum.CLEVERTAP -> {
                LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, params.toMap())
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {
                // The Google Analytics type goes to Firebase Analytics with the Bundle itself. No
                // Google Analytics hit is built on this path, and no custom dimensions apply.
                LibraryUtils.getFirebaseAnalytics()?.logEvent(eventName, params)
            }
            TrackerTypeEnum.SMARTECH -> {
                LibraryUtils.getSmartech()?.trackEvent(eventName, params.toHashMap())
            }
        }
    }


    /**
     * Can be called again to rebind the context and application. Later AppsFlyer calls then use
     * the new ctx, and calls already made are unaffected.
     */
    fun init(ctx: Context, app: Application) {
        this.ctx = ctx
        this.app = app
    }


    /**
     * Reads the current user on every call and caches nothing. Returns null when there is no user
     * and an empty string when UserUtil throws, so callers that need a non-null value add ?: "" or
     * orEmpty.
     */
    fun getUserId(): String? {
        return try {
            val user = UserUtil.getUser()
            user?.userId
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same lookup as getUserId, returning the email. Used with the phone lookup by the rating,
     * tip, order-history and confirmation Google Analytics events.
     */
    fun getUserEmail(): String? {
        return try {
            val user = UserUtil.getUser()
            user?.email
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same lookup as getUserId, returning the phone number. The empty-string result on failure
     * lets the GA maps keep the key present.
     */
    fun getUserPhoneNumber(): String? {
        return try {
            val user = UserUtil.getUser()
            user?.phone
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Formats the current moment in the device's default locale. The default pattern gives
     * day/month/year with a 24-hour time, while event timestamps pass FORMAT_EVENT_TIMESTAMP or
     * the same literal.
     */
    fun getDate(pattern: String = "dd/MM/yyyy HH:mm:ss"): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * Parses a full date-time, so the pattern must include time fields. A date-only pattern such
     * as dd/MM/yyyy cannot produce a LocalDateTime and, like any parse or pattern error, yields an
     * empty string. With dd/MM/yyyy HH:mm:ss the year comes back as its decimal text.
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
     * Used to build the Smartech profile. Null, empty and whitespace-only values leave the key out
     * instead of storing a blank, so a name of two spaces adds nothing, and a key already in the
     * payload keeps its earlier value.
     */
    fun putIfNotBlank(payload: HashMap<String, Any>, key: String, value: String?) {
        if (value?.isNotBlank() == true) {
            payload[key] = value
        }
    }

    /**
     * Maps the app's payment type codes to the labels sent in CleverTap events. Any code not
     * listed, including an empty string, comes back unchanged. Callers that fill maps without null
     * values still add orEmpty to the result.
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
        // Only the AppsFlyer and CleverTap branches send anything. The CleverTap branch returns
        // the push result directly, while AppsFlyer, the empty Google Analytics branch, unknown
        // types and a caught exception all end at return Unit.
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
                payload[TrackerEventEnum.AF_REGISTRATION_METHOD.value] =
                        param.registrationMethod
                payload[TrackerEventEnum.AF_COUNTRY_CODE.value] = param.countryCode

                // Logged through the AppsFlyerLib singleton rather than LibraryUtils, with the
                // registration method and country code taken as given from param.
                AppsFlyerLib.getInstance().logEvent(ctx, TrackerEventType.AF_REGISTRATION_SUBMITTED.value, payload)
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                // Name, email and phone come from param rather than from UserUtil, so this event
                // does not depend on a stored user.
                payload[TrackerEventEnum.CT_CUSTOMER_NAME.value] =
                        param.customerName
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

    /**
     * Only Google Analytics sends anything. The map pairs the email from param with the stored
     * user id, which is empty when no user is found.
     */
    fun loginSuccessEvent(trackingType: String, param: Params) {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                payload[GeneralParam.CUSTOMER_EMAIL_GR.param] =
                        param.customerEmail
                payload[GeneralParam.CUSTOMER_ID_GR.param] =
                        getUserId() ?: ""

                // sendAnalyticsEvent does nothing unless param already carries a
                // googleAnalyticsEvent. Callers of this method and of every other method that
                // passes param on directly must set one, for example through
                // addGoogleAnalyticsEvent.
                sendAnalyticsEvent(TrackerEventType.GA_LOGIN_FACEBOOK.value, param, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only. A null response code is sent as an empty string, so the key is
     * present in every hit.
     */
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

    /**
     * Google Analytics only. The email is sent as given, and a null response code or customer
     * service value falls back to an empty string.
     */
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

    /**
     * Google Analytics only. The email goes under the GA_EMAIL key here, not the customer-email
     * key that the login events use.
     */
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

    /**
     * Google Analytics only. Driver rating and tip are optional entries, and the event goes out
     * even when both are left out.
     */
    fun launchHomeScreen2(trackingType: String, param: Params) {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                // A rating of exactly 0f counts as not given and is left out. Any other value is
                // sent as text, so 4.5f becomes 4.5.
                if (!param.driverRating.equals(0f)) {
                    payload[TrackerEventEnum.GA_EZPAY_DRIVER_RATE.value] = param.driverRating.toString()
                }

                // The tip goes in only when isNullOrZero is false for it, and it is sent as Double
                // text, so a tip of 5000.0 is sent as 5000.0.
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
        // CleverTap only, carrying just the stored user id. Every other tracker type, and a caught
        // exception, ends at return Unit.
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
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
        // Google Analytics sends an empty map with fetchFirst true, so device data fills the
        // custom dimensions. Smartech gets the session id and the caller's user id under BBID_SM,
        // both empty when null.
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                sendAnalyticsEvent(TrackerEventType.GA_CLICK_PROMO_NAVBAR.value, param, payload, true)
            } else if (trackingType == TrackerTypeEnum.SMARTECH.value) {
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
        // Smartech only. The user id comes from param.userId, not from the stored user, so the
        // caller must supply it.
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

    /**
     * Google Analytics only. The user id is read from the stored user, while last order id and
     * service type id come from param. Pickup and drop-off names are sent even when empty.
     */
    fun cardReorderClickedEvent(trackingType: String, param: Params) {
        try {
            val payload = hashMapOf<String, Any?>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                payload[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                payload[TrackerEventEnum.GA_LAST_ORDER_ID.value] = param.lastOrderId ?: ""
                payload[OrderParam.SERVICE_TYPE_ID_GA.param] = param.serviceTypeId ?: ""
                payload[TrackerEventEnum.GA_LAST_ORDER_PICKUP_ADDRESS.value] = param.pickUpLocationName
                payload[TrackerEventEnum.GA_LAST_ORDER_DROPOFF_ADDRESS.value] = param.dropOffLocationName

                sendAnalyticsEvent(TrackerEventType.GA_REORDER_CLICK.value, param, payload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * AppsFlyer only. The customer user id is set on the SDK and also sent as an event value,
     * using two separate lookups of the same stored user. The other tracker types do nothing.
     */
    fun launchSplashScreen(trackingType: String) {
        try {
            val eventValue = HashMap<String, Any?>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                    eventValue[GeneralParam.CUSTOMER_ID_AF.param] = getUserId() ?: ""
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

    /**
     * Google Analytics only. The language is sent as given, and the login type defaults to an
     * empty string.
     */
    fun launchOnBoardingScreen(trackingType: String, param: Params) {
        try {
            val eventValue = HashMap<String, Any?>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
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
        // The map starts empty, so the Google Analytics event carries no values, and Firebase, if
        // the name is whitelisted, gets the custom-dimension subset instead. Smartech adds only
        // the session id.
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
                LibraryUtils.smartech?.trackEvent(TrackerEventType.INPUT_NUMBER_CHANGE_COUNTRY_CODE_SM.value, eventValue)
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Google Analytics only, carrying just the response code, which defaults to an empty string.
     */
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

    /**
     * Google Analytics only. Name and email are sent as given, and a null response code becomes an
     * empty string.
     */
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
     * Each tracker gets its own event. AppsFlyer uses the caller's category string as the event
     * name, CleverTap sends ORDER_PAGE_OPEN_CT with the promotion code, and Google Analytics sends
     * LAUNCH_ORDER_SCREEN_GA without it.
     */
    fun launchOrderPageScreen(trackingType: String, param: Params): Unit? = try {
        val params = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {
                params[GeneralParam.CUSTOMER_ID_AF.param] = getUserId() ?: ""
                // Sets the AppsFlyer customer user id right before logging, passing whatever
                // getUserId returns, including null.
                AppsFlyerLib.getInstance().setCustomerUserId(getUserId())
                AppsFlyerLib.getInstance().logEvent(ctx, param.category, params)
            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                params[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                params[GeneralParam.CATEGORY_GR.param] = param.category
                params[OrderParam.PROMOTION_CODE_CT.param] = param.promotionCode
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

    /**
     * Google Analytics only. The event name is whatever the caller put in param.event, so the
     * hit's name and Firebase whitelisting both depend on that field.
     */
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
                    sendAnalyticsEvent(param.event, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * CleverTap uses the stored user id together with order id and service type. Smartech uses
     * param.userId under USER_ID_GR plus the session id.
     */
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
     * AppsFlyer receives the raw payment method code and the price string. CleverTap receives the
     * mapped payment label and the full order details. Google Analytics gets only user id and
     * order id.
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
                // The customer user id is set right before the event, as in the other AppsFlyer
                // branches that use the stored user.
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
                // Mapped through getPaymentMethodType, so a listed type code becomes its label and
                // any other code is sent unchanged.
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
                // orderID is a Long with default 0, so an order without an id is sent as the text
                // 0.
                params[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                sendAnalyticsEvent(OrderEvent.ORDER_CREATED_GA.eventName, param, params)
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * CleverTap only. Payment method, payment type and category all pass through
     * getPaymentMethodType, and strings it does not list go out unchanged.
     */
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

    /**
     * CleverTap only in this overload, with param.category sent under the status key.
     */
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
                // With the default orderID of 0, the order id key is absent from the CleverTap map
                // entirely rather than sent as 0.
                if(param.orderID != 0L)
                    params[OrderParam.ORDER_ID_CT.param] = param.orderID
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

    /**
     * Overload taking TrackingParams. CleverTap returns its push result. Google Analytics builds a
     * fresh Params through addGoogleAnalyticsEvent, so nothing from the caller reaches the custom
     * dimensions. With fetchFirst false and no stored CustomDimensionGAParam, no custom dimension
     * is set.
     */
    fun buttonOrderCancelClickedEvent(trackingType: String, param: TrackingParams): Unit? {
        try {
            val paramMap: HashMap<String, Any?> = HashMap()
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
                // The order ID is only sent once one has been assigned
                if (param.orderID != 0L) {
                    paramMap[OrderParam.ORDER_ID_CT.param] = param.orderID
                }
                paramMap[GeneralParam.STATUS_GR.param] = param.category
                evtName = OrderEvent.BUTTON_ORDER_CANCEL_CLICKED_CT.eventName
                val cleverTapAPI: CleverTapAPI? = LibraryUtils.cleverTapAPI
                return cleverTapAPI?.pushEvent(evtName, paramMap)
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                val evtName: String
                paramMap[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                paramMap[GeneralParam.CUSTOMER_ID_GR.param] = param.userId ?: ""
                // Google Analytics receives the order id in every case, 0 included, as text,
                // unlike the CleverTap branch above.
                paramMap[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                paramMap[GeneralParam.TIMESTAMP_2_GR.param] = param.timestamp
                paramMap[GeneralParam.PRODUCT_TYPE_GR.param] = param.productType ?: ""
                paramMap[OrderParam.CAR_TYPE_GR.param] = param.carTypeName
                // The raw payment method goes under the GA payment-type key here, while CleverTap
                // gets the label from getPaymentMethodType.
                paramMap[OrderParam.PAYMENT_TYPE_GA.param] = param.paymentMethod
                paramMap[OrderParam.TOTAL_PRICE_GR.param] = param.price
                evtName = OrderEvent.BUTTON_CANCEL_ORDER_CLICKED.eventName
                sendAnalyticsEvent(evtName, addGoogleAnalyticsEvent(Params(), evtName), paramMap)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return Unit
    }

    /**
     * CleverTap only. The map forbids null values, so the payment label goes through orEmpty.
     * Order id and cancellation reason are always included, 0 and empty strings too.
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
                    getPaymentMethodType(param.paymentMethod).orEmpty()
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

    /**
     * AppsFlyer sends a rating-after-ride event with fixed revenue 0.0 in IDR. CleverTap sends the
     * rate-driver event with the final fare. Both fill a map that does not accept null values.
     */
    fun orderRateDriverEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {
                paramMap[TrackerEventEnum.AF_REVENUE.value] = 0.0
                paramMap[TrackerEventEnum.AF_CURRENCY.value] = "IDR"
                paramMap[GeneralParam.SERVICE_TYPE_GR.param] = param.serviceTypeName
                paramMap[GeneralParam.BOOKING_TYPE_GR.param] = param.bookingTypeName
                paramMap[TrackerEventEnum.AF_DRIVER_ID.value] = param.driverID
                paramMap[OrderParam.PAYMENT_METHOD_TYPE_AF.param] = param.paymentMethod
                paramMap[OrderParam.ORDER_ID_AF.param] = param.orderID

                paramMap[GeneralParam.CUSTOMER_ID_AF.param] = param.customerID
                // Date.toString gives the JVM's default date text. A null eventStart or eventEnd
                // is sent as the text null, because toString on a null reference returns that in
                // Kotlin.
                paramMap[TrackerEventEnum.AF_EVENT_START.value] = param.eventStart.toString()
                paramMap[TrackerEventEnum.AF_EVENT_END.value] = param.eventEnd.toString()
                paramMap[TrackerEventEnum.AF_STARTING_CITY.value] = param.startingCity
                paramMap[TrackerEventEnum.AF_STARTING_REGION.value] = param.startingRegion
                paramMap[TrackerEventEnum.AF_DESTINATION_CITY.value] = param.destinationCity
                paramMap[TrackerEventEnum.AF_DESTINATION_REGION.value] = param.destinationRegion
                paramMap[TrackerEventEnum.GR_PROMOTION_CODE.value] = param.promotionCode

                // Unlike the other AppsFlyer events here, the customer user id comes from
                // param.customerID, not from the stored user.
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
                    getPaymentMethodType(param.paymentMethod).orEmpty()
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

    /**
     * CleverTap only. It adds the Float driver rating and the final fare to the usual order
     * fields.
     */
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
                    getPaymentMethodType(param.paymentMethod).orEmpty()
                paramMap[TrackerEventEnum.CT_FINAL_FARE.value] = param.finalFare
                paramMap[OrderParam.ORDER_ID_CT.param] = param.orderID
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

    /**
     * CleverTap only. The drop-off name is always sent, and the coordinates only when
     * toLatlongParam returns a value for the stored latlong string.
     */
    fun dropOffSelectEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[OrderParam.DROP_OFF_LOCATION_NAME_CT.param] = param.dropOffLocationName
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

    /**
     * CleverTap only. The pickup name is always sent, and the coordinates only when toLatlongParam
     * returns a value.
     */
    fun pickUpSelectEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[OrderParam.PICK_UP_LOCATION_NAME_CT.param] = param.pickUpLocationName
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

    /**
     * CleverTap only. It sends the mapped payment label and the card BIN code from param, which
     * defaults to an empty string.
     */
    fun paymentSelectEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod).orEmpty()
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

    /**
     * CleverTap only, with the same two fields as paymentSelectEvent under a save event name.
     */
    fun paymentSaveEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = HashMap()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[OrderParam.PAYMENT_METHOD_CT.param] =
                    getPaymentMethodType(param.paymentMethod).orEmpty()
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

    /**
     * CleverTap only. Service, fare type, car type and service type id are sent as given, empty
     * strings included.
     */
    fun serviceSelectEvent(trackingType: String, param: Params): Unit? {
        try {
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

    /**
     * CleverTap only. The promo count is sent as text, so 0 becomes 0, and the campaign id only
     * when it is non-null.
     */
    fun promoPageOpenEvent(trackingType: String, param: Params): Unit? {
        try {
            val paramMap: HashMap<String, Any> = java.util.HashMap()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            }
            else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                val evtName: String
                paramMap[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                paramMap[TrackerEventEnum.CT_PROMO_LIST_COUNT.value] = param.promoCount.toString()
                param.campaignId?.run {
                    paramMap[TrackerEventEnum.CT_PROMO_CAMPAIGN_ID.value] = this
                }

                // Promo campaign IDs are sent wrapped in braces, e.g. {'a','b','c'}
                if (param.listCampaignId.isNotEmpty()) {
                    // Elements go through string templates, so a non-string id uses its toString.
                    // An empty list leaves the key out.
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

    /**
     * CleverTap only, with an empty property map. The method returns the push result for
     * CleverTap, and Unit for other types or after a caught exception.
     */
    fun promoListEvent(trackingType: String, param: Params): Unit? {
        return try {
            val eventProperties = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {
                }
                TrackerTypeEnum.CLEVERTAP.value -> LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_PROMO_OPEN.value, eventProperties)
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    /**
     * Sends the same user-id and timestamp map to CleverTap and then to Google Analytics. If the
     * CleverTap push throws, the catch also skips the Google Analytics send.
     */
    fun bannerCompleteProfileClicked() {
        var eventName = ""
        try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            // eventName is reassigned for each tracker, and only the current value is used by the
            // call that follows.
            eventName = EditProfileEvent.BANNER_COMPLETE_PROFILE_CLICKED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT.toMap())

            eventName = EditProfileEvent.BANNER_COMPLETE_PROFILE_CLICKED_GA.eventName
            // A fresh Params gets the event name and the GoogleAnalyticsEvent that
            // sendAnalyticsEvent requires. With no CustomDimensionGAParam and fetchFirst false,
            // the hit carries no custom dimensions.
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same two-tracker pattern as bannerCompleteProfileClicked, with the edit-profile event names.
     */
    fun editProfileClicked() {
        var eventName = ""
        try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_CLICKED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT.toMap())

            eventName = EditProfileEvent.EDIT_PROFILE_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * CleverTap only. It returns the push result, null without a CleverTap instance, or Unit after
     * a caught exception.
     */
    fun editProfileViewed(): Unit? {
        return try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            val eventName = EditProfileEvent.EDIT_PROFILE_VIEWED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT.toMap())
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    /**
     * Google Analytics only, although the map keeps the CleverTap-style name. eventName starts
     * empty and is set before the send.
     */
    fun editProfileGenderClicked() {
        var eventName = ""
        try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_GENDER_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * gender.name is the enum constant's declared name, not a display label. It is sent to both
     * CleverTap and Google Analytics.
     */
    fun editProfileGenderUpdated(gender: UserGender) {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.GENDER.param to gender.name
            )
            eventName = EditProfileEvent.EDIT_PROFILE_GENDER_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT.toMap())


            eventName = EditProfileEvent.EDIT_PROFILE_GENDER_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with user id and timestamp.
     */
    fun editProfileDoBClicked() {
        var eventName = ""
        try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_DOB_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The date of birth string is sent as given to both trackers, with no parsing or formatting
     * here.
     */
    fun editProfileDoBUpdated(dob: String) {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.DOB.param to dob
            )
            eventName = EditProfileEvent.EDIT_PROFILE_DOB_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT.toMap())


            eventName = EditProfileEvent.EDIT_PROFILE_DOB_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with user id and timestamp.
     */
    fun editProfileAdditionalSectionClicked() {
        var eventName = ""
        try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_ADDITIONAL_SECTION_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The city is sent as given to CleverTap and then to Google Analytics, and the second send is
     * skipped if the first throws.
     */
    fun editProfileCityUpdated(city: String) {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.CITY.param to city
            )
            eventName = EditProfileEvent.EDIT_PROFILE_CITY_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT.toMap())


            eventName = EditProfileEvent.EDIT_PROFILE_CITY_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The occupation is sent as given to both trackers, in the same order as the other update
     * events.
     */
    fun editProfileOccupationUpdated(occupation: String) {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.OCCUPATION.param to occupation
            )
            eventName = EditProfileEvent.EDIT_PROFILE_OCCUPATION_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT.toMap())


            eventName = EditProfileEvent.EDIT_PROFILE_OCCUPATION_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The hobby is sent as given to both trackers.
     */
    fun editProfileHobbyUpdated(hobby: String) {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.HOBBY.param to hobby
            )
            eventName = EditProfileEvent.EDIT_PROFILE_HOBBY_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT.toMap())


            eventName = EditProfileEvent.EDIT_PROFILE_HOBBY_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Save click, sent to CleverTap and then to Google Analytics with user id and timestamp only.
     */
    fun editProfileSaveClicked() {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to getUserId().orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_SAVE_CLICKED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT.toMap())


            eventName = EditProfileEvent.EDIT_PROFILE_SAVE_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same entries as the other edit-profile events, but written with the timestamp literal
     * instead of FORMAT_EVENT_TIMESTAMP, which holds the same pattern.
     */
    fun editProfileConfirmClicked() {
        try {
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss")
            )
            LibraryUtils.cleverTapAPI?.pushEvent(EditProfileEvent.EDIT_PROFILE_CONFIRM_CLICKED_CT.eventName, map)

            val eventName = EditProfileEvent.EDIT_PROFILE_CONFIRM_CLICKED_GA.eventName
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only. All five profile values go in one event, gender as its enum name and
     * the others as given, empty strings included.
     */
    fun editProfileSuccessUpdated(gender: UserGender, dob: String, city: String, occupation: String, hobby: String) {
        try {
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss"),
                EditProfileParam.GENDER.param to gender.name,
                EditProfileParam.DOB.param to dob,
                EditProfileParam.CITY.param to city,
                EditProfileParam.OCCUPATION.param to occupation,
                EditProfileParam.HOBBY.param to hobby
            )

            val eventName = EditProfileEvent.EDIT_PROFILE_SUCCESS_UPDATED_GA.eventName
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Updates CleverTap profile properties rather than logging an event. The date goes in as a
     * Date object and only when non-null, since the map does not accept nulls. The other four
     * values are always set.
     */
    fun editProfileAdditionalProperties(gender: String, date: Date?, occupation: String, city: String, hobby: String): Unit? {
        return try {
            val map = hashMapOf<String, Any>(
                TrackerEventEnum.CT_GENDER_PROPERTIES.value to gender,
                TrackerEventEnum.CT_DOMICILE_PROPERTIES.value to city,
                TrackerEventEnum.CT_OCCUPATION_PROPERTIES.value to occupation,
                TrackerEventEnum.CT_HOBBY_PROPERTIES.value to hobby
                )
            date?.let { map[TrackerEventEnum.CT_DOB_PROPERTIES.value] = date }

            LibraryUtils.cleverTapAPI?.pushProfile(map)
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    /**
     * Customer-service click, sent to CleverTap and then to Google Analytics.
     */
    fun editProfileCSClicked() {
        try {
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss")
            )
            LibraryUtils.cleverTapAPI?.pushEvent(EditProfileEvent.EDIT_PROFILE_CS_CLICKED_CT.eventName, map)

            val eventName = EditProfileEvent.EDIT_PROFILE_CS_CLICKED_GA.eventName
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Takes the enum rather than its string value. Only CleverTap sends, though the map is built
     * before the type is checked.
     */
    fun subscriptionPageOpened(trackingType: TrackerTypeEnum): Unit? {
        return try {
            val eventName = GeneralEvent.SUBSCRIPTION_PAGE_OPENED_CT.eventName
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss")
            )
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER -> {}
                TrackerTypeEnum.CLEVERTAP -> LibraryUtils.cleverTapAPI?.pushEvent(eventName, map)
                TrackerTypeEnum.GOOGLEANALYTICS -> {}
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    // language and city have value only if trackingType == TrackerTypeEnum.SMARTECH
    fun subscriptionPageViewed(trackingType: TrackerTypeEnum, language: String = "", city: String = ""): Unit? {
        // Each tracker adds its own entries to one shared empty map. CleverTap and Google
        // Analytics get user id and timestamp, and other types send nothing.
        return try {
            val map = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER -> {}
                TrackerTypeEnum.CLEVERTAP -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = (getUserId() ?: "")
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(SubscriptionEvent.SUBSCRIPTION_SCREEN_CT.eventName, map)
                }
                TrackerTypeEnum.SMARTECH -> {
                    // The language is converted with LocaleHelper.toIso3166Language before
                    // sending, while the city is sent as given.
                    map[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(language)
                    map[GeneralParam.CITY_SM.param] = city

                    LibraryUtils.smartech?.trackEvent(SubscriptionEvent.SUBS_PAGE_SCREEN_SM.eventName, map)
                }
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = (getUserId() ?: "")
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    // with makes eventName refer to SUBSCRIPTION_SCREEN_GA's name, which is used
                    // both as the event name and to build the GoogleAnalyticsEvent.
                    with(SubscriptionEvent.SUBSCRIPTION_SCREEN_GA) {
                        sendAnalyticsEvent(eventName, addGoogleAnalyticsEvent(Params(), eventName), map as HashMap<String, Any>)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    /**
     * Google Analytics only, with user id and timestamp on a fresh Params.
     */
    fun mySubscriptionSeeAllClicked() {
        try {
            val eventName = TrackerEventType.GA_MY_SUBSCRIPTION_SEE_ALL_CLICKED.value
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss")
            )
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * CleverTap gets the menu-click event and Google Analytics a profile-click event, both with
     * the same map. eventName is switched between the two calls.
     */
    fun mySubscriptionMenuClicked() {
        try {
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss")
            )
            var eventName = TrackerEventType.CT_MY_SUBSCRIPTION_MENU_CLICKED.value
            LibraryUtils.cleverTapAPI?.pushEvent(eventName, map)

            eventName = TrackerEventType.GA_MY_SUBSCRIPTION_PROFILE_CLICKED.value
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Package id, name and status are added as given to both the CleverTap and the Google
     * Analytics event.
     */
    fun mySubscriptionListViewed(subsId: String, subsName: String, subsStatus: String) {
        try {
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss"),
                TrackerEventEnum.CT_SUBS_PACKAGE_ID.value to subsId,
                TrackerEventEnum.CT_SUBS_PACKAGE_NAME.value to subsName,
                TrackerEventEnum.CT_SUBS_PACKAGE_STATUS.value to subsStatus
            )
            var eventName = TrackerEventType.CT_MY_SUBSCRIPTION_LIST_VIEWED.value
            LibraryUtils.cleverTapAPI?.pushEvent(eventName, map)

            eventName = TrackerEventType.GA_MY_SUBSCRIPTION_SCREEN.value
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The package id is sent with user id and timestamp to both trackers.
     */
    fun mySubscriptionDetailClicked(subsId: String) {
        try {
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss"),
                TrackerEventEnum.CT_SUBS_PACKAGE_ID.value to subsId
            )
            var eventName = TrackerEventType.CT_MY_SUBSCRIPTION_DETAIL_CLICKED.value
            LibraryUtils.cleverTapAPI?.pushEvent(eventName, map)

            eventName = TrackerEventType.GA_MY_SUBSCRIPTION_SEE_DETAIL_CLICKED.value
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * History click, sent to CleverTap and then to Google Analytics.
     */
    fun subscriptionHistoryClicked() {
        try {
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss")
            )
            var eventName = TrackerEventType.CT_SUBSCRIPTION_HISTORY_CLICKED.value
            LibraryUtils.cleverTapAPI?.pushEvent(eventName, map)

            eventName = TrackerEventType.GA_MY_SUBSCRIPTION_HISTORY_CLICKED.value
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * GoogleAnalytic Event
     */
    fun subscriptionHistoryDetailClicked() {
        try {
            // Both pairs hold Strings, so setParameterGA sets both as tracker fields, and a
            // whitelisted event sends both to Firebase.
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

            TrackerEventType.CT_SUBSCRIPTION_HISTORY_VIEWED.value.let {
                // CleverTap receives a new HashMap copy of the two entries, and the original map
                // then goes to Google Analytics.
                LibraryUtils.getCleverTapAPI()?.pushEvent(it, HashMap<String, Any>(map))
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
        // The CleverTap event name is fixed up front. Google Analytics uses its own name inside
        // its branch, and Smartech a SubscriptionEvent name.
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
                LibraryUtils.getCleverTapAPI()?.pushEvent(event, HashMap<String, Any>(map))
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
                // Smartech gets its own map, whose session id is an empty string rather than param
                // data, plus the stored user id under USER_ID_GR.
                val mapSmartech = hashMapOf(
                    Pair(GeneralParam.SESSION_ID_GR.param, ""),
                    Pair(GeneralParam.USER_ID_GR.param, getUserId() ?: "")
                )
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

        // statusSubs goes under the CT_SUBS_PACKAGE_ID key, and only when non-null, before the map
        // is copied for CleverTap or sent to Google Analytics.
        statusSubs?.let {
            map[TrackerEventEnum.CT_SUBS_PACKAGE_ID.value] = it
        }

        when (trackingType) {
            TrackerTypeEnum.APPSFLYER -> {
                //appsFlyer not yet implement
            }
            TrackerTypeEnum.CLEVERTAP -> {
                LibraryUtils.getCleverTapAPI()?.pushEvent(event, HashMap<String, Any>(map))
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
        // CleverTap uses the caller's timestamp string and sends price under SUBS_PRICE_GR plus
        // the package. Google Analytics stamps the current time, sends price under GA_SUBS_PRICE
        // and leaves out the package.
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
                    ?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BUY.value, map)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                map[TrackerEventEnum.GR_TIMESTAMP.value] =
                    getDate("yyyy:MM:dd HH:mm:ss")
                map[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                map[TrackerEventEnum.GA_SUBS_PRICE.value] = param.subsPrice

                // param is passed on unchanged, so it must already carry a googleAnalyticsEvent
                // for the hit to be sent.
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
        // Same layout as subscriptionBuy, with the pay event names: the CleverTap timestamp comes
        // from param, and the Google Analytics one from the clock.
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
        // CleverTap gets method, package and the caller's timestamp but no price. Google Analytics
        // adds price and the transaction status string from param.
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
        // Unlike subscriptionAfterPurchase, CleverTap here also receives the subscription price.
        // Google Analytics again adds the transaction status.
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

    // Returns null when the CleverTap instance is unavailable for a CleverTap event.
    fun subscriptionCloseBilling(trackingType: String, param: Params): Unit? {

        // CleverTap only. It returns its push result, and Unit for other types or after a caught
        // exception.
        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BILLING_CLOSE.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit

    }

    /**
     * CleverTap uses param.timestamp and Google Analytics the current time. Both carry the service
     * type under SERVICE_TYPE2_GR.
     */
    fun subscriptionBannerRide(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.serviceTypeName

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BANNER_RIDE.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.serviceTypeName

                sendAnalyticsEvent(TrackerEventType.GA_SUBSCRIPTION_BANNER_RIDE.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit

    }

    /**
     * Same as subscriptionBannerRide, with the EZPay banner event names.
     */
    fun subscriptionBannerEzPay(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.serviceTypeName

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_BANNER_EZPAY.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.serviceTypeName

                sendAnalyticsEvent(TrackerEventType.GA_SUBSCRIPTION_BANNER_EZPAY.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit

    }

    /**
     * Both trackers use param.timestamp here. Google Analytics leaves out the service type that
     * CleverTap gets.
     */
    fun subscriptionRideOrder(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.serviceTypeName
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage
                data[OrderParam.SUBS_PRICE_GR.param] = param.subsPrice

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_RIDE_ORDER.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage
                data[OrderParam.SUBS_PRICE_GR.param] = param.subsPrice

                sendAnalyticsEvent(TrackerEventType.GA_RIDE_ORDER_WITH_SUBS.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit

    }

    /**
     * The taxi number is added only when non-null, under the same CT_TAXI_NUMB key for both
     * trackers.
     */
    fun subscriptionEzPayOrder(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage

                val taxiNumber = param.taxiNumber
                if (taxiNumber != null)
                    data[TrackerEventEnum.CT_TAXI_NUMB.value] = taxiNumber

                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_SUBSCRIPTION_EZPAY_ORDER.value, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = param.timestamp
                data[OrderParam.PAYMENT_METHOD_GR.param] = param.paymentMethod
                data[OrderParam.SUBS_PACKAGE_GR.param] = param.subsPackage

                val taxiNumber = param.taxiNumber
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
     * Google Analytics only. Service type name with user id and current timestamp.
     */
    fun fieldPromoClicked(trackingType: String, param: Params) {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {

            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.serviceTypeName

                sendAnalyticsEvent(TrackerEventType.GA_INPUT_PROMO_CODE.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Google Analytics only, for the yes answer, with the same fields as fieldPromoClicked.
     */
    fun changingSubs2PromoYes(trackingType: String, param: Params) {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {

            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.serviceTypeName

                sendAnalyticsEvent(TrackerEventType.GA_CHANGE_SUBS_2_PROMO_YES.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Google Analytics only, for the no answer, with the same fields as the yes event.
     */
    fun changingSubs2PromoNo(trackingType: String, param: Params) {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {

            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                data[GeneralParam.SERVICE_TYPE2_GR.param] = param.serviceTypeName

                sendAnalyticsEvent(TrackerEventType.GA_CHANGE_SUBS_2_PROMO_NO.value, param, data)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * CleverTap sends the promo-with-code event with unitId as the campaign id. Google Analytics
     * sends the still-empty map with fetchFirst true, so device data fills the custom dimensions
     * and a whitelisted Firebase event gets the custom-dimension subset.
     */
    fun promoDetailPageOpenEvent(trackingType: String, param: Params): Unit? {

        try {
            val data = HashMap<String, Any?>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                data[GeneralParam.CUSTOMER_ID_GR.param] = getUserId().orEmpty()
                data[TrackerEventEnum.CT_CAMPAIGN_ID.value] = param.unitId
                data[GeneralParam.TYPE_GR.param] = param.category
                data[OrderParam.CAR_TYPE_1_CT.param] = param.carTypeName
                data[OrderParam.BOOKING_TYPE_CT.param] = param.bookingTypeName
                data[OrderParam.SERVICE_TYPE_ID_CT.param] = param.serviceTypeId

                return LibraryUtils.getCleverTapAPI()?.pushEvent(PromoDetailEvent.PROMO_WITH_CODE_CT.eventName, data)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                sendAnalyticsEvent(TrackerEventType.GA_LAUNCH_PROMO_DETAILS.value, param, data, true)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * For CleverTap, each flag is true when at least one method in the list passes that check. An
     * empty list sends all eight flags as false.
     */
    fun paymentOpenEvent(trackingType: String, list: List<PaymentMethod>): Unit? {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                map.apply {
                    put(TrackerEventEnum.CT_IS_CREDIT_CARD.value, list.any { it.isCC() })
                    put(TrackerEventEnum.CT_IS_GOPAY.value, list.any { it.isGoPay() })
                    put(TrackerEventEnum.CT_IS_SHOPEEPAY.value, list.any { it.isShopeePay() })
                    put(TrackerEventEnum.CT_IS_DANA.value, list.any { it.isDana() })
                    put(TrackerEventEnum.CT_IS_EVOUCHER.value, list.any { it.isECV() })
                    put(TrackerEventEnum.CT_IS_TRIP_VOUCHER.value, list.any { it.isTripVoucher() })
                    put(TrackerEventEnum.CT_IS_ISAKU.value, list.any { it.isISaku() })
                    put(TrackerEventEnum.CT_IS_TCASH.value, list.any { it.isTCash() })
                }
                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_PAYMENT_OPTION_PAGE_OPEN.value, map)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * Writes the city as a CleverTap profile property, not an event, and returns the push result.
     */
    fun cityProperties(trackingType: String, param: TrackingEventHelper.Params): Unit? {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                map.apply {
                    put(TrackerEventEnum.CT_CITY_PROPERTIES.value, param.city)
                }
                return LibraryUtils.getCleverTapAPI()?.pushProfile(map)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * Writes the service type name as the last-searched CleverTap profile property.
     */
    fun lastServiceSearchedEvent(trackingType: String, param: TrackingEventHelper.Params): Unit? {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                map.apply {
                    put(OrderParam.LAST_SERVICE_SEARCHED_CT.param, param.serviceTypeName)
                }
                return LibraryUtils.getCleverTapAPI()?.pushProfile(map)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * Writes the service type name as the last-used CleverTap profile property.
     */
    fun lastServiceUsedEvent(trackingType: String, param: TrackingEventHelper.Params): Unit? {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                map.apply {
                    put(OrderParam.LAST_SERVICE_USED_CT.param, param.serviceTypeName)
                }
                return LibraryUtils.getCleverTapAPI()?.pushProfile(map)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    fun setUserProfile(trackingType: String, param: TrackingEventHelper.Params): Unit? {
        try {
            var map = HashMap<String, Any>()

            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                // CleverTap acts only when param.user is set, and with no user this returns null.
                // The login map turns a null name, email or phone into an empty string.
                return param.user?.let {
                    map.apply {
                        put("Name", it.name ?: "")
                        put("Email", it.email ?: "")
                        put("Phone", it.phone ?: "")
                        // Identity uses the User's takeUserId, the same value the Smartech branch
                        // passes to login, identity and Evdezo.
                        put("Identity", it.takeUserId())
                        put("Language", param.language)
                    }
                    LibraryUtils.getCleverTapAPI()?.onUserLogin(map)
                }
            } else if (trackingType == TrackerTypeEnum.SMARTECH.value) {
                // Smartech also requires param.user. Blank name, email and phone are skipped
                // through putIfNotBlank, and the phone is stored under Mobile.
                return param.user?.let {
                    putIfNotBlank(map, "Name", it.name)
                    putIfNotBlank(map, "Email", it.email)
                    putIfNotBlank(map, "Mobile", it.phone)
                    // Language is set even when empty, unlike the three fields above.
                    map["Language"] = param.language
                    LibraryUtils.getSmartech()?.updateUserProfile(map)
                    // The same user id is passed to Smartech login, to Smartech identity and to
                    // Evdezo. Keep all three in step if the id source changes.
                    LibraryUtils.getSmartech()?.login(it.takeUserId())
                    LibraryUtils.getSmartech()?.setUserIdentity(it.takeUserId())
                    // The let block ends with this assignment, so the branch returns Unit once a
                    // user is present.
                    Evdezo.getUser().userId = it.takeUserId()
                }
            }
            else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * One CleverTap profile update writes the same flag to all four channel keys, so passing true
     * sets each of them to true.
     */
    fun pushProfileNotification(isOptOut: Boolean): Unit? {
        try {
            //CT
            val ctMap = HashMap<String, Any>()
            ctMap["MSG-email"] = isOptOut
            ctMap["MSG-push-all"] = isOptOut
            ctMap["MSG-sms"] = isOptOut
            ctMap["MSG-whatsapp"] = isOptOut
            return LibraryUtils.getCleverTapAPI()?.pushProfile(ctMap)
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * CleverTap only. unitId names the native display unit whose view is reported.
     */
    fun viewedNativeDisplayEvent(trackingType: String, param: TrackingEventHelper.Params): Unit? {
        try {
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                return LibraryUtils.getCleverTapAPI()?.pushDisplayUnitViewedEventForID(param.unitId)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * CleverTap only. unitId names the native display unit whose click is reported.
     */
    fun clickedNativeDisplayEvent(trackingType: String, param: TrackingEventHelper.Params): Unit? {
        try {
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                return LibraryUtils.getCleverTapAPI()?.pushDisplayUnitClickedEventForID(param.unitId)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * CleverTap only. The two booleans are taken from param as given and default to false.
     */
    fun listBookingPageOpenEvent(trackingType: String, param: TrackingEventHelper.Params): Unit? {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                map.apply {
                    put(GeneralParam.CUSTOMER_ID_GR.param, getUserId() ?: "")
                    put(TrackerEventEnum.CT_IS_ACTIVE_BOOKING.value, param.hasActiveBooking)
                    put(TrackerEventEnum.CT_IS_ACTIVE_ADVANCE_BOOKING.value, param.hasActiveAdvanceBooking)
                }
                return LibraryUtils.getCleverTapAPI()?.pushEvent(TrackerEventType.CT_LIST_BOOKING_PAGE_OPEN.value, map)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * Google Analytics only, with an empty map and fetchFirst true. The custom dimensions and the
     * tracker's category, action and label are all that describe the event.
     */
    fun findingFleetRentEvent(trackingType: String, param: Params) {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {

            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                sendAnalyticsEvent(TrackerEventType.GA_RENT_FINDING_FLEET.value, param, map, true)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Same as findingFleetRentEvent, with the main-promo event name.
     */
    fun launchMainPromoEvent(trackingType: String, param: Params) {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {

            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {
                sendAnalyticsEvent(TrackerEventType.GA_LAUNCH_MAIN_PROMO.value, param, map, true)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Google Analytics only, with an empty map and fetchFirst true.
     */
    fun promoCodeClickEvent(trackingType: String, param: Params) {
        try {
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    sendAnalyticsEvent(TrackerEventType.GA_CLICK_PROMO_CODE.value, param, hashMapOf<String, Any>(), true)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only. A fresh Params gets the event through addGoogleAnalyticsEvent, so the
     * caller supplies only the tracker type.
     */
    fun launchSubscriptionEvent(trackingType: TrackerTypeEnum) {
        try {
            val eventName = TrackerEventType.GA_PROMO_SUBSCRIPTION_TAB.value
            val parameter = hashMapOf<String, Any>().apply {
                put(GeneralParam.CUSTOMER_ID_GR.param, getUserId() ?: "")
                put(TrackerEventEnum.GR_TIMESTAMP.value, getDate("yyyy:MM:dd HH:mm:ss"))
            }
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> {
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
     * CleverTap only. It sends user id, the order id as a Long, and the service type name.
     */
    fun findingFleetEvent(trackingType: String, param: Params): Unit? = try {
            var params = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                    params.apply {
                        put(GeneralParam.CUSTOMER_ID_GR.param, getUserId() ?: "")
                        put(OrderParam.ORDER_ID_CT.param, param.orderID)
                        put(OrderParam.SERVICE_TYPE_CT.param, param.serviceTypeName)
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
     * Google Analytics only, with session and user id from param, both empty when null.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_MAIN_HOME_SCREEN.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics sends session and user id from param. Smartech sends the home-ride event
     * with an empty map.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_RIDE.value, param, params)
                }
                TrackerTypeEnum.SMARTECH.value -> {
                    LibraryUtils.smartech?.trackEvent(HomeEvent.HOME_RIDE_SM.eventName, hashMapOf<String, Any>())
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    /**
     * Google Analytics only, with session and user id from param.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_RENT.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Adds param.timestamp and the current location string to the session and user id, all as
     * given.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                        put(GeneralParam.TIMESTAMP_4_GR.param, param.timestamp)
                        put(HomeParam.USER_CURRENT_LOCATION_GA.param, param.currentLocation)
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_RENT_REVAMP.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with session and user id from param.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_DELIVERY.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with session and user id from param.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_SHUTTLE.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun homeEZPayEvent(trackingType: String, param: Params): Unit? = try {
            var params = hashMapOf<String, Any>()
            // Put before the branch, so both Google Analytics and Smartech carry the session id.
            // The user id then goes under USER_ID_GR for Google Analytics and under BBID_SM for
            // Smartech.
            params[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {

                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    params.put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_EZPAY.value, param, params)
                }
                TrackerTypeEnum.SMARTECH.value -> {
                    params.put(GeneralParam.BBID_SM.param, param.userId ?: "")
                    LibraryUtils.smartech?.trackEvent(HomeEvent.HOME_EZPAY_SM.eventName, params)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    /**
     * Google Analytics only, with session and user id from param.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_LOYALTY.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with session and user id from param.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_REORDER_SEE_ALL.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics uses USER_ID_GR and Smartech uses BBID_SM for the same param.userId.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_REORDER_RECENT_ORDER.value, param, params)
                }
                TrackerTypeEnum.SMARTECH.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.BBID_SM.param, param.userId ?: "")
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
     * Google Analytics only, with session and user id from param.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_EXTEND_TIP_DETAIL.value, param, params)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics also gets the order id as text, 0 when unset. Smartech gets only session id
     * and BBID_SM.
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
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.USER_ID_GR.param, param.userId ?: "")
                        put(GeneralParam.ORDER_ID_GR.param, param.orderID.toString())
                    }
                    sendAnalyticsEvent(TrackerEventType.GA_HOME_EXTEND_TIP_SELECT.value, param, params)
                }
                TrackerTypeEnum.SMARTECH.value -> {
                    params.apply {
                        put(GeneralParam.SESSION_ID_GR.param, param.sessionId ?: "")
                        put(GeneralParam.BBID_SM.param, param.userId ?: "")
                    }
                    LibraryUtils.smartech?.trackEvent(HomeEvent.HOME_EXTEND_TIP_SELECT_SM.eventName, params)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    /**
     * Google Analytics only, with session and user id from param.
     */
    fun homeReorderRecommendationDetailEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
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
            Timber.e(e)
        }
    }

    // Returns null when the Smartech event could not be sent because Smartech is unavailable.
    fun homePaymentMethodEvent(trackingType: String, param: Params): Unit? = try {
        // The session id is set before the branch, so Google Analytics and Smartech both carry it,
        // each with its own user id key.
        val map = hashMapOf<String, Any?>(
                GeneralParam.SESSION_ID_GR.param to (param.sessionId ?: "")
        )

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
                map[GeneralParam.BBID_SM.param] = param.userId ?: ""
                LibraryUtils.getSmartech()?.trackEvent(HomeEvent.HOME_PAYMENT_METHOD_SM.eventName, map)
            }

            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Google Analytics only. The top-up alert message goes in only when non-null, while payment
     * method and device time are always sent as given.
     */
    fun ezPayWithAlertInsufficientBalanceScreenEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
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

    /**
     * Google Analytics only. The taxi number goes in only when non-null, and the event is sent
     * either way.
     */
    fun ezPayTaxiNumberEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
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

    /**
     * The timestamp key is TIMESTAMP_1_GR's text lowercased with locale-invariant rules, and its
     * value is param.deviceTime.
     */
    fun ezPayPaymentListEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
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

    /**
     * The passcode goes in only when non-null, under GA_EZPAY_PASSCODE, alongside the lowercased
     * timestamp key.
     */
    fun ezPayPasscodeFetchEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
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

    /**
     * Same shape as ezPayPasscodeFetchEvent, but the passcode goes under the GA_EZPAY_PASSCODE2
     * key.
     */
    fun ezPayPasscodeRefreshEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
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

    /**
     * Google Analytics only. The live-tracking link goes in only when non-null.
     */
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

    /**
     * Sends an empty map. With fetchFirst false and no stored CustomDimensionGAParam, a
     * whitelisted Firebase event goes out with an empty bundle.
     */
    fun ezPayCompleteOrderScreenEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_COMPLETE_ORDER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The rating is always sent as text, 0.0 included, unlike launchHomeScreen2, which leaves out
     * a zero rating.
     */
    fun ezPayDriverRatingEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[TrackerEventEnum.GA_EZPAY_DRIVER_RATE.value] = param.driverRating.toString()
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_RATE_DRIVER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with the feedback string as given.
     */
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

    /**
     * The tip is always sent as Double text, so 0.0 is sent as 0.0.
     */
    fun ezPayTipEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[TrackerEventEnum.GA_EZPAY_TIP_VALUE.value] = param.tipDriver.toString()
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_TIP_DRIVER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with an empty map.
     */
    fun ezPayCloseCompleteOrderScreenEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {
                }
                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }
                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    sendAnalyticsEvent(TrackerEventType.GA_EZPAY_CLOSE_COMPLETE_ORDER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Returns null when the Smartech event could not be sent because Smartech is unavailable.
    fun findingDriverCancelEvent(trackingType: String, param: Params): Unit? = try {
        // Google Analytics gets the order id as text. Smartech gets session id and param.userId
        // under BBID_SM.
        val map = HashMap<String, Any?>()
        when {
            trackingType == TrackerTypeEnum.APPSFLYER.value -> {

            }

            trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

            }

            trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                map[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                sendAnalyticsEvent(TrackerEventType.GA_FINDING_DRIVER.value, param, map)
            }

            trackingType == TrackerTypeEnum.SMARTECH.value -> {
                map[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                map[GeneralParam.BBID_SM.param] = param.userId ?: ""
                LibraryUtils.getSmartech()?.trackEvent(TrackerEventType.FINDING_DRIVER_CANCEL_SM.value, map)
            }

            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Google Analytics with fetchFirst true. User id, email and phone come from the stored user,
     * each empty when missing or when the lookup throws.
     */
    fun rateTipDriverEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {

                }

                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }

                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = getUserEmail() ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = getUserPhoneNumber() ?: ""
                    map[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                    sendAnalyticsEvent(TrackerEventType.GA_RATE_TIP_DRIVER.value, param, map, true)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same as rateTipDriverEvent, plus the order id as text.
     */
    fun orderHistoryDetailEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any?>()
            when {
                trackingType == TrackerTypeEnum.APPSFLYER.value -> {

                }

                trackingType == TrackerTypeEnum.CLEVERTAP.value -> {

                }

                trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = getUserEmail() ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = getUserPhoneNumber() ?: ""
                    map[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                    map[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                    sendAnalyticsEvent(TrackerEventType.GA_ORDER_HISTORY_DETAIL.value, param, map, true)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * This function is for save or sent the user data to analytics tool
     * @param trackingType  This param contain sting about what type of tracker to use
     * @param param This param contain some data about the user
     */
    fun saveRatingFeedbackEvent(trackingType: String, param: Params) {
        try {
            // The map does not accept null values, so each user lookup falls back to an empty
            // string. The rating goes in as Float text and the feedback as given.
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = getUserEmail() ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = getUserPhoneNumber()
                            ?: ""
                    map[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                    map[OrderParam.RATING_DRIVER_GA.param] = param.driverRating.toString()
                    map[TrackerEventEnum.GA_FEEDBACK.value] = param.feedback
                    sendAnalyticsEvent(TrackerEventType.GA_SAVE_RATING_FEEDBACK.value, param, map, true)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Takes the enum. Only CleverTap sends, with the user id and the entry's source, and the
     * inferred return type is Unit?.
     */
    fun trackEzPointClicked(trackingType: TrackerTypeEnum,  entry: EzPointEntryEnum) = try {
        val eventName = TrackerEventType.CT_EZ_POINT_OPEN.value
        val map = hashMapOf(
            GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
            TrackerEventEnum.GR_SOURCE.value to entry.source
        )
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER -> {
            }
            TrackerTypeEnum.CLEVERTAP -> {
                LibraryUtils.cleverTapAPI?.pushEvent(eventName, HashMap<String, Any>(map))
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {

            }
            else -> Unit
        }
    } catch (e: java.lang.Exception) {
        Timber.e(e)
    }

    /**
     * Google Analytics with fetchFirst true. It sends user contact data, device time, order id and
     * the tip as Double text.
     */
    fun giveTipEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = getUserEmail() ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = getUserPhoneNumber()
                            ?: ""
                    map[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                    map[GeneralParam.ORDER_ID_GR.param] = param.orderID.toString()
                    map[OrderParam.TIP_DRIVER_GA.param] = param.tipDriver.toString()
                    sendAnalyticsEvent(TrackerEventType.GA_GIVE_A_TIP.value, param, map, true)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics with fetchFirst false. It sends user contact data, device time and service
     * type name.
     */
    fun gbConfirmationScreenEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = getUserEmail() ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = getUserPhoneNumber()
                            ?: ""
                    map[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                    map[GeneralParam.SERVICE_TYPE_GR.param] = param.serviceTypeName
                    sendAnalyticsEvent(TrackerEventType.GA_GB_CONFIRMATION_SCREEN.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Unlike most Google Analytics events here, this goes through logEvent straight to Firebase
     * Analytics, so no hit is built and no custom dimensions apply. Smartech also goes through
     * logEvent, whose String casts require every value here to be a String.
     */
    fun viewFleetListEvent(trackingType: String, param: TrackingParams) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[TrackerEventEnum.GA_FLEET_LIST_CAR_NAME.value] = param.carTypeName
                    logEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackerEventType.GA_VIEW_FLEET_LIST.value, map)
                }
                TrackerTypeEnum.SMARTECH.value -> {
                    map[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                    map[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                    map[OrderParam.CAR_TYPE_NAME_GA.param] = param.carTypeName
                    map[RideConfirmationParam.PICKUP_LOCATION_GR.param] = param.pickUpLocationName
                    map[RideConfirmationParam.DROP_OFF_LOCATION_GR.param] = param.dropOffLocationName
                    // Numbers are converted with toString before they go in, so an estimate of
                    // 25000.0 is sent as 25000.0 and the same applies to fixBB, fixGB and
                    // bbPriceState.
                    map[RideConfirmationParam.BB_ARGO_MIN_GA.param] = param.estMin.toString()
                    map[RideConfirmationParam.BB_ARGO_MAX_GA.param] = param.estMax.toString()
                    map[RideConfirmationParam.SB_ARGO_MIN_GA.param] = param.estMinSB.toString()
                    map[RideConfirmationParam.SB_ARGO_MAX_GA.param] = param.estMaxSB.toString()
                    map[RideConfirmationParam.BB_FIXED_GA.param] = param.fixBB.toString()
                    map[RideConfirmationParam.GB_PRICE_GA.param] = param.fixGB.toString()
                    map[RideConfirmationParam.PAYMENT_METHOD.param] = param.paymentMethod
                    map[RideConfirmationParam.BB_PRICE_STATE_GA.param] = param.bbPriceState.toString()
                    logEvent(
                        TrackerTypeEnum.SMARTECH,
                        RideConfirmationEvent.VIEW_FLEET_LIST_SM.eventName,
                        map
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only. A null cancel reason becomes an empty string.
     */
    fun cancelOrderFindingDriverGBEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[TrackerEventEnum.GA_CANCEL_REASON.value] = param.cancelReason ?: ""
                    sendAnalyticsEvent(TrackerEventType.GA_CANCEL_ORDER_FINDING_DRIVER_GB.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same as cancelOrderFindingDriverGBEvent, for an order that already has a driver.
     */
    fun cancelOrderDriverAssignedGBEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[TrackerEventEnum.GA_CANCEL_REASON.value] = param.cancelReason ?: ""
                    sendAnalyticsEvent(TrackerEventType.GA_CANCEL_ORDER_DRIVER_ASSIGNED_GB.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with an empty map.
     */
    fun callDriverEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    sendAnalyticsEvent(TrackerEventType.GA_CALL_DRIVER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with an empty map.
     */
    fun viewCompleteOrderEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    sendAnalyticsEvent(TrackerEventType.GA_VIEW_COMPLETE_ORDER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with an empty map.
     */
    fun closeCompleteOrderEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    sendAnalyticsEvent(TrackerEventType.GA_CLOSE_COMPLETE_ORDER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, with the rating as Float text and the feedback as given.
     */
    fun ratingDriverEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[OrderParam.RATING_DRIVER_GA.param] = param.driverRating.toString()
                    map[TrackerEventEnum.GA_FEEDBACK.value] = param.feedback
                    sendAnalyticsEvent(TrackerEventType.GA_RATING_DRIVER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Google Analytics only, and other types return early. addGoogleAnalyticsEvent copies the
     * caller's param, so its page and any stored CustomDimensionGAParam still reach the custom
     * dimensions.
     */
    fun trackSBSMenuClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val eventName = TrackerEventType.GA_SCHOOLBUS_MENU_CLICKED.value
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    sendAnalyticsEvent(eventName, addGoogleAnalyticsEvent(param, eventName), map)
                }
                else -> return
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSItemMemberClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val eventName = TrackerEventType.GA_LIST_MEMBER_CLICKED.value
            // memberId is an Int, and setParameterGA and sendFirebaseEvent copy only String
            // values, so it becomes neither a tracker field nor a Firebase parameter. Because the
            // map is not empty, Firebase still gets this map rather than the custom-dimension
            // subset.
            val map: HashMap<String, Any> = hashMapOf(
                TrackerEventEnum.GA_MEMBER_ID.value to param.memberId
            )
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    sendAnalyticsEvent(eventName, addGoogleAnalyticsEvent(param, eventName), map)
                }
                else -> return
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSBackDetailClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val eventName = TrackerEventType.GA_DETAIL_MEMBER.value
            // manifestId is a Long, so, like memberId above, it is skipped by the String-only
            // copies into tracker fields and the Firebase bundle.
            val map: HashMap<String, Any> = hashMapOf(
                TrackerEventEnum.GA_MANIFEST_ID.value to param.manifestId
            )
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    sendAnalyticsEvent(eventName, addGoogleAnalyticsEvent(param, eventName), map)
                }
                else -> return
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSSeeTripDetailClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val eventName = TrackerEventType.GA_SEE_TRIP_DETAIL_CLICKED.value
            // Same single Long entry as trackSBSBackDetailClicked, under its own event name.
            val map: HashMap<String, Any> = hashMapOf(
                TrackerEventEnum.GA_MANIFEST_ID.value to param.manifestId
            )
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    sendAnalyticsEvent(eventName, addGoogleAnalyticsEvent(param, eventName), map)
                }
                else -> return
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSBackToMemberClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val eventName = TrackerEventType.GA_BACK_TO_MEMBER_CLICKED.value
            // Of these three values, only manifestItemDetailId is a String. It alone becomes a
            // tracker field and a Firebase parameter, while the two numeric ids are skipped.
            val map: HashMap<String, Any> = hashMapOf(
                TrackerEventEnum.GA_MANIFEST_ID.value to param.manifestId,
                TrackerEventEnum.GA_MANIFEST_ITEM_DETAIL_ID.value to param.manifestItemDetailId,
                TrackerEventEnum.GA_MEMBER_ID.value to param.memberId
            )
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    sendAnalyticsEvent(eventName, addGoogleAnalyticsEvent(param, eventName), map)
                }
                else -> return
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSCalendarClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val eventName = TrackerEventType.GA_CALENDAR_CLICKED.value
            // parentId is a Long and memberId an Int, so neither passes the String-only copies,
            // and a whitelisted Firebase event here has an empty bundle.
            val map: HashMap<String, Any> = hashMapOf(
                TrackerEventEnum.GA_PARENT_ID.value to param.parentId,
                TrackerEventEnum.GA_MEMBER_ID.value to param.memberId
            )
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    sendAnalyticsEvent(eventName, addGoogleAnalyticsEvent(param, eventName), map)
                }
                else -> return
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSSkipCalendarClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            val eventName = TrackerEventType.GA_SKIP_CALENDAR_CLICKED.value
            // absenceDate is a String, so it reaches both the tracker fields and a whitelisted
            // Firebase event.
            val map: HashMap<String, Any> = hashMapOf(
                TrackerEventEnum.GA_ABSENCE_DATE.value to param.absenceDate
            )
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    sendAnalyticsEvent(eventName, addGoogleAnalyticsEvent(param, eventName), map)
                }
                else -> return
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    /* Manual tracker */

    // Copies the params with the event name set and a Google Analytics event built from that name.
    fun addGoogleAnalyticsEvent(params: Params, eventName: String): Params {
        // copy is a shallow data-class copy, so the original Params is unchanged. Both objects
        // share one CustomDimensionGAParam if the original had one. The event name is passed as
        // all three GoogleAnalyticsEvent constructor arguments.
        return params.copy(
            event = eventName,
            googleAnalyticsEvent = GoogleAnalyticsEvent(eventName, eventName, eventName)
        )
    }

    /* Skip tracker */

    fun trackSBSSkipSubmitted(trackingType: TrackerTypeEnum, param: Params) {
        // Google Analytics only. The absence date is the single String entry.
        try {
            val value = TrackerEventType.GA_SKIP_SUBMITTED.value
            val map: HashMap<String, Any> = hashMapOf(TrackerEventEnum.GA_ABSENCE_DATE.value to param.absenceDate)
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> sendAnalyticsEvent(value, addGoogleAnalyticsEvent(param, value), map)
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSDateClicked(trackingType: TrackerTypeEnum, param: Params) {
        // Same shape as trackSBSSkipSubmitted, with the detail-date event.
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
        // Same shape as trackSBSSkipSubmitted, with the cancel-skip event.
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
        // The manifest status string is the single entry and reaches both tracker fields and
        // Firebase.
        try {
            val value = TrackerEventType.GA_CONFIRMATION_CANCEL.value
            val map: HashMap<String, Any> = hashMapOf(TrackerEventEnum.GA_MANIFEST_STATUS.value to param.manifestStatus)
            when (trackingType) {
                TrackerTypeEnum.GOOGLEANALYTICS -> sendAnalyticsEvent(value, addGoogleAnalyticsEvent(param, value), map)
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun trackSBSPushNotifClicked(trackingType: TrackerTypeEnum, event: String, param: Params) {
        try {
            // The event name comes from the caller, so the Firebase send depends on it matching a
            // TrackerEventType value. Both ids are numbers and skip the String-only copies.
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
        // CleverTap and Google Analytics each fill the same map with user id and timestamp.
        // AppsFlyer and unknown types yield Unit.
        return try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> Unit
                TrackerTypeEnum.CLEVERTAP.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(TrackerEventType.CT_REFERRAL_MENU_CLICKED.value, map)
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = getUserId() ?: ""
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    sendAnalyticsEvent(TrackerEventType.GA_REFERRAL_CLICKED.value, param, map)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    /**
     * Same pattern as referralMenuClicked, with the program-view event names.
     */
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

    /**
     * CleverTap only. Any other type yields Unit.
     */
    fun referralListClicked(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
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

    /**
     * Same pattern as referralMenuClicked, with the list-view event names.
     */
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

    /**
     * Same pattern as referralMenuClicked, with the copy-click event names.
     */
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

    /**
     * Same pattern as referralMenuClicked, with the share-click event names.
     */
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

    /**
     * Google Analytics only. AppsFlyer and CleverTap share one empty branch.
     */
    fun referralUserByAnotherPushNotif(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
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

    /**
     * Google Analytics only, with user id and timestamp.
     */
    fun usingReferralPushNotif(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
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

    /**
     * CleverTap only, with user id and timestamp. Other types yield Unit.
     */
    fun streetHailingScanAvailableView(trackingType: String, param: Params): Unit? {
        return try {
            val map = HashMap<String, Any>()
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

    /**
     * CleverTap only, with user id and timestamp.
     */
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

    fun streetHailingScannedView(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only. The map allows nulls, but the user id still falls back to an empty
        // string.
        val eventProperties = HashMap<String, Any?>()
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER.value -> {

            }
            TrackerTypeEnum.CLEVERTAP.value -> {
                eventProperties[GeneralParam.CUSTOMER_ID_GR.param] = getUserId()
                        ?: ""
                eventProperties[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                LibraryUtils.getCleverTapAPI()
                        ?.pushEvent(TrackerEventType.CT_LOYATY_PHASE3_STREET_HAILING_SCANNED_VIEW.value,
                                eventProperties)
            }
            TrackerTypeEnum.GOOGLEANALYTICS.value -> {

            }
            else -> Unit
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    fun streetHailingScannedClicked(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, with user id and timestamp.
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

    fun streetHailingLearnMoreClick(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, with user id and timestamp.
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

    fun streetHailingLearMoreStep1Click(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, first learn-more step.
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

    fun streetHailingLearMoreStep2Click(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, second learn-more step.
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

    fun streetHailingLearMoreStep3Click(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, third learn-more step.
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

    fun streetHailingSuccessScan(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, with user id and timestamp.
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

    fun streetHailingLandingPage(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, with user id and timestamp.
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

    fun streetHailingFailScan(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, with user id and timestamp.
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

    fun streetHailingRetryScan(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, with user id and timestamp.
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

    fun streetHailingAlreadyUsed(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, with user id and timestamp.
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

    fun streetHailingAlreadyUsedTnc(
            trackingType: String, param: Params
    ): Unit? = try {
        // CleverTap only, with user id and timestamp.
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
                // This street-hailing event alone also carries the service type name from param.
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
                // The event name comes from GeneralEvent rather than TrackerEventType, unlike the
                // other street-hailing events.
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
        // The map is built for every tracker type, but only CleverTap gets an event name. For any
        // other type, eventName keeps its initial value and logEvent still runs with it.
        val map = hashMapOf<String, Any>().apply {
            put(
                GeneralParam.CUSTOMER_ID_GR.param,
                param.userId ?: ""
            )
            put(
                GeneralParam.TIMESTAMP_3_GR.param,
                param.timestamp
            )
            // The session value is the CleverTap instance's own id, or an empty string when there
            // is no instance.
            put(
                CustomMarketingWebviewParam.SESSION_ID_CT.param,
                LibraryUtils.cleverTapAPI?.cleverTapID ?: ""
            )
            put(
                CustomMarketingWebviewParam.APP_VERSION_CT.param,
                param.appVersion
            )
            // Only the first character is uppercased, so male becomes Male and an already
            // capitalised value is unchanged. An empty gender stays empty.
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

        var eventName = ""

        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                eventName = CustomMarketingWebviewEvent.TRIGGER_CAMPAIGN_CT.eventName
            }
            else -> {}
        }

        // logEvent casts every value to String. Any other value type makes it throw, and
        // runCatching turns that into a failure Result that onFailure logs.
        logEvent(trackingType, eventName, map)
    }.onFailure {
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
        // Same map as triggerCustomMarketingWebviewEvent. Only the CleverTap event name differs.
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

        var eventName = ""

        when (trackingType) {
            TrackerTypeEnum.CLEVERTAP -> {
                eventName = CustomMarketingWebviewEvent.CLICK_WIDGET_CT.eventName
            }
            else -> {}
        }

        // As in the trigger event, a non-String value makes logEvent throw, and the failure is
        // returned rather than rethrown.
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
        // Google Analytics only. The map holds only Strings, so every entry becomes a tracker
        // field and, if whitelisted, a Firebase parameter. The user id comes from the stored user,
        // not from param.userId.
        val eventMap = HashMap<String, String>()
        try {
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
                        getUserId() ?: ""
                    // The Double estimates are rendered by templates, so 25000.0 is sent as
                    // 25000.0 and the default 0.0 as 0.0.
                    eventMap[OrderParam.EST_MIN_GA.param] = "${param.estMin}"
                    eventMap[OrderParam.EST_MAX_GA.param] = "${param.estMax}"
                    sendAnalyticsEvent(
                        TrackerEventType.GA_BLUEBIRD_ESTIMATION.value, param, eventMap
                    )
                }
            }
        } catch (e: Exception) {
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
        // Same fields and flow as the estimation event above, under the van estimation event name.
        val eventMap = HashMap<String, String>()
        try {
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
                        getUserId() ?: ""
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
        // Same fields and flow as the estimation events above, under its own event name.
        val eventMap = HashMap<String, String>()
        try {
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
                        getUserId() ?: ""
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
     * Only Smartech gets an event name. For other types, logEvent still runs with the initial name
     * and an empty map.
     */
    fun logout(trackingType: TrackerTypeEnum) {
        try {
            val map = hashMapOf<String, Any>()

            var eventName = ""

            // single platform mode determination
            when (trackingType) {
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

            // Writes the language as a CleverTap profile property. The push is skipped when there
            // is no CleverTap instance.
            val map = hashMapOf<String, Any?>().apply {
                put(TrackerEventEnum.GR_LANGUAGE.value, param.language)
            }

            LibraryUtils.cleverTapAPI?.pushProfile(map)

        } catch (e: Exception) {
            Timber.e(e)
        }

    //region private method

    fun sendAnalyticsEvent(
        eventName: String, params: Params,
        eventMap: HashMap<*, *>, fetchFirst: Boolean = false
    ) {
        // Nothing happens when params has no googleAnalyticsEvent or LibraryUtils has no data
        // collector. The builder is created here but filled only in the callback, after the
        // collector delivers its TrackerData, and fetchFirst is passed on as
        // usePredefinedParameter.
        params.googleAnalyticsEvent?.let { googleAnalyticsEvent ->
            val eventBuilder = HitBuilders.EventBuilder()
            // the hit is built once the device data has been collected
            LibraryUtils.dataCollector?.fetch { trackerData ->
                sendAnalyticsEventCallback(
                    fetchFirst, params, this@TrackingEventHelper, eventMap, eventBuilder, googleAnalyticsEvent, eventName, trackerData
                )
            }
        }

    }

    /**
     * Overwrites only the var fields: user id and the device, network and app values from
     * trackerData. GPS state becomes On or Off, and speed and battery are turned into text through
     * templates.
     */
    fun setDefaultCustomDimensionGA(
            customDimension: CustomDimensionGAParam, trackerData: DataCollector.TrackerData,
    ) {
        customDimension.apply {
            // The callback writes the user id again after this method returns, so both writes use
            // the same lookup.
            userId = this@TrackingEventHelper.getUserId() ?: ""
            os = trackerData.device.os
            osVersion = trackerData.device.osVersion
            speedInternet = "${trackerData.network.networkSpeed}"
            operatorCellular = trackerData.network.operatorName
            brand = trackerData.device.brand
            deviceType = trackerData.device.deviceType
            versionApp = trackerData.app.version
            appLanguage = trackerData.app.language
            gpsStatus = if (trackerData.gps.gpsEnable) "On" else "Off"
            bateryCapacity = "${trackerData.device.battery.percentage}"
        }
    }
    //endregion

    //region get custom dimension
    fun getCustomDimensionGA(
        params: CustomDimensionGAParam?
    ): List<HashMap<String, Any>> {
        // Returns an empty list for null params. Otherwise each of the twenty fields maps to a
        // fixed slot from 0 to 19, in declaration order, and a field adds an entry only when it is
        // non-empty.
        val customDimension = arrayListOf<HashMap<String, Any>>()
        if (params != null) {
            val dataIndex0 = HashMap<String, Any>()
            if (!params.userId.isNullOrEmpty()) {
                dataIndex0[INDEX.value] = 0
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
            if (!params.bateryCapacity.isNullOrEmpty()) {
                dataIndex18[INDEX.value] = 18
                dataIndex18[VALUE.value] = params.bateryCapacity!!
            }
            val dataIndex19 = HashMap<String, Any>()
            if (!params.networkType.isNullOrEmpty()) {
                dataIndex19[INDEX.value] = 19
                dataIndex19[VALUE.value] = params.networkType!!
            }
            // Only non-empty entries are kept, in slot order. With user id 42, squad Marketing and
            // all else null, the result is slot 0 with 42 and then slot 3 with Marketing.
            customDimension.addAll(listOf(dataIndex0, dataIndex1, dataIndex2, dataIndex3, dataIndex4,
                    dataIndex5, dataIndex6, dataIndex7, dataIndex8, dataIndex9, dataIndex10,
                    dataIndex11, dataIndex12, dataIndex13, dataIndex14, dataIndex15, dataIndex16,
                    dataIndex17, dataIndex18, dataIndex19).filter { it.isNotEmpty() })
        }
        return customDimension
    }
    //endregion

    fun getCustomDimensionFA(param: CustomDimensionGAParam?): HashMap<String, String> {
        // Only six fields reach Firebase. Unlike getCustomDimensionGA, which drops empty strings,
        // this keeps any non-null value, so an empty page is still sent as an empty parameter.
        val params = hashMapOf<String, String>()
        param?.let {
            it.userId?.let { value -> params[GoogleAnalyticsCustomDimension.BBID.value] = value }
            it.squad?.let { value -> params[GoogleAnalyticsCustomDimension.SQUAD.value] = value }
            it.page?.let { value -> params[GoogleAnalyticsCustomDimension.PAGE.value] = value }
            it.previousPage?.let { value -> params[GoogleAnalyticsCustomDimension.PREVIOUS_PAGE.value] = value }
            it.appLanguage?.let { value -> params[GoogleAnalyticsCustomDimension.APP_LANGUAGE.value] = value }
            it.dateEvent?.let { value -> params[GoogleAnalyticsCustomDimension.DATE_EVENT.value] = value }
        }
        return params
    }

    /**
     * Keys must be Strings or the cast throws. Non-String values are skipped, so an Int member id
     * in a school-bus event is not set as a tracker field.
     */
    fun setParameterGA(map: HashMap<*, *>) {
        for (k in map.entries) {

            if (k.value is String) {
                LibraryUtils.googleAnalytics?.set(k.key as String, k.value as String)
            }
        }
    }

    /**
     * The customer id is set as a Firebase user property before the event is logged. Both calls
     * are skipped when there is no Firebase instance.
     */
    fun sendFirebaseEvent(params: Params?, map: HashMap<*, *>, customerId: String?, eventName: String) {
        LibraryUtils.firebaseAnalytics?.setUserProperty(GeneralParam.CUSTOMER_ID_GR.param, customerId)

        val bundle = Bundle()
        // Only String values enter the bundle, so numbers and booleans in the map are left out, as
        // in setParameterGA.
        for (k in map.entries) {

            if (k.value is String) {
                bundle.putString(k.key as String, k.value as String)
            }
        }

        LibraryUtils.firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * Scans every TrackerEventType entry on each call and needs an exact, case-sensitive match. A
     * name equal to GA_UNKNOWN's value always returns false.
     */
    fun whitelistFirebase(eventValue: String?): Boolean {
        for (type in TrackerEventType.values()) {
            if (type.value == eventValue && type.value != TrackerEventType.GA_UNKNOWN.value) {
                return true
            }
        }
        return false
    }

    /**
     * val fields are fixed when the object is built. var fields are filled in place by
     * setDefaultCustomDimensionGA and the callback. The declaration order matches slots 0 to 19 in
     * getCustomDimensionGA, and no method here assigns internetService or networkType, so they
     * reach their slots only if a caller sets them.
     */
    data class CustomDimensionGAParam(
            var userId: String? = null,
            val eventName: String? = null,
            val landMark: String? = null,
            val squad: String? = null,
            val applicationId: String? = null,
            val page: String? = null,
            val previousPage: String? = null,
            var speedInternet: String? = null,
            var operatorCellular: String? = null,
            var os: String? = null,
            var osVersion: String? = null,
            var brand: String? = null,
            var deviceType: String? = null,
            var versionApp: String? = null,
            var appLanguage: String? = null,
            var gpsStatus: String? = null,
            val dateEvent: String? = null,
            var internetService: String? = null,
            var bateryCapacity: String? = null,
            var networkType: String? = null
    )

    /*
     * Carries the values sent with a tracking event.
     */
    data class Params(

            val orderID: Long = 0,
            val serviceTypeName: String = "",
            val carTypeName: String = "",
            val bookingTypeName: String = "",
            val fareTypeName: String = "",
            val binCode: String = "",
            val pickUpLocationName: String = "",
            val pickUpLocationLatlong: String = "",
            val dropOffLocationName: String = "",
            val dropOffLocationLatlong: String = "",
            val estimatedFare: Double = 0.0,
            val finalFare: Double = 0.0,
            val cancellationReason: String = "",
            val driverRating: Float = 0f,
            val price: String = "",
            val promoCount: Int = 0,
            val campaignId: String? = null,
            val listCampaignId: List<Any> = emptyList<Any>(),
            val listUpdateTime: String = "",
            val isPromoApplied: Boolean = false,
            val isReferralApplied: Boolean = false,
            val user: User? = null,
            val location: Location? = null,
            val unitId: String = "",
            val city: String = "",
            val subsPrice: String = "",
            val subsPackage: String = "",
            val inputCode: String = "",
            val inputted: String = "",
            val paymentType: String = "",
            val contentType: String = "",
            val driverID: String = "",
            val eventStart: Date? = null,
            val eventEnd: Date? = null,
            val startingRegion: String = "",
            val destinationCity: String = "",
            val destinationRegion: String = "",
            val registrationMethod: String = "",
            val countryCode: String = "",
            val hasActiveBooking: Boolean = false,
            val hasActiveAdvanceBooking: Boolean = false,
            val label: String = "",
            val action: String = "",
            val value: Long = 0,
            val event: String = "",
            val page: String = "",
            val previousPage: String = "",
            val userId: String? = null,
            val screenName: String? = null,
            val googleAnalyticsEvent: GoogleAnalyticsEvent? = null,
            val loginType: String? = null,
            val estMin: Double = 0.0,
            val estMax: Double = 0.0,
            val lastOrderId: String? = null,
            val serviceTypeId: String = "",
            var responseCode: String? = null,
            var customerService: String? = null,
            var customDimensionGAParam: CustomDimensionGAParam? = null,
            val deviceTime: String = "",
            val passCode: String? = null,
            val currentLocation: String = "",
            val tipDriver: Double = 0.0,
            val feedback: String = "",
            val topupMessage: String? = null,
            val taxiNumber: String? = null,
            val destinationAddress: String? = null,
            val shareLiveTrackingUrl: String? = null,
            val memberId: Int = 0,
            val manifestId: Long = 0,
            val manifestStatus: String = "",
            val manifestItemDetailId: String = "",
            val absenceDate: String = "",
            val parentId: Long = 0,
            val scheduleTime: String? = null,
            val cancelReason: String? = null,
            val driverName: String? = null,
            val carNumber: String? = null,
            val transactionStatus: String = "",
            val sessionId: String? = null,
            val url: String? = null,
            val generalReason: String? = null,
            val customerID : String="",
            val customerName : String="",
            val customerEmail : String="",
            val customerPhoneNumber : String="",
            val paymentMethod : String = "",
            val startingCity : String="",
            val promotionCode : String="",
            val language : String="",
            val category : String="",
            val timestamp : String="",
            val logIn : String =""
    )
}
