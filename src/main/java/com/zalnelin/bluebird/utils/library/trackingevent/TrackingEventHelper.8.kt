package com.zalnelin.bluebird.utils.library.trackingevent

import com.google.android.gms.analytics.HitBuilders
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeCustomDimensionKey
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isDana
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isGoPay
import com.zalnelin.bluebird.utils.extension.isISaku
import com.zalnelin.bluebird.utils.extension.isShopeePay
import com.zalnelin.bluebird.utils.extension.isTCash
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.library.LibraryUtils
import com.zalnelin.bluebird.utils.library.trackingevent.datacollector.DataCollector
import io.evdezo.hanselsdk.Evdezo
import timber.log.Timber

class TrackingEventHelper {

    /**
     * The result is the SDK call's value on a CleverTap push, so null means no CleverTap client
     * was available. Every other path returns Unit, including a caught exception or a tracker type
     * with an empty branch.
     */
    fun paymentOpenEvent(trackingType: String, list: List<PaymentMethod>): Unit? {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                map.apply {
                    // Each flag is true if at least one method in the list matches. An empty list
                    // sends all eight flags as false.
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
            // Failures are logged and swallowed, so a tracking error never reaches the caller.
            Timber.e(e)
        }
        return Unit
    }

    fun cityProperties(trackingType: String, param: TrackingEventHelper.Params): Unit? {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                map.apply {
                    put(TrackerEventEnum.CT_CITY_PROPERTIES.value, param.city)
                }
                // This sets a profile property, not an event.
                return LibraryUtils.getCleverTapAPI()?.pushProfile(map)
            } else if (trackingType == TrackerTypeEnum.GOOGLEANALYTICS.value) {

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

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
                // When there is no user, nothing is sent and the method returns null.
                return param.user?.let {
                    map.apply {
                        // CleverTap receives an empty string for a missing name, email or phone,
                        // so the key is always present.
                        put("Name", it.name ?: "")
                        put("Email", it.email ?: "")
                        put("Phone", it.phone ?: "")
                        put("Identity", it.takeUserId())
                        put("Language", param.language)
                    }
                    LibraryUtils.getCleverTapAPI()?.onUserLogin(map)
                }
            } else if (trackingType == TrackerTypeEnum.SMARTECH.value) {
                return param.user?.let {
                    // Unlike the CleverTap branch, blank fields are left out here and the phone
                    // goes under "Mobile".
                    putIfNotBlank(map, "Name", it.name)
                    putIfNotBlank(map, "Email", it.email)
                    putIfNotBlank(map, "Mobile", it.phone)
                    map["Language"] = param.language
                    LibraryUtils.getSmartech()?.updateUserProfile(map)
                    // The same user id is passed to Smartech login, to Smartech identity and to
                    // Evdezo. Keep all three in step if the id source changes.
                    LibraryUtils.getSmartech()?.login(it.takeUserId())
                    LibraryUtils.getSmartech()?.setUserIdentity(it.takeUserId())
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

    fun pushProfileNotification(isOptOut: Boolean): Unit? {
        try {
            //CT
            val ctMap = HashMap<String, Any>()
            // All four channels get the same flag. This ignores the tracker type and always pushes
            // to CleverTap.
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

    fun listBookingPageOpenEvent(trackingType: String, param: TrackingEventHelper.Params): Unit? {
        try {
            var map = HashMap<String, Any>()
            if (trackingType == TrackerTypeEnum.APPSFLYER.value) {

            } else if (trackingType == TrackerTypeEnum.CLEVERTAP.value) {
                map.apply {
                    // A null userId is sent as an empty string, so the key is never missing.
                    put(GeneralParam.CUSTOMER_ID_GR.param, userId ?: "")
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
     * Only the Google Analytics branch sends anything. It starts from an empty map.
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

    companion object {

        // Fills the GA custom dimensions, sends the GA hit and, when whitelisted, the Firebase event.
        fun sendAnalyticsEventCallback(usePredefinedParameter: Boolean,
                                       params: TrackingEventHelper.Params,
                                       trackingEventHelper: TrackingEventHelper,
                                       map: HashMap<String, Any>,
                                       trackerEventBuilder: HitBuilders.EventBuilder,
                                       event: GoogleAnalyticsEvent,
                                       eventType: String?,
                                       data: DataCollector.TrackerData) {
            trackingEventHelper.apply {
                if (usePredefinedParameter) {
                    // A preset dimension object on params wins. Otherwise a default is built from
                    // the event, page and previous page.
                    params.customDimensionGAParam?.let {
                        setDefaultCustomDimensionGA(it, data)
                    } ?: run {
                        val param = CustomDimensionGAParam(
                                interaction = params.event,
                                levelOne = "Marketing",
                                levelTwo = "mybb",
                                levelThree = params.page,
                                levelFour = params.previousPage,
                                date = trackingEventHelper.getDate())
                        setDefaultCustomDimensionGA(param, data)
                        // Storing the default back on params lets the userId step and the Firebase
                        // fallback below reuse it. It also means the caller's params keep it after
                        // this call.
                        params.customDimensionGAParam = param
                    }
                }

                params.customDimensionGAParam?.let {
                    // The userId is overwritten on every send, so a value set earlier on the param
                    // object is replaced. Null becomes an empty string.
                    it.userId = trackingEventHelper.userId ?: ""
                    val customDimension = getCustomDimensionGA(it)
                    // Each entry must hold an Int under INDEX and a String under VALUE, or the
                    // casts throw. The value goes through orDash before it is set.
                    if (customDimension.isNotEmpty()) customDimension.forEach { map ->
                        trackerEventBuilder.setCustomDimension(
                                map[TrackerTypeCustomDimensionKey.INDEX.value] as Int,
                                (map[TrackerTypeCustomDimensionKey.VALUE.value] as String).orDash())
                    }
                }

                setParameterGA(map)
                // Category, action and label come from the event, and the hit value is always 0.
                // Nothing is sent when no analytics tracker is available.
                LibraryUtils.getGoogleAnalytics()?.send(trackerEventBuilder
                        .setCategory(event.category)
                        .setAction(event.action)
                        .setLabel(event.label)
                        .setValue(0)
                        .build())

                // Firebase receives only whitelisted event types. A non-empty map takes
                // precedence, and the custom dimensions are the fallback only when the map is
                // empty.
                if (trackingEventHelper.whitelistFirebase(eventType)) {
                    if (map.isNotEmpty()) {
                        sendFirebaseEvent(params,map, trackingEventHelper.userId.orEmpty(),eventType)
                    } else {
                        sendFirebaseEvent(params,getCustomDimensionFA(params.customDimensionGAParam),trackingEventHelper.userId.orEmpty(),eventType)
                    }
                }
            }
        }
    }

}
