package com.zalnelin.bluebird.utils.library.trackingevent

import android.location.Location
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import java.util.Date

/**
 * Holds one AdjustEvent and one Params, both fixed at construction and private to this class. When
 * no Params is passed, every field keeps its default: numbers are zero, strings are empty, the
 * list is empty, flags are false and nullable fields are null. A numeric default cannot be told
 * apart from a real zero, so an orderID or driverRating of 0 reads the same as one never set.
 * responseCode, customerService and customDimensionGAParam are var, so a Params instance can still
 * change after it is handed in, and any holder of the same instance sees the change. Params is a
 * nested data class rather than an inner one, so it keeps no reference to a helper, and copy() can
 * build a variant without altering the instance held here.
 */
class TrackingEventHelper(
        private val adjustEvent: AdjustEvent,
        private val params: Params = Params()
) {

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
