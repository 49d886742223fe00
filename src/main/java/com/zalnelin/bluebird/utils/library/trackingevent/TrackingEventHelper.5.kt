package com.zalnelin.bluebird.utils.library.trackingevent

import com.zalnelin.bluebird.data.user.models.UserGender
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.EditProfileEvent
import com.zalnelin.bluebird.utils.constant.type.EditProfileParam
import com.zalnelin.bluebird.utils.constant.type.GeneralEvent
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.SubscriptionEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import java.util.Date
import timber.log.Timber

/**
 * Each method builds a fresh property map per call, so no state is shared between events. Every
 * exception is caught and logged through Timber, so a tracking failure never reaches the calling
 * screen.
 */
class TrackingEventHelper {

    fun editProfileConfirmClicked() {
        try {
            // A missing user id is sent as an empty string, because the map only holds non-null
            // values. The timestamp pattern joins year, month and day with colons rather than
            // dashes; keep it identical across events so the values stay comparable.
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss")
            )
            // CleverTap is pushed before Google Analytics inside one try block, so if this call
            // throws, the GA event below is skipped too. When cleverTapAPI is null, only the
            // CleverTap push is skipped.
            LibraryUtils.cleverTapAPI?.pushEvent(EditProfileEvent.EDIT_PROFILE_CONFIRM_CLICKED_CT.eventName, map)

            val eventName = EditProfileEvent.EDIT_PROFILE_CONFIRM_CLICKED_GA.eventName
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            // The same map goes to both trackers, so both receive an identical customer id and
            // timestamp.
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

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

            // This event goes only to Google Analytics; no CleverTap event is pushed here.
            val eventName = EditProfileEvent.EDIT_PROFILE_SUCCESS_UPDATED_GA.eventName
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Returns the pushProfile result, or null when cleverTapAPI is null. The catch also returns
     * Unit, so a non-null result does not mean the push succeeded.
     */
    fun editProfileAdditionalProperties(gender: String, date: Date?, occupation: String, city: String, hobby: String): Unit? {
        return try {
            val map = hashMapOf<String, Any>(
                TrackerEventEnum.CT_GENDER_PROPERTIES.value to gender,
                TrackerEventEnum.CT_DOMICILE_PROPERTIES.value to city,
                TrackerEventEnum.CT_OCCUPATION_PROPERTIES.value to occupation,
                TrackerEventEnum.CT_HOBBY_PROPERTIES.value to hobby
                )
            // DOB is added only for a non-null date, because the map cannot hold null values.
            date?.let { map[TrackerEventEnum.CT_DOB_PROPERTIES.value] = date }

            LibraryUtils.cleverTapAPI?.pushProfile(map)
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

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
     * Only the CLEVERTAP type sends anything; the other types are accepted and ignored. The result
     * is null when that branch runs without a cleverTapAPI.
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
        return try {
            // The map starts empty so each branch carries only its own keys. The Smartech event
            // gets language and city but no customer id or timestamp.
            val map = hashMapOf<String, Any>()
            when (trackingType) {
                TrackerTypeEnum.APPSFLYER -> {}
                TrackerTypeEnum.CLEVERTAP -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = (getUserId() ?: "")
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    LibraryUtils.cleverTapAPI?.pushEvent(SubscriptionEvent.SUBSCRIPTION_SCREEN_CT.eventName, map)
                }
                TrackerTypeEnum.SMARTECH -> {
                    map[GeneralParam.LANGUAGE_SM.param] = LocaleHelper.toIso3166Language(language)
                    map[GeneralParam.CITY_SM.param] = city

                    LibraryUtils.smartech?.trackEvent(SubscriptionEvent.SUBS_PAGE_SCREEN_SM.eventName, map)
                }
                TrackerTypeEnum.GOOGLEANALYTICS -> {
                    map[GeneralParam.CUSTOMER_ID_GR.param] = (getUserId() ?: "")
                    map[TrackerEventEnum.GR_TIMESTAMP.value] = getDate("yyyy:MM:dd HH:mm:ss")
                    // The name passed to addGoogleAnalyticsEvent and sendAnalyticsEvent is this
                    // enum entry's eventName.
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

    fun mySubscriptionMenuClicked() {
        try {
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss")
            )
            var eventName = TrackerEventType.CT_MY_SUBSCRIPTION_MENU_CLICKED.value
            LibraryUtils.cleverTapAPI?.pushEvent(eventName, map)

            // The Google Analytics event has a different name from the CleverTap one but reuses
            // the same map.
            eventName = TrackerEventType.GA_MY_SUBSCRIPTION_PROFILE_CLICKED.value
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun mySubscriptionListViewed(subsId: String, subsName: String, subsStatus: String) {
        try {
            val map = hashMapOf<String, Any>(
                GeneralParam.CUSTOMER_ID_GR.param to (getUserId() ?: ""),
                TrackerEventEnum.GR_TIMESTAMP.value to getDate("yyyy:MM:dd HH:mm:ss"),
                TrackerEventEnum.CT_SUBS_PACKAGE_ID.value to subsId,
                TrackerEventEnum.CT_SUBS_PACKAGE_NAME.value to subsName,
                TrackerEventEnum.CT_SUBS_PACKAGE_STATUS.value to subsStatus
            )
            // Package id, name and status go to both trackers along with the customer id and
            // timestamp.
            var eventName = TrackerEventType.CT_MY_SUBSCRIPTION_LIST_VIEWED.value
            LibraryUtils.cleverTapAPI?.pushEvent(eventName, map)

            eventName = TrackerEventType.GA_MY_SUBSCRIPTION_SCREEN.value
            val newParam = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, newParam, map as HashMap<String, Any>)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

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

}
