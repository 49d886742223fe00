/*
 * Defines the analytics events for the ride benefit list screen, each implementing MTLEvent by
 * supplying an event id, the trackers that receive it and a map of string parameters. Two events
 * read an EventType to choose their id, their single tracker and their parameter naming, so a
 * caller that wants both trackers must build one instance per EventType. Companion invoke
 * operators fill session, user and timestamp from MTLContext when they are called. The Smartech
 * event carries only language and city.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

sealed class MPRRideBenefitListEvents : MTLEvent {

  /**
   * Chooses between the two naming schemes and destinations of a dual-tracked event; each instance
   * reports to exactly one of them.
   */
  enum class EventType {
    CLEVERTAP,
    GOOGLE_ANALYTICS
  }

  enum class PromoCategory {
    RIDE,
    RENT,
    DELIVERY,
    EZPAY
  }

  data class BenefitListLanding(
    val sessionId: String,
    val userId: String,
    val timestamp: String,
    val carType: String,
    val bookingType: String,
    val serviceTypeId: String,
    val eventType: EventType
  ) : MPRRideBenefitListEvents() {

    companion object {
      /**
       * Reads sessionId, userId and timestamp from MTLContext at the moment of the call, so only
       * the screen-specific values are passed, e.g. BenefitListLanding(carType, bookingType,
       * serviceTypeId, EventType.CLEVERTAP).
       */
      operator fun invoke(
        carType: String,
        bookingType: String,
        serviceTypeId: String,
        eventType: EventType
      ) = BenefitListLanding(
        MTLContext.sessionId,
        MTLContext.userId,
        MTLContext.timestamp,
        carType,
        bookingType,
        serviceTypeId,
        eventType
      )
    }

    /**
     * Computed once during construction; because it is not a constructor parameter, data class
     * equality and copy ignore it and copy recomputes it from eventType.
     */
    override val eventId: String =
      when (eventType) {
        EventType.CLEVERTAP -> "Promo Order Page Open"
        EventType.GOOGLE_ANALYTICS -> "promo_order_page_open"
      }

    override val trackers: List<MTLTrackerType> =
      when (eventType) {
        EventType.CLEVERTAP -> listOf(MTLTrackerType.CLEVERTAP)
        EventType.GOOGLE_ANALYTICS -> listOf(MTLTrackerType.GOOGLE_ANALYTICS)
      }

    override val params: Map<String, String> =
      when (eventType) {
        // CleverTap keys use spaced, capitalised names and omit the session id, while the Google
        // Analytics branch uses snake_case keys and adds session_id.
        EventType.CLEVERTAP -> mapOf(
          Pair("BBID", userId),
          Pair("Time_Stamp", timestamp),
          Pair("Car Type", carType),
          Pair("Booking Type", bookingType),
          Pair("Service Type ID", serviceTypeId)
        )
        EventType.GOOGLE_ANALYTICS -> mapOf(
          Pair("session_id", sessionId),
          Pair("BBID", userId),
          Pair("time_stamp", timestamp),
          Pair("car_type", carType),
          Pair("booking_type", bookingType),
          Pair("service_type_id", serviceTypeId)
        )
      }
  }

  data class BenefitListLandingSmartech(
    val language: String,
    val city: String
  ) : MPRRideBenefitListEvents() {

    /**
     * Uses the same id as the Google Analytics landing event but is routed only to Smartech.
     */
    override val eventId: String = "promo_order_page_open"

    override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.SMARTECH)

    override val params: Map<String, String> = mapOf(
      Pair("language", language),
      Pair("city", city)
    )
  }

  /**
   * Has no invoke factory, so callers must supply sessionId, userId and timestamp themselves; its
   * parameter keys match BenefitListLanding for each EventType.
   */
  data class UsePromoClicked(
    val sessionId: String,
    val userId: String,
    val timestamp: String,
    val carType: String,
    val bookingType: String,
    val serviceTypeId: String,
    val eventType: EventType
  ) : MPRRideBenefitListEvents() {
    override val eventId: String =
      when (eventType) {
        EventType.CLEVERTAP -> "Click Use Promo Order Detail Page"
        EventType.GOOGLE_ANALYTICS -> "click_use_promo_order_detail_page"
      }

    override val trackers: List<MTLTrackerType> =
      when (eventType) {
        EventType.CLEVERTAP -> listOf(MTLTrackerType.CLEVERTAP)
        EventType.GOOGLE_ANALYTICS -> listOf(MTLTrackerType.GOOGLE_ANALYTICS)
      }

    override val params: Map<String, String> =
      when (eventType) {
        EventType.CLEVERTAP -> mapOf(
          Pair("BBID", userId),
          Pair("Time_Stamp", timestamp),
          Pair("Car Type", carType),
          Pair("Booking Type", bookingType),
          Pair("Service Type ID", serviceTypeId)
        )
        EventType.GOOGLE_ANALYTICS -> mapOf(
          Pair("session_id", sessionId),
          Pair("BBID", userId),
          Pair("time_stamp", timestamp),
          Pair("car_type", carType),
          Pair("booking_type", bookingType),
          Pair("service_type_id", serviceTypeId)
        )
      }

    companion object
  }

  /**
   * CleverTap-only event with no session id; the factory below fills user and timestamp from
   * MTLContext.
   */
  data class CampaignPromoForYouTriggered(
    val userId: String,
    val timestamp: String,
    val carType: String,
    val bookingType: String,
    val serviceTypeId: String
  ) : MPRRideBenefitListEvents() {

    companion object {
      operator fun invoke(
        carType: String,
        bookingType: String,
        serviceTypeId: String
      ) = CampaignPromoForYouTriggered(
        MTLContext.userId,
        MTLContext.timestamp,
        carType,
        bookingType,
        serviceTypeId
      )
    }

    override val eventId: String = "New Open Promo List"

    override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.CLEVERTAP)

    /**
     * Uses the same CleverTap key names as the other CleverTap branches.
     */
    override val params: Map<String, String> = mapOf(
      Pair("BBID", userId),
      Pair("Time_Stamp", timestamp),
      Pair("Car Type", carType),
      Pair("Booking Type", bookingType),
      Pair("Service Type ID", serviceTypeId)
    )
  }
}
