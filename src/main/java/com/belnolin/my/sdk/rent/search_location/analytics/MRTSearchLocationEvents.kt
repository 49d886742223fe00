/*
 * Defines the analytics events for the rent pickup and dropoff location search screens, each a
 * data class that implements MTLEvent through the sealed parent. Each event's companion invoke
 * reads the session id, the user id and, where used, the timestamp from MTLContext when the event
 * is created, so callers pass only screen-specific values. The event id, tracker list and params
 * map are set once in the constructor, so an event keeps the context values it was created with
 * even if MTLContext changes later.
 */
package com.belnolin.my.sdk.rent.search_location.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

/**
 * Being sealed, every search-location event is one of the six nested classes below, so a when over
 * this type can be exhaustive.
 */
sealed class MRTSearchLocationEvents : MTLEvent {

    /**
     * Sent when the pickup search screen opens; historyLocationsCount is passed through as given,
     * with no check on its range.
     */
    data class PickupLocationSearchView(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String,
        val historyLocationsCount: Int
    ) : MRTSearchLocationEvents() {
        companion object {
            /**
             * PickupLocationSearchView(5) resolves here because the constructor needs five
             * arguments; previousScreen falls back to "choose_rental_location" when omitted.
             */
            operator fun invoke(
                historyLocationsCount: Int,
                previousScreen: String = "choose_rental_location"
            ) = PickupLocationSearchView(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                previousScreen = previousScreen,
                historyLocationsCount = historyLocationsCount
            )
        }

        override val eventId: String = "rent_pickup_location_search_view"
        /**
         * Screen views go to both Google Analytics and Smartech, while the click and history
         * events below go to Smartech only.
         */
        override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.GOOGLE_ANALYTICS, MTLTrackerType.SMARTECH)
        /**
         * Built from the constructor values, so copy(historyLocationsCount = 3) yields a map whose
         * "history_locations_count" is 3, because the initializer runs again for the copy.
         */
        override val params: Map<String, Any> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen,
            "history_locations_count" to historyLocationsCount
        )
    }
    /**
     * Sent when a pickup history entry is selected; like DropoffHistorySelect, it carries no
     * timestamp, so its params hold only the session and user ids.
     */
    data class PickupHistorySelect(
        val sessionId: String,
        val userId: String
    ) : MRTSearchLocationEvents() {
        companion object {
            operator fun invoke() =
                PickupHistorySelect(sessionId = MTLContext.sessionId, userId = MTLContext.userId)
        }

        override val eventId: String = "rent_pickup_history_select"
        override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.SMARTECH)
        override val params: Map<String, Any> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId
        )
    }

    /**
     * Click on the set-on-map option for pickup; invoke() takes the ids and the timestamp from
     * MTLContext.
     */
    data class PickupSetOnMapClick(
        val sessionId: String,
        val userId: String,
        val timestamp: String
    ) : MRTSearchLocationEvents() {
        companion object {
            operator fun invoke() =
                PickupSetOnMapClick(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp
                )
        }

        override val eventId: String = "rent_pickup_set_on_map_click"
        override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.SMARTECH)
        override val params: Map<String, Any> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp
        )
    }

    /**
     * Mirrors PickupLocationSearchView field for field and differs only in eventId, so the two
     * screens are told apart by that id alone.
     */
    data class DropoffLocationSearchView(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String,
        val historyLocationsCount: Int
    ) : MRTSearchLocationEvents() {
        companion object {
            operator fun invoke(
                historyLocationsCount: Int,
                previousScreen: String = "choose_rental_location"
            ) = DropoffLocationSearchView(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                previousScreen = previousScreen,
                historyLocationsCount = historyLocationsCount
            )
        }

        override val eventId: String = "rent_dropoff_location_search_view"
        override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.GOOGLE_ANALYTICS, MTLTrackerType.SMARTECH)
        override val params: Map<String, Any> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen,
            "history_locations_count" to historyLocationsCount
        )
    }

    /**
     * Dropoff counterpart of PickupHistorySelect, sent to Smartech only under its own event id.
     */
    data class DropoffHistorySelect(
        val sessionId: String,
        val userId: String
    ) : MRTSearchLocationEvents() {
        companion object {
            operator fun invoke() =
                DropoffHistorySelect(sessionId = MTLContext.sessionId, userId = MTLContext.userId)
        }

        override val eventId: String = "rent_dropoff_history_select"
        override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.SMARTECH)
        override val params: Map<String, Any> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId
        )
    }

    /**
     * Dropoff counterpart of PickupSetOnMapClick; its params keys match the pickup version, so
     * both can be read the same way.
     */
    data class DropoffSetOnMapClick(
        val sessionId: String,
        val userId: String,
        val timestamp: String
    ) : MRTSearchLocationEvents() {
        companion object {
            operator fun invoke() =
                DropoffSetOnMapClick(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp
                )
        }

        override val eventId: String = "rent_dropoff_set_on_map_click"
        override val trackers: List<MTLTrackerType> = listOf(MTLTrackerType.SMARTECH)
        /**
         * The values are typed Any in the map, but here they are the strings MTLContext supplied
         * when the event was created.
         */
        override val params: Map<String, Any> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp
        )
    }
}
