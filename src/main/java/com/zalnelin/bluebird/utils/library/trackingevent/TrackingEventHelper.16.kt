package com.zalnelin.bluebird.utils.library.trackingevent

import android.location.Location
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import java.util.Date

/**
 * Has no state or members of its own; it only groups Params.
 */
class TrackingEventHelper {

    /**
     * Every parameter has a default, so each call site passes only the fields its event needs, by
     * name. An unset text field is empty and an unset number is zero, so these cannot be told
     * apart from a value that was really empty or zero. Only the nullable fields can show "not
     * given". Defaults such as arrayListOf() are evaluated on each construction, so instances
     * never share one list. Because this is a plain class, not a data class, two Params with the
     * same values are not equal and there is no copy(). responseCode, customerService and
     * customDimensionGAParam are var and can change after construction.
     */
    class Params(
        val orderID: Long = 0L,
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
        val driverRating: Float = 0F,
        val price: String = "",
        val promoCount: Int = 0,
        val campaignId: String? = null,
        val listCampaignId: List<Any?> = arrayListOf(),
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
        val customerID: String = "",
        val customerName: String = "",
        val customerEmail: String = "",
        val customerPhoneNumber: String = "",
        val paymentMethod: String = "",
        val startingCity: String = "",
        val promotionCode: String = "",
        val language: String = "",
        val category: String = "",
        val timestamp: String = "",
        val logIn: String = ""
    )
}
