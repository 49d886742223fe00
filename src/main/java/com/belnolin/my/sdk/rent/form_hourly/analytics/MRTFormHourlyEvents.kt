/*
 * Builds the analytics events for the hourly rent form from the current preorder. Each nested
 * event has a companion invoke that reads the preorder from MRTCommonFeature, session fields from
 * MTLContext and the total price from the page, then passes them to the data class constructor.
 * The constructor fixes an event id and turns the fields into a params map with snake_case keys.
 * The two events describe the same booking differently: the landing event sends the raw duration
 * id and always says "hourly", while the payment click sends a numeric duration and picks daily or
 * hourly from the fleet.
 */
package com.belnolin.my.sdk.rent.form_hourly.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPage

/**
 * Sealed, so every event of this form is one of the nested classes below and a when over them can
 * be exhaustive.
 */
sealed class MRTFormHourlyEvents : MTLEvent {

    /**
     * Built when the rent location landing is shown for the hourly form; every field is a string,
     * so params carries no nulls.
     */
    data class ChooseRentLocationLanding(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val fleetId: String,
        val durationType: String,
        val pickupDate: String,
        val pickupTime: String,
        val durationValue: String,
        val rentalArea: String,
        val totalPrice: String
    ) : MRTFormHourlyEvents() {

        override val eventId: String = "rent_choose_rent_location_landing"
        /**
         * Built once at construction from the constructor values, so the map keeps the values the
         * event was created with.
         */
        override val params: Map<String, Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "fleet_id" to fleetId,
            "duration_type" to durationType,
            "pickup_date" to pickupDate,
            "pickup_time" to pickupTime,
            "duration_value" to durationValue,
            "rental_area" to rentalArea,
            "total_price" to totalPrice
        )

        /**
         * Only this event lists its trackers; ContinuePaymentClick does not override trackers
         * here.
         */
        override val trackers: List<MTLTrackerType> = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS,
            MTLTrackerType.SMARTECH
        )

        companion object {
            // Operator invoke lets callers write ChooseRentLocationLanding(page) like a
            // constructor while still running suspend code to fetch the preorder.
            suspend operator fun invoke(page: MRTFormHourlyPage): ChooseRentLocationLanding {
                val preorder = MRTCommonFeature.getPreorder()

                // A missing area or area data gives an empty rental area rather than null, and the
                // duration goes out as its id string unchanged.
                return ChooseRentLocationLanding(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    fleetId = preorder.fleetId,
                    durationType = "hourly",
                    pickupDate = preorder.date.date,
                    pickupTime = preorder.time.display,
                    durationValue = preorder.duration.id,
                    rentalArea = preorder.area?.data?.takeName().orEmpty(),
                    totalPrice = page.request.price.total.value
                )
            }
        }
    }

    /**
     * Unlike the landing event, the coordinates are nullable and the duration is an Int.
     */
    data class ContinuePaymentClick(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val fleetId: String,
        val pickupLatitude: Double?,
        val pickupLongitude: Double?,
        val dropoffLatitude: Double?,
        val dropoffLongitude: Double?,
        val pickupDate: String,
        val pickupTime: String,
        val durationType: String,
        val durationValue: Int,
        val rentalArea: String,
        val totalPrice: String
    ) : MRTFormHourlyEvents() {

        override val eventId: String = "rent_continue_payment_click"
        override val params: Map<String, Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "fleet_id" to fleetId,
            "pickup_latitude" to pickupLatitude,
            "pickup_longitude" to pickupLongitude,
            "dropoff_latitude" to dropoffLatitude,
            "dropoff_longitude" to dropoffLongitude,
            "pickup_date" to pickupDate,
            "pickup_time" to pickupTime,
            "duration_type" to durationType,
            "duration_value" to durationValue,
            "rental_area" to rentalArea,
            "total_price" to totalPrice
        )

        companion object {
            suspend operator fun invoke(page: MRTFormHourlyPage): ContinuePaymentClick {
                val preorder = MRTCommonFeature.getPreorder()

                // A missing pickup or drop-off makes both of its coordinates null, and those nulls
                // are kept as values in params. Duration type is "daily" when the fleet properties
                // say isDaily, otherwise "hourly".
                return ContinuePaymentClick(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    fleetId = preorder.fleetId,
                    pickupLatitude = preorder.pickup?.data?.takeCoordinate()?.latitude,
                    pickupLongitude = preorder.pickup?.data?.takeCoordinate()?.longitude,
                    dropoffLatitude = preorder.dropOff?.data?.takeCoordinate()?.latitude,
                    dropoffLongitude = preorder.dropOff?.data?.takeCoordinate()?.longitude,
                    pickupDate = preorder.date.date,
                    pickupTime = preorder.time.display,
                    durationType = if (page.request.fleet.properties.isDaily) "daily" else "hourly",
                    durationValue = extractDurationValue(preorder.duration),
                    rentalArea = preorder.area?.data?.takeName().orEmpty(),
                    totalPrice = page.request.price.total.value
                )
            }
        }
    }

    companion object {

        // Number formed by the digits of the duration id, 0 if there is none.
        fun extractDurationValue(duration: MRTDuration): Int {
            // For example, an id of "h3" gives 3 and "2h30" gives 230, since all digits are
            // joined. Digits too large for an Int also make toIntOrNull return null, so the result
            // is 0.
            return duration.id.filter { it.isDigit() }.toIntOrNull() ?: 0
        }
    }
}
