package com.zalnelin.bluebird.utils.library.trackingevent

import com.zalnelin.bluebird.utils.constant.type.EzPointEntryEnum
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.OrderParam
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationEvent
import com.zalnelin.bluebird.utils.constant.type.RideConfirmationParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import timber.log.Timber

object TrackingEventHelper {

    /**
     * This function is for save or sent the user data to analytics tool
     * @param trackingType  This param contain sting about what type of tracker to use
     * @param param This param contain some data about the user
     */
    fun saveRatingFeedbackEvent(trackingType: String, param: Params) {
        // Any Exception thrown while building or sending the event is logged and swallowed, so
        // tracking failures do not reach the calling screen.
        try {
            val map = HashMap<String, Any>()
            // trackingType is compared with the enum's string value; a string that matches no
            // branch builds nothing and sends nothing.
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // The map holds non-null Any values, so a missing user id, email or phone
                    // number is sent as an empty string rather than left out.
                    map[GeneralParam.CUSTOMER_ID_GR.param] = userId ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = userEmail ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = userPhoneNumber
                            ?: ""
                    map[GeneralParam.DEVICE_TIME_GR.param] = param.deviceTime
                    // Numeric fields are sent as their toString text, not as numbers.
                    map[OrderParam.RATING_DRIVER_GA.param] = param.driverRating.toString()
                    map[TrackerEventEnum.GA_FEEDBACK.value] = param.feedback
                    // Only this call and the one in giveTipEvent pass the trailing true; the other
                    // events use the default for that argument.
                    sendAnalyticsEvent(TrackerEventType.GA_SAVE_RATING_FEEDBACK.value, param, map, true)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * With an expression body, the try/catch itself is the return value, so this returns Unit and
     * a failed push is logged instead of thrown.
     */
    fun trackEzPointClicked(trackingType: TrackerTypeEnum,  entry: EzPointEntryEnum) = try {
        val eventName = TrackerEventType.CT_EZ_POINT_OPEN.value
        val map = hashMapOf(
            GeneralParam.CUSTOMER_ID_GR.param to (userId ?: ""),
            TrackerEventEnum.GR_SOURCE.value to entry.source
        )
        // This when is the value of the expression body, so it must cover every enum entry; the
        // else arm handles types without their own branch, such as SMARTECH.
        when (trackingType) {
            TrackerTypeEnum.APPSFLYER -> {
            }
            TrackerTypeEnum.CLEVERTAP -> {
                // cleverTapAPI is nullable; while it is null the event is dropped with no error
                // and nothing is logged.
                LibraryUtils.cleverTapAPI?.pushEvent(eventName, map)
            }
            TrackerTypeEnum.GOOGLEANALYTICS -> {

            }
            else -> Unit
        }
    } catch (e: java.lang.Exception) {
        Timber.e(e)
    }

    /**
     * Sends the tip event to Google Analytics with the shared user fields, order id and tip
     * amount; other tracker types send nothing.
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
                    map[GeneralParam.CUSTOMER_ID_GR.param] = userId ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = userEmail ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = userPhoneNumber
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
     * Sends the confirmation-screen event with the shared user fields and the service type name;
     * other tracker types send nothing.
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
                    map[GeneralParam.CUSTOMER_ID_GR.param] = userId ?: ""
                    map[GeneralParam.CUSTOMER_EMAIL_GR.param] = userEmail ?: ""
                    map[GeneralParam.CUSTOMER_PHONE_NUMBER_GR.param] = userPhoneNumber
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
     * Accepts TrackingParams rather than Params, and is the only method here with a SMARTECH
     * branch.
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
                    // Google Analytics gets only the car type name under this event; the fare and
                    // location payload goes only to the SMARTECH branch.
                    logEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackerEventType.GA_VIEW_FLEET_LIST.value, map)
                }
                TrackerTypeEnum.SMARTECH.value -> {
                    // Unlike the other events, the ids here come from param, not from the shared
                    // user fields, and a null id becomes an empty string.
                    map[GeneralParam.SESSION_ID_GR.param] = param.sessionId ?: ""
                    map[GeneralParam.USER_ID_GR.param] = param.userId ?: ""
                    map[OrderParam.CAR_TYPE_NAME_GA.param] = param.carTypeName
                    map[RideConfirmationParam.PICKUP_LOCATION_GR.param] = param.pickUpLocationName
                    map[RideConfirmationParam.DROP_OFF_LOCATION_GR.param] = param.dropOffLocationName
                    // Estimates, fixed prices and the price state are all sent as text.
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
     * Only the cancel reason is added to the map; the other fields come from param.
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
                    // A null cancel reason is sent as an empty string, so the key is present on
                    // every event.
                    map[TrackerEventEnum.GA_CANCEL_REASON.value] = param.cancelReason ?: ""
                    sendAnalyticsEvent(TrackerEventType.GA_CANCEL_ORDER_FINDING_DRIVER_GB.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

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

    fun callDriverEvent(trackingType: String, param: Params) {
        try {
            val map = HashMap<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER.value -> {

                }
                TrackerTypeEnum.CLEVERTAP.value -> {
                }
                TrackerTypeEnum.GOOGLEANALYTICS.value -> {
                    // No extra fields are added; everything sent beyond the event name comes from
                    // param through sendAnalyticsEvent.
                    sendAnalyticsEvent(TrackerEventType.GA_CALL_DRIVER.value, param, map)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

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

    fun trackSBSMenuClicked(trackingType: TrackerTypeEnum, param: Params) {
        try {
            // The same eventName goes both to addGoogleAnalyticsEvent, whose result replaces
            // param, and to sendAnalyticsEvent; change them together.
            val eventName = TrackerEventType.GA_SCHOOLBUS_MENU_CLICKED.value
            val map = HashMap<String, Any>()
            // Only Google Analytics receives this event; every other tracker type returns before
            // anything is sent.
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
            // The declared HashMap<String, Any> type means memberId must be a non-null type for
            // this to compile.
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
            // manifestId identifies what the user was viewing when going back; it must be non-null
            // to fit the declared map type.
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
            // All three ids are sent together so the member and manifest item can be matched; none
            // of them may be null, given the declared map type.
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
            // Parent and member ids are both sent; neither may be null, given the declared map
            // type.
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
            // absenceDate goes into the map as it is, without the toString conversion used
            // elsewhere in this helper.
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

}
