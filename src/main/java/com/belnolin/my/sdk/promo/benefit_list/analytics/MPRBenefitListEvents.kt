/*
 * Defines the analytics events for the promo benefit list as immutable data classes that implement
 * MTLEvent. Each event computes its eventId, params and trackers once, at construction, from its
 * own fields. Companion invoke factories read the session id, user id and timestamp from
 * MTLContext when called, so callers pass only screen values. ClickAddPromo varies its name and
 * parameters by PromoCategory. BenefitListLanding and UsePromoClicked use EventType to pick
 * between CleverTap and Google Analytics, each with its own naming style.
 */
package com.belnolin.my.sdk.promo.benefit_list.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

/**
 * Being sealed makes the set of benefit list events closed, so a when over MPRBenefitListEvents
 * can be exhaustive without an else branch.
 */
sealed class MPRBenefitListEvents : MTLEvent {
    data class ClickAddPromo(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val serviceType: String?,
        val category: PromoCategory?
    ) : MPRBenefitListEvents() {

        /**
         * The when has no else branch, so adding a PromoCategory constant fails to compile until
         * it gets a name here. For example, withCategory(PromoCategory.RENT) yields
         * "click_add_promo_rent", and a null category yields "click_input_promo_code".
         */
        override val eventId: String = when (category) {
                null -> "click_input_promo_code"
                PromoCategory.RIDE -> "click_add_promo_ride"
                PromoCategory.RENT -> "click_add_promo_rent"
                PromoCategory.DELIVERY -> "click_add_promo_delivery"
                PromoCategory.EZPAY -> "click_add_promo_ezpay"
            }

        /**
         * With a null category only session_id and user_id are sent, so timestamp and serviceType
         * are dropped. With a category, Time_Stamp and Service_Type are added, and the map type
         * allows null values. A withCategory event therefore carries Service_Type mapped to null.
         */
        override val params: Map<String, String?> = when (category) {
            null -> buildMap {
                put("session_id", sessionId)
                put("user_id", userId)
            }
            else -> buildMap {
                put("session_id", sessionId)
                put("user_id", userId)
                put("Time_Stamp", timestamp)
                put("Service_Type", serviceType)
            }
        }

        /**
         * This event goes only to Google Analytics, whatever the category.
         */
        override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.GOOGLE_ANALYTICS)

