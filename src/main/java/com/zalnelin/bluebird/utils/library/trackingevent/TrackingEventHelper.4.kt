package com.zalnelin.bluebird.utils.library.trackingevent

import com.zalnelin.bluebird.data.user.models.UserGender
import com.zalnelin.bluebird.utils.constant.type.EditProfileEvent
import com.zalnelin.bluebird.utils.constant.type.EditProfileParam
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.TrackerEventEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.LibraryUtils
import timber.log.Timber

// This file holds one part of the TrackingEventHelper class: the handlers that send
// profile-editing and promo events to CleverTap and Google Analytics.
// Members used here but declared in other parts of the class:
//   val userId: String?
//   fun getDate(pattern: String): String
//   fun addGoogleAnalyticsEvent(params: Params, s: String): Params
//   fun sendAnalyticsEvent(s, params, map, z), where z has a default value
//   class Params
class TrackingEventHelper {

    /**
     * Returns the pushEvent result in the CleverTap branch. It is null when getCleverTapAPI()
     * yields null, and Unit from the other branches or after a caught exception. The CleverTap
     * event is sent with an empty property map.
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

    fun bannerCompleteProfileClicked() {
        var eventName = ""
        try {
            // A null userId is sent as an empty string, not dropped, so the key is always present.
            // The timestamp is taken once here when the map is built.
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            // The CleverTap push runs before the Google Analytics send inside the same try. If the
            // push throws, the Google Analytics event for this action is never sent.
            eventName = EditProfileEvent.BANNER_COMPLETE_PROFILE_CLICKED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT)

            eventName = EditProfileEvent.BANNER_COMPLETE_PROFILE_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            // Google Analytics receives the same map that was built for CleverTap, so both tools
            // get one identical timestamp and customer id. The last argument of sendAnalyticsEvent
            // keeps its default value.
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            // Any failure is only logged and never rethrown, so callers cannot tell whether an
            // event was delivered.
            Timber.e(e)
        }
    }

    fun editProfileClicked() {
        var eventName = ""
        try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_CLICKED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT)

            eventName = EditProfileEvent.EDIT_PROFILE_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * This handler is CleverTap only. It returns null when CleverTap is unavailable and Unit after
     * a caught exception.
     */
    fun editProfileViewed(): Unit? {
        return try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            val eventName = EditProfileEvent.EDIT_PROFILE_VIEWED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
            Unit
        }
    }

    /**
     * This handler is Google Analytics only, with no CleverTap push. The timestamp and customer id
     * map is still built because sendAnalyticsEvent takes it.
     */
    fun editProfileGenderClicked() {
        var eventName = ""
        try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_GENDER_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    fun editProfileGenderUpdated(gender: UserGender) {
        try {
            var eventName = ""
            // The gender is sent as the enum constant's name. Renaming a UserGender constant
            // changes the value both tools receive.
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.GENDER.param to gender.name
            )
            eventName = EditProfileEvent.EDIT_PROFILE_GENDER_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT)


            eventName = EditProfileEvent.EDIT_PROFILE_GENDER_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * This handler is Google Analytics only, like the gender click. Only the update handler below
     * also pushes to CleverTap.
     */
    fun editProfileDoBClicked() {
        var eventName = ""
        try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_DOB_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun editProfileDoBUpdated(dob: String) {
        try {
            var eventName = ""
            // The dob string is forwarded exactly as the caller passes it, with no parsing or
            // reformatting.
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.DOB.param to dob
            )
            eventName = EditProfileEvent.EDIT_PROFILE_DOB_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT)


            eventName = EditProfileEvent.EDIT_PROFILE_DOB_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * This handler is Google Analytics only. The city, occupation and hobby updates that follow
     * send to both tools.
     */
    fun editProfileAdditionalSectionClicked() {
        var eventName = ""
        try {
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_ADDITIONAL_SECTION_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun editProfileCityUpdated(city: String) {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.CITY.param to city
            )
            eventName = EditProfileEvent.EDIT_PROFILE_CITY_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT)


            eventName = EditProfileEvent.EDIT_PROFILE_CITY_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun editProfileOccupationUpdated(occupation: String) {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.OCCUPATION.param to occupation
            )
            eventName = EditProfileEvent.EDIT_PROFILE_OCCUPATION_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT)


            eventName = EditProfileEvent.EDIT_PROFILE_OCCUPATION_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun editProfileHobbyUpdated(hobby: String) {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP),
                    EditProfileParam.HOBBY.param to hobby
            )
            eventName = EditProfileEvent.EDIT_PROFILE_HOBBY_UPDATED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT)


            eventName = EditProfileEvent.EDIT_PROFILE_HOBBY_UPDATED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun editProfileSaveClicked() {
        try {
            var eventName = ""
            val eventPropertiesCT = hashMapOf(
                    GeneralParam.CUSTOMER_ID_GR.param to userId.orEmpty(),
                    TrackerEventEnum.GR_TIMESTAMP.value to getDate(FORMAT_EVENT_TIMESTAMP)
            )
            eventName = EditProfileEvent.EDIT_PROFILE_SAVE_CLICKED_CT.eventName
            LibraryUtils.getCleverTapAPI()?.pushEvent(eventName, eventPropertiesCT)


            eventName = EditProfileEvent.EDIT_PROFILE_SAVE_CLICKED_GA.eventName
            val params = addGoogleAnalyticsEvent(Params(), eventName)
            sendAnalyticsEvent(eventName, params, eventPropertiesCT)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        /**
         * The date parts are separated by colons, not dashes, followed by 24-hour time: four-digit
         * year, two-digit month and day, then hours, minutes and seconds. Changing this pattern
         * changes the timestamp format in every event from this part of the class.
         */
        private const val FORMAT_EVENT_TIMESTAMP = "yyyy:MM:dd HH:mm:ss"
    }

}
