package com.zalnelin.bluebird.utils.library.trackingevent

import android.location.Location
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import java.util.Date

/**
 * Holds the Params type that carries the values for tracking events. Every Params property has a
 * default, so callers pass named arguments and set only the fields their event uses. Numeric and
 * Boolean fields default to 0, 0.0, 0f or false rather than null, so an explicit zero or false
 * looks the same as an unset value. responseCode, customerService and customDimensionGAParam are
 * var, so they can be set after construction. Because Params is a data class, equals and hashCode
 * cover every constructor property, these vars included. Changing one of them after an instance
 * has been put in a hash-based set or used as a map key changes its hash. copy() takes the current
 * var values and lets any field be overridden by name. listCampaignId is typed List<*>, so its
 * elements carry no type and must be cast before use.
 */
class TrackingEventHelper {
    // Tracking parameters; the data class generates toString with every property in declaration order.
    data class Params(val orderID : Long = 0,
                      val serviceTypeName : String? = null,
                      val carTypeName : String? = null,
                      val bookingTypeName : String? = null,
                      val fareTypeName : String? = null,
                      val binCode : String? = null,
                      val pickUpLocationName : String? = null,
                      val pickUpLocationLatlong : String? = null,
                      val dropOffLocationName : String? = null,
                      val dropOffLocationLatlong : String? = null,
                      val estimatedFare : Double = 0.0,
                      val finalFare : Double = 0.0,
                      val cancellationReason : String? = null,
                      val driverRating : Float = 0f,
                      val price : String? = null,
                      val promoCount : Int = 0,
                      val campaignId : String? = null,
                      val listCampaignId : List<*>? = null,
                      val listUpdateTime : String? = null,
                      val isPromoApplied : Boolean = false,
                      val isReferralApplied : Boolean = false,
                      val user: User? = null,
                      val location: Location? = null,
                      val unitId : String? = null,
                      val city : String? = null,
                      val subsPrice : String? = null,
                      val subsPackage : String? = null,
                      val inputCode : String? = null,
                      val inputted : String? = null,
                      val paymentType : String? = null,
                      val contentType : String? = null,
                      val driverID : String? = null,
                      val eventStart : Date? = null,
                      val eventEnd : Date? = null,
                      val startingRegion : String? = null,
                      val destinationCity : String? = null,
                      val destinationRegion : String? = null,
                      val registrationMethod : String? = null,
                      val countryCode : String? = null,
                      val hasActiveBooking : Boolean = false,
                      val hasActiveAdvanceBooking : Boolean = false,
                      val label : String? = null,
                      val action : String? = null,
                      val value : Long = 0,
                      val event : String? = null,
                      val page : String? = null,
                      val previousPage : String? = null,
                      val userId : String? = null,
                      val screenName : String? = null,
                      val googleAnalyticsEvent: GoogleAnalyticsEvent? = null,
                      val loginType : String? = null,
                      val estMin : Double = 0.0,
                      val estMax : Double = 0.0,
                      val lastOrderId : String? = null,
                      val serviceTypeId : String? = null,
                      var responseCode : String? = null,
                      var customerService : String? = null,
                      var customDimensionGAParam : CustomDimensionGAParam? = null,
                      val deviceTime : String? = null,
                      val passCode : String? = null,
                      val currentLocation : String? = null,
                      val tipDriver : Double = 0.0,
                      val feedback : String? = null,
                      val topupMessage : String? = null,
                      val taxiNumber : String? = null,
                      val destinationAddress : String? = null,
                      val shareLiveTrackingUrl : String? = null,
                      val memberId : Int = 0,
                      val manifestId : Long = 0,
                      val manifestStatus : String? = null,
                      val manifestItemDetailId : String? = null,
                      val absenceDate : String? = null,
                      val parentId : Long = 0,
                      val scheduleTime : String? = null,
                      val cancelReason  : String? = null,
                      val driverName : String? = null,
                      val carNumber : String? = null,
                      val transactionStatus : String? = null,
                      val sessionId : String? = null,
                      val url : String? = null,
                      val generalReason : String? = null,
                      val customerID : String? = null,
                      val customerName : String? = null,
                      val customerEmail : String? = null,
                      val customerPhoneNumber : String? = null,
                      val paymentMethod : String? = null,
                      val startingCity : String? = null,
                      val promotionCode : String? = null,
                      val language : String? = null,
                      val category : String? = null,
                      val timestamp : String? = null,
                      val logIn : String? = null)
}
