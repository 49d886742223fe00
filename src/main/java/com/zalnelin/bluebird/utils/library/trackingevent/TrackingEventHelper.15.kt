package com.zalnelin.bluebird.utils.library.trackingevent

import android.location.Location
import android.os.Bundle
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.utils.constant.type.GeneralParam
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsCustomDimension
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.library.LibraryUtils
import java.util.Date

class TrackingEventHelper {

    companion object

    /**
     * Returns an empty map when param is null. Only six fields are copied, and a null field leaves
     * its key out rather than storing an empty value. Keys are the GoogleAnalyticsCustomDimension
     * values, so renaming an enum value changes the reported dimension name.
     */
    fun getCustomDimensionFA(param: CustomDimensionGAParam?): HashMap<String, String> {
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
     * Only entries whose value is a String are forwarded; other value types are skipped. The key
     * is cast to String only for those entries, so a non-String key with a String value throws
     * ClassCastException. Nothing is sent while LibraryUtils.googleAnalytics is null.
     */
    fun setParameterGA(map: HashMap<*, *>) {
        for (k in map.entries) {

            if (k.value is String) {
                LibraryUtils.googleAnalytics?.set(k.key as String, k.value as String)
            }
        }
    }

    fun sendFirebaseEvent(params: Params?, map: HashMap<*, *>, customerId: String?, eventName: String) {
        // The user property is set before logEvent so that this event already carries the customer
        // id. A null customerId clears the property in Firebase Analytics instead of being
        // ignored.
        LibraryUtils.firebaseAnalytics?.setUserProperty(GeneralParam.CUSTOMER_ID_GR.param, customerId)

        val bundle = Bundle()
        // As in setParameterGA, only String values reach the bundle. An event whose map holds no
        // String values is still logged, with an empty bundle.
        for (k in map.entries) {

            if (k.value is String) {
                bundle.putString(k.key as String, k.value as String)
            }
        }

        LibraryUtils.firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * Returns true only for a value that matches a TrackerEventType value other than GA_UNKNOWN's.
     * Any unmatched value, including null, gives false. The check compares values, so any other
     * type sharing GA_UNKNOWN's value is rejected too.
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
     * Of these fields, getCustomDimensionFA reads only userId, squad, page, previousPage,
     * appLanguage and dateEvent.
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

    /**
     * There is no constructor, so each val keeps its declared default. responseCode,
     * customerService and customDimensionGAParam are the only fields that can be assigned after
     * creation.
     */
    class Params {
        val orderID: Long = 0L
        val serviceTypeName: String? = null
        val carTypeName: String? = null
        val bookingTypeName: String? = null
        val fareTypeName: String? = null
        val binCode: String? = null
        val pickUpLocationName: String? = null
        val pickUpLocationLatlong: String? = null
        val dropOffLocationName: String? = null
        val dropOffLocationLatlong: String? = null
        val estimatedFare: Double = 0.0
        val finalFare: Double = 0.0
        val cancellationReason: String? = null
        val driverRating: Float = 0f
        val price: String? = null
        val promoCount: Int = 0
        val campaignId: String? = null
        val listCampaignId: List<*>? = null
        val listUpdateTime: String? = null
        val isPromoApplied: Boolean = false
        val isReferralApplied: Boolean = false
        val user: User? = null
        val location: Location? = null
        val unitId: String? = null
        val city: String? = null
        val subsPrice: String? = null
        val subsPackage: String? = null
        val inputCode: String? = null
        val inputted: String? = null
        val paymentType: String? = null
        val contentType: String? = null
        val driverID: String? = null
        val eventStart: Date? = null
        val eventEnd: Date? = null
        val startingRegion: String? = null
        val destinationCity: String? = null
        val destinationRegion: String? = null
        val registrationMethod: String? = null
        val countryCode: String? = null
        val hasActiveBooking: Boolean = false
        val hasActiveAdvanceBooking: Boolean = false
        val label: String? = null
        val action: String? = null
        val value: Long = 0L
        val event: String? = null
        val page: String? = null
        val previousPage: String? = null
        val userId: String? = null
        val screenName: String? = null
        val googleAnalyticsEvent: GoogleAnalyticsEvent? = null
        val loginType: String? = null
        val estMin: Double = 0.0
        val estMax: Double = 0.0
        val lastOrderId: String? = null
        val serviceTypeId: String? = null
        var responseCode: String? = null
        var customerService: String? = null
        var customDimensionGAParam: CustomDimensionGAParam? = null
        val deviceTime: String? = null
        val passCode: String? = null
        val currentLocation: String? = null
        val tipDriver: Double = 0.0
        val feedback: String? = null
        val topupMessage: String? = null
        val taxiNumber: String? = null
        val destinationAddress: String? = null
        val shareLiveTrackingUrl: String? = null
        val memberId: Int = 0
        val manifestId: Long = 0L
        val manifestStatus: String? = null
        val manifestItemDetailId: String? = null
        val absenceDate: String? = null
        val parentId: Long = 0
        val scheduleTime: String? = null
        val cancelReason: String? = null
        val driverName: String? = null
        val carNumber: String? = null
        val transactionStatus: String? = null
        val sessionId: String? = null
        val url: String? = null
        val generalReason: String? = null
        val customerID: String? = null
        val customerName: String? = null
        val customerEmail: String? = null
        val customerPhoneNumber: String? = null
        val paymentMethod: String? = null
        val startingCity: String? = null
        val promotionCode: String? = null
        val language: String? = null
        val category: String? = null
        val timestamp: String? = null
        val logIn: String? = null
    }

}
