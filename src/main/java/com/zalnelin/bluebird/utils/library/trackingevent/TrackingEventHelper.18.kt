package com.zalnelin.bluebird.utils.library.trackingevent

import android.location.Location
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import java.util.Date

class TrackingEventHelper {

    /**
     * Holds the values sent with a tracking event, with their equality and hash code.
     */
    data class Params(
            val orderID: Long,
            val serviceTypeName: String,
            val carTypeName: String,
            val bookingTypeName: String,
            val fareTypeName: String,
            val binCode: String,
            val pickUpLocationName: String,
            val pickUpLocationLatlong: String,
            val dropOffLocationName: String,
            val dropOffLocationLatlong: String,
            val estimatedFare: Double,
            val finalFare: Double,
            val cancellationReason: String,
            val driverRating: Float,
            val price: String,
            val promoCount: Int,
            val campaignId: String?,
            val listCampaignId: List<*>,
            val listUpdateTime: String,
            val isPromoApplied: Boolean,
            val isReferralApplied: Boolean,
            val user: User?,
            val location: Location?,
            val unitId: String,
            val city: String,
            val subsPrice: String,
            val subsPackage: String,
            val inputCode: String,
            val inputted: String,
            val paymentType: String,
            val contentType: String,
            val driverID: String,
            val eventStart: Date?,
            val eventEnd: Date?,
            val startingRegion: String,
            val destinationCity: String,
            val destinationRegion: String,
            val registrationMethod: String,
            val countryCode: String,
            val hasActiveBooking: Boolean,
            val hasActiveAdvanceBooking: Boolean,
            val label: String,
            val action: String,
            val value: Long,
            val event: String,
            val page: String,
            val previousPage: String,
            val userId: String?,
            val screenName: String?,
            val googleAnalyticsEvent: GoogleAnalyticsEvent?,
            val loginType: String?,
            val estMin: Double,
            val estMax: Double,
            val lastOrderId: String?,
            val serviceTypeId: String,
            var responseCode: String?,
            var customerService: String?,
            var customDimensionGAParam: CustomDimensionGAParam?,
            val deviceTime: String,
            val passCode: String?,
            val currentLocation: String,
            val tipDriver: Double,
            val feedback: String,
            val topupMessage: String?,
            val taxiNumber: String?,
            val destinationAddress: String?,
            val shareLiveTrackingUrl: String?,
            val memberId: Int,
            val manifestId: Long,
            val manifestStatus: String,
            val manifestItemDetailId: String,
            val absenceDate: String,
            val parentId: Long,
            val scheduleTime: String?,
            val cancelReason: String?,
            val driverName: String?,
            val carNumber: String?,
            val transactionStatus: String,
            val sessionId: String?,
            val url: String?,
            val generalReason: String?,
            val customerID: String,
            val customerName: String,
            val customerEmail: String,
            val customerPhoneNumber: String,
            val paymentMethod: String,
            val startingCity: String,
            val promotionCode: String,
            val language: String,
            val category: String,
            val timestamp: String,
            val logIn: String,
    ) {

        // This replaces the equality a data class would generate, so a field added to the
        // constructor is ignored here until a matching check is written.
        override fun equals(other: Any?): Boolean {
            // Comparing an instance with itself returns true at once, skipping every field check.
            if (this === other) return true
            // A null other also fails this type check, so equals(null) returns false.
            if (other !is Params) return false

            if (orderID != other.orderID) return false
            if (serviceTypeName != other.serviceTypeName) return false
            if (carTypeName != other.carTypeName) return false
            if (bookingTypeName != other.bookingTypeName) return false
            if (fareTypeName != other.fareTypeName) return false
            if (binCode != other.binCode) return false
            if (pickUpLocationName != other.pickUpLocationName) return false
            if (pickUpLocationLatlong != other.pickUpLocationLatlong) return false
            if (dropOffLocationName != other.dropOffLocationName) return false
            if (dropOffLocationLatlong != other.dropOffLocationLatlong) return false
            // compareTo is used instead of == so that two NaN fares count as equal and 0.0 and
            // -0.0 count as different. Double.hashCode makes the same split, which keeps equals
            // and hashCode in step for these fields.
            if (estimatedFare.compareTo(other.estimatedFare) != 0) return false
            if (finalFare.compareTo(other.finalFare) != 0) return false
            if (cancellationReason != other.cancellationReason) return false
            // The Float rating follows the same compareTo rule as the Double fares, so NaN equals
            // NaN and 0.0f differs from -0.0f.
            if (driverRating.compareTo(other.driverRating) != 0) return false
            if (price != other.price) return false
            if (promoCount != other.promoCount) return false
            if (campaignId != other.campaignId) return false
            // List equality compares elements in order, so the same campaign ids in a different
            // order make the Params unequal.
            if (listCampaignId != other.listCampaignId) return false
            if (listUpdateTime != other.listUpdateTime) return false
            if (isPromoApplied != other.isPromoApplied) return false
            if (isReferralApplied != other.isReferralApplied) return false
            if (user != other.user) return false
            if (location != other.location) return false
            if (unitId != other.unitId) return false
            if (city != other.city) return false
            if (subsPrice != other.subsPrice) return false
            if (subsPackage != other.subsPackage) return false
            if (inputCode != other.inputCode) return false
            if (inputted != other.inputted) return false
            if (paymentType != other.paymentType) return false
            if (contentType != other.contentType) return false
            if (driverID != other.driverID) return false
            // Date equality compares the millisecond instant. Two null dates are equal, but a null
            // date never equals a non-null one.
            if (eventStart != other.eventStart) return false
            if (eventEnd != other.eventEnd) return false
            if (startingRegion != other.startingRegion) return false
            if (destinationCity != other.destinationCity) return false
            if (destinationRegion != other.destinationRegion) return false
            if (registrationMethod != other.registrationMethod) return false
            if (countryCode != other.countryCode) return false
            if (hasActiveBooking != other.hasActiveBooking) return false
            if (hasActiveAdvanceBooking != other.hasActiveAdvanceBooking) return false
            if (label != other.label) return false
            if (action != other.action) return false
            if (value != other.value) return false
            if (event != other.event) return false
            if (page != other.page) return false
            if (previousPage != other.previousPage) return false
            if (userId != other.userId) return false
            if (screenName != other.screenName) return false
            if (googleAnalyticsEvent != other.googleAnalyticsEvent) return false
            if (loginType != other.loginType) return false
            if (estMin.compareTo(other.estMin) != 0) return false
            if (estMax.compareTo(other.estMax) != 0) return false
            if (lastOrderId != other.lastOrderId) return false
            if (serviceTypeId != other.serviceTypeId) return false
            // responseCode, customerService and customDimensionGAParam are var and take part in
            // equality and hashing. Changing them while the object sits in a hashed collection
            // leaves it stored under its old hash, where lookups will not find it.
            if (responseCode != other.responseCode) return false
            if (customerService != other.customerService) return false
            if (customDimensionGAParam != other.customDimensionGAParam) return false
            if (deviceTime != other.deviceTime) return false
            if (passCode != other.passCode) return false
            if (currentLocation != other.currentLocation) return false
            if (tipDriver.compareTo(other.tipDriver) != 0) return false
            if (feedback != other.feedback) return false
            if (topupMessage != other.topupMessage) return false
            if (taxiNumber != other.taxiNumber) return false
            if (destinationAddress != other.destinationAddress) return false
            if (shareLiveTrackingUrl != other.shareLiveTrackingUrl) return false
            if (memberId != other.memberId) return false
            if (manifestId != other.manifestId) return false
            if (manifestStatus != other.manifestStatus) return false
            if (manifestItemDetailId != other.manifestItemDetailId) return false
            if (absenceDate != other.absenceDate) return false
            if (parentId != other.parentId) return false
            if (scheduleTime != other.scheduleTime) return false
            if (cancelReason != other.cancelReason) return false
            if (driverName != other.driverName) return false
            if (carNumber != other.carNumber) return false
            if (transactionStatus != other.transactionStatus) return false
            if (sessionId != other.sessionId) return false
            if (url != other.url) return false
            if (generalReason != other.generalReason) return false
            if (customerID != other.customerID) return false
            if (customerName != other.customerName) return false
            if (customerEmail != other.customerEmail) return false
            if (customerPhoneNumber != other.customerPhoneNumber) return false
            if (paymentMethod != other.paymentMethod) return false
            if (startingCity != other.startingCity) return false
            if (promotionCode != other.promotionCode) return false
            if (language != other.language) return false
            if (category != other.category) return false
            if (timestamp != other.timestamp) return false
            if (logIn != other.logIn) return false

            // Reached only when every field matched, so changing any single field makes two
            // instances unequal.
            return true
        }

        // Any field compared in equals must also be mixed in here, and the reverse. Otherwise two
        // equal Params could hash differently and be lost in a HashMap or HashSet.
        override fun hashCode(): Int {
            // Each step computes result = 31 * result + fieldHash, wrapping silently on Int
            // overflow. For example, orderID 5 gives a Long hash of 5, and a serviceTypeName of
            // "A" (hash 65) then gives 31 * 5 + 65 = 220.
            var result = orderID.hashCode()
            result = 31 * result + serviceTypeName.hashCode()
            result = 31 * result + carTypeName.hashCode()
            result = 31 * result + bookingTypeName.hashCode()
            result = 31 * result + fareTypeName.hashCode()
            result = 31 * result + binCode.hashCode()
            result = 31 * result + pickUpLocationName.hashCode()
            result = 31 * result + pickUpLocationLatlong.hashCode()
            result = 31 * result + dropOffLocationName.hashCode()
            result = 31 * result + dropOffLocationLatlong.hashCode()
            // Double.hashCode is built from the value's bits, so -0.0 and 0.0 hash differently,
            // matching the compareTo check in equals.
            result = 31 * result + estimatedFare.hashCode()
            result = 31 * result + finalFare.hashCode()
            result = 31 * result + cancellationReason.hashCode()
            result = 31 * result + driverRating.hashCode()
            result = 31 * result + price.hashCode()
            // An Int field is its own hash code, so it is added directly without a call.
            result = 31 * result + promoCount
            // A null nullable field contributes 0. Null and non-null values of the same field
            // therefore usually give different results, though not in every case.
            result = 31 * result + (campaignId?.hashCode() ?: 0)
            result = 31 * result + listCampaignId.hashCode()
            result = 31 * result + listUpdateTime.hashCode()
            result = 31 * result + isPromoApplied.hashCode()
            result = 31 * result + isReferralApplied.hashCode()
            result = 31 * result + (user?.hashCode() ?: 0)
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + unitId.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + subsPrice.hashCode()
            result = 31 * result + subsPackage.hashCode()
            result = 31 * result + inputCode.hashCode()
            result = 31 * result + inputted.hashCode()
            result = 31 * result + paymentType.hashCode()
            result = 31 * result + contentType.hashCode()
            result = 31 * result + driverID.hashCode()
            result = 31 * result + (eventStart?.hashCode() ?: 0)
            result = 31 * result + (eventEnd?.hashCode() ?: 0)
            result = 31 * result + startingRegion.hashCode()
            result = 31 * result + destinationCity.hashCode()
            result = 31 * result + destinationRegion.hashCode()
            result = 31 * result + registrationMethod.hashCode()
            result = 31 * result + countryCode.hashCode()
            result = 31 * result + hasActiveBooking.hashCode()
            result = 31 * result + hasActiveAdvanceBooking.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + action.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + event.hashCode()
            result = 31 * result + page.hashCode()
            result = 31 * result + previousPage.hashCode()
            result = 31 * result + (userId?.hashCode() ?: 0)
            result = 31 * result + (screenName?.hashCode() ?: 0)
            result = 31 * result + (googleAnalyticsEvent?.hashCode() ?: 0)
            result = 31 * result + (loginType?.hashCode() ?: 0)
            result = 31 * result + estMin.hashCode()
            result = 31 * result + estMax.hashCode()
            result = 31 * result + (lastOrderId?.hashCode() ?: 0)
            result = 31 * result + serviceTypeId.hashCode()
            result = 31 * result + (responseCode?.hashCode() ?: 0)
            result = 31 * result + (customerService?.hashCode() ?: 0)
            result = 31 * result + (customDimensionGAParam?.hashCode() ?: 0)
            result = 31 * result + deviceTime.hashCode()
            result = 31 * result + (passCode?.hashCode() ?: 0)
            result = 31 * result + currentLocation.hashCode()
            result = 31 * result + tipDriver.hashCode()
            result = 31 * result + feedback.hashCode()
            result = 31 * result + (topupMessage?.hashCode() ?: 0)
            result = 31 * result + (taxiNumber?.hashCode() ?: 0)
            result = 31 * result + (destinationAddress?.hashCode() ?: 0)
            result = 31 * result + (shareLiveTrackingUrl?.hashCode() ?: 0)
            result = 31 * result + memberId
            result = 31 * result + manifestId.hashCode()
            result = 31 * result + manifestStatus.hashCode()
            result = 31 * result + manifestItemDetailId.hashCode()
            result = 31 * result + absenceDate.hashCode()
            result = 31 * result + parentId.hashCode()
            result = 31 * result + (scheduleTime?.hashCode() ?: 0)
            result = 31 * result + (cancelReason?.hashCode() ?: 0)
            result = 31 * result + (driverName?.hashCode() ?: 0)
            result = 31 * result + (carNumber?.hashCode() ?: 0)
            result = 31 * result + transactionStatus.hashCode()
            result = 31 * result + (sessionId?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (generalReason?.hashCode() ?: 0)
            result = 31 * result + customerID.hashCode()
            result = 31 * result + customerName.hashCode()
            result = 31 * result + customerEmail.hashCode()
            result = 31 * result + customerPhoneNumber.hashCode()
            result = 31 * result + paymentMethod.hashCode()
            result = 31 * result + startingCity.hashCode()
            result = 31 * result + promotionCode.hashCode()
            result = 31 * result + language.hashCode()
            result = 31 * result + category.hashCode()
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + logIn.hashCode()
            // Field order matters to the result: swapping two lines changes the hash, though
            // equality is unaffected.
            return result
        }
    }

}