        companion object {
            // As an operator invoke, this lets callers write ClickAddPromo(serviceType) like a
            // constructor. It snapshots session, user and timestamp from MTLContext at that
            // moment, and it always sets category to null.
            operator fun invoke(
                serviceType: String
            ): ClickAddPromo {
                val trackingContext = MTLContext
                return ClickAddPromo(
                    sessionId = trackingContext.sessionId,
                    userId = trackingContext.userId,
                    timestamp = trackingContext.timestamp,
                    serviceType = serviceType,
                    category = null
                )
            }

            // This builds the category variant and leaves serviceType null, so its eventId comes
            // from the category branch.
            fun withCategory(
                category: PromoCategory
            ): ClickAddPromo {
                val trackingContext = MTLContext
                return ClickAddPromo(
                    sessionId = trackingContext.sessionId,
                    userId = trackingContext.userId,
                    timestamp = trackingContext.timestamp,
                    serviceType = null,
                    category = category
                )
            }
        }
    }

    /**
     * This event sends no session id. The user id goes under the key "BBID", and parameter keys
     * use the spaced CleverTap style.
     */
    data class CampaignPromoForYouTriggered(
        val userId: String,
        val timestamp: String,
        val carType: String,
        val bookingType: String,
        val serviceTypeId: String
    ) : MPRBenefitListEvents() {
        override val eventId: String = "New Open Promo List"

        override val params: Map<String, String> = mapOf(
            "BBID" to userId,
            "Time_Stamp" to timestamp,
            "Car Type" to carType,
            "Booking Type" to bookingType,
            "Service Type ID" to serviceTypeId
        )

        /**
         * This event goes only to CleverTap.
         */
        override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.CLEVERTAP)

        companion object {
            operator fun invoke(
                carType: String,
                bookingType: String,
                serviceTypeId: String,
            ): CampaignPromoForYouTriggered {
                val trackingContext = MTLContext
                return CampaignPromoForYouTriggered(
                    userId = trackingContext.userId,
                    timestamp = trackingContext.timestamp,
                    carType = carType,
                    bookingType = bookingType,
                    serviceTypeId = serviceTypeId
                )
            }
        }
    }

    /**
     * Here eventType decides the event name, the parameter keys and the tracker together, so one
     * instance reaches exactly one tracker.
     */
    data class BenefitListLanding(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val carType: String,
        val bookingType: String,
        val serviceTypeId: String,
        val eventType: EventType
    ) : MPRBenefitListEvents() {

        override val eventId: String = when (eventType) {
            EventType.CLEVERTAP -> "Promo Order Page Open"
            EventType.GOOGLE_ANALYTICS -> "promo_order_page_open"
        }

        /**
         * The CleverTap variant omits session_id and uses spaced keys. The Google Analytics
         * variant adds session_id and uses snake_case keys. Both keep the user id under "BBID".
         */
        override val params: Map<String, String> = when (eventType) {
            EventType.CLEVERTAP -> mapOf(
                "BBID" to userId,
                "Time_Stamp" to timestamp,
                "Car Type" to carType,
                "Booking Type" to bookingType,
                "Service Type ID" to serviceTypeId
            )

            EventType.GOOGLE_ANALYTICS -> mapOf(
                "session_id" to sessionId,
                "BBID" to userId,
                "time_stamp" to timestamp,
                "car_type" to carType,
                "booking_type" to bookingType,
                "service_type_id" to serviceTypeId
            )
        }

        /**
         * Reporting to both trackers needs two instances, one per EventType.
         */
        override val trackers: List<MTLTrackerType> = when (eventType) {
            EventType.CLEVERTAP -> listOf(MTLTrackerType.CLEVERTAP)
            EventType.GOOGLE_ANALYTICS -> listOf(MTLTrackerType.GOOGLE_ANALYTICS)
        }

        companion object {
            operator fun invoke(
                carType: String,
                bookingType: String,
                serviceTypeId: String,
                eventType: EventType
            ): BenefitListLanding {
                val trackingContext = MTLContext
                return BenefitListLanding(
                    sessionId = trackingContext.sessionId,
                    userId = trackingContext.userId,
                    timestamp = trackingContext.timestamp,
                    carType = carType,
                    bookingType = bookingType,
                    serviceTypeId = serviceTypeId,
                    eventType = eventType
                )
            }
        }
    }

    /**
     * This event mirrors BenefitListLanding's eventType-driven layout and differs only in its
     * event names.
     */
    data class UsePromoClicked(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val carType: String,
        val bookingType: String,
        val serviceTypeId: String,
        val eventType: EventType
    ) : MPRBenefitListEvents() {

        override val eventId: String = when (eventType) {
            EventType.CLEVERTAP -> "Click Use Promo Order Detail Page"
            EventType.GOOGLE_ANALYTICS -> "click_use_promo_order_detail_page"
        }

        override val params: Map<String, String> = when (eventType) {
            EventType.CLEVERTAP -> mapOf(
                "BBID" to userId,
                "Time_Stamp" to timestamp,
                "Car Type" to carType,
                "Booking Type" to bookingType,
                "Service Type ID" to serviceTypeId
            )

            EventType.GOOGLE_ANALYTICS -> mapOf(
                "session_id" to sessionId,
                "BBID" to userId,
                "time_stamp" to timestamp,
                "car_type" to carType,
                "booking_type" to bookingType,
                "service_type_id" to serviceTypeId
            )
        }

        override val trackers: List<MTLTrackerType> = when (eventType) {
            EventType.CLEVERTAP -> listOf(MTLTrackerType.CLEVERTAP)
            EventType.GOOGLE_ANALYTICS -> listOf(MTLTrackerType.GOOGLE_ANALYTICS)
        }

        /**
         * The companion declares no factory, so callers build this event with the primary
         * constructor. They must supply the session id, user id and timestamp themselves.
         */
        companion object
    }

    /**
     * Each constant selects a matching event name, key style and tracker in the when expressions
     * above.
     */
    enum class EventType {
        CLEVERTAP,
        GOOGLE_ANALYTICS
    }

    /**
     * Each constant maps to its own click_add_promo_ eventId suffix in ClickAddPromo.
     */
    enum class PromoCategory {
        RIDE,
        RENT,
        DELIVERY,
        EZPAY
    }
}
