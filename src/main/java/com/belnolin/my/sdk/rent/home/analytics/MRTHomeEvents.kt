/*
 * Defines the analytics events for the rent home screen as a sealed family of data classes. Each
 * event class maps its fields to snake_case keys in `params`, and sets an `eventId` and a tracker
 * list. Its companion `invoke` lets callers build it with only screen data, since it fills user id
 * and timestamp (and, for some events, session id) from `MTLContext` at call time. Two events take
 * an `EventType` that picks both their event name and their single tracker. The preorder-based
 * events read area, date, time and duration from an `MRTPreorder`.
 */
package com.belnolin.my.sdk.rent.home.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder

sealed class MRTHomeEvents: MTLEvent {
    /**
     * Only passes through the `MTLEvent` default, so any subclass that does not override
     * `trackers` (here `CtaClick`) reports to whatever trackers that default names.
     */
    override val trackers: List<MTLTrackerType>?
        get() = super.trackers

    data class Landing(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val userLocationStatus: String,
        val userCity: String,
    ): MRTHomeEvents(), MTLEvent {
        override val eventId = "rent_home_landing"
        /**
         * Landing is the only event here that goes to two trackers at once.
         */
        override val trackers = listOf(MTLTrackerType.GOOGLE_ANALYTICS, MTLTrackerType.SMARTECH)
        override val params = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "user_location_status" to userLocationStatus,
            "user_city" to userCity
        )
        companion object {
            // A city that is blank or whitespace-only gives "not_found", and any other text gives
            // "found", e.g. "Pune" yields status "found" with city "Pune".
            operator fun invoke(cityName:String): Landing = Landing(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                userLocationStatus = if(cityName.isNotBlank()) "found" else "not_found",
                userCity = cityName,
            )
        }
    }

    /**
     * Only these two targets exist, so `OpenRentHomeLanding` and `ClickRentACar` can be sent to
     * just one tracker per instance; sending to both takes two events.
     */
    enum class EventType {
        CLEVERTAP, GOOGLE_ANALYTICS
    }

    data class OpenRentHomeLanding(
        val userId: String,
        val timestamp: String,
        val currentLocation: String,
        val eventType: EventType
    ) : MRTHomeEvents(), MTLEvent {

        /**
         * The `when` is exhaustive over `EventType`, so adding a constant forces this block and
         * the one for `trackers` to be extended.
         */
        override val eventId = when (eventType) {
            EventType.CLEVERTAP           -> "Open Rent Home Landing"
            EventType.GOOGLE_ANALYTICS    -> "open_rent_home_landing"
        }

        override val trackers = when (eventType) {
            EventType.CLEVERTAP -> listOf(MTLTrackerType.CLEVERTAP)
            EventType.GOOGLE_ANALYTICS -> listOf(MTLTrackerType.GOOGLE_ANALYTICS)
        }

        /**
         * The user id goes under the "BBID" key, and the same map is sent for either event type;
         * only the name and tracker differ.
         */
        override val params = mapOf(
            "BBID" to userId,
            "timestamp" to timestamp,
            "current_location" to currentLocation
        )

        companion object {
            operator fun invoke(cityName:String, eventType: EventType): OpenRentHomeLanding = OpenRentHomeLanding(
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                currentLocation = cityName,
                eventType = eventType
            )
        }
    }


    data class CtaClick(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val rentalLocation: String,
        val rentalDate: String,
        val rentalTime: String,
        val rentalDurationType: String,
        val rentalDurationValue: String,
    ): MRTHomeEvents(), MTLEvent {

        /**
         * With no `trackers` override, this event relies on the inherited getter above.
         */
        override val eventId = "rent_home_cta_click"
        override val params = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "rental_location" to rentalLocation,
            "rental_date" to rentalDate,
            "rental_time" to rentalTime,
            "rental_duration_type" to rentalDurationType,
            "rental_duration_value" to rentalDurationValue
        )

        companion object {
            // A missing area or area data gives an empty rental location rather than failing,
            // while date, time and duration are read directly and must be present on the preorder.
            operator fun invoke(preorder: MRTPreorder): CtaClick = CtaClick(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                rentalLocation = preorder.area?.data?.takeName() ?: "",
                rentalDate = preorder.date.date,
                rentalTime = preorder.time.display,
                rentalDurationType = preorder.duration.type,
                rentalDurationValue = preorder.duration.id
            )
        }
    }

    data class ClickRentACar(
        val userId: String,
        val timestamp: String,
        val rentalArea: String,
        val pickupDate: String,
        val pickupTime: String,
        val durationType: String,
        val durationValue: String,
        val eventType: EventType
    ): MRTHomeEvents(), MTLEvent {
        /**
         * Same naming split as `OpenRentHomeLanding`: a title-case name for CleverTap and a
         * snake_case name for Google Analytics.
         */
        override val eventId = when (eventType) {
            EventType.CLEVERTAP           -> "Click Rent a car"
            EventType.GOOGLE_ANALYTICS    -> "click_rent_a_car"
        }
        override val trackers = when (eventType) {
            EventType.CLEVERTAP -> listOf(MTLTrackerType.CLEVERTAP)
            EventType.GOOGLE_ANALYTICS -> listOf(MTLTrackerType.GOOGLE_ANALYTICS)
        }

        override val params = mapOf(
            "BBID" to userId,
            "timestamp" to timestamp,
            "rental_area" to rentalArea,
            "pickup_date" to pickupDate,
            "pickup_time" to pickupTime,
            "duration_type" to durationType,
            "duration_value" to durationValue
        )

        companion object {
            // Uses the same preorder mapping as `CtaClick`, but carries no session id.
            operator fun invoke(preorder: MRTPreorder, eventType: EventType) : ClickRentACar = ClickRentACar(
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                rentalArea = preorder.area?.data?.takeName() ?: "",
                pickupDate = preorder.date.date,
                pickupTime = preorder.time.display,
                durationType = preorder.duration.type,
                durationValue = preorder.duration.id,
                eventType = eventType
            )
        }
    }
}
