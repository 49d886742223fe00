package com.belnolin.my.sdk.rent.search_area.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPage

/**
 * Search Area event models for analytics tracking.
 */
sealed class MRTSearchAreaEvents : MTLEvent {

    /**
     * Search area screen view event.
     *
     * Event Name: rent_location_search_view
     */
    data class LocationSearchView(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String,
        val popularLocationsShown: List<String>
    ) : MRTSearchAreaEvents() {
        /**
         * Event name sent to both trackers; param keys below use snake_case.
         */
        override val eventId: String = "rent_location_search_view"
        override val trackers: List<MTLTrackerType> = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS,
            MTLTrackerType.SMARTECH
        )
        /**
         * Built once at construction, so it reflects the constructor values. The location list is
         * passed as a list value, which is why this map is typed Any.
         */
        override val params: Map<String, Any> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen,
            "popular_locations_shown" to popularLocationsShown
        )

        companion object {
            /**
             * Creates a [LocationSearchView] event from current page state.
             * Automatically extracts popular locations from the UI.
             *
             * @param page The search area page containing popular locations
             * @param previousScreen The screen user came from (default: "rent_home_landing")
             */
            operator fun invoke(
                page: MRTSearchAreaPage,
                previousScreen: String = "rent_home_landing"
            ): LocationSearchView {
                // Session, user and timestamp are read from MTLContext when the event is created,
                // not when it is sent.
                return LocationSearchView(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    previousScreen = previousScreen,
                    popularLocationsShown = extractPopularLocations(page)
                )
            }

            // Titles keep the items' display order; no items gives an empty list.
            fun extractPopularLocations(page: MRTSearchAreaPage): List<String> {
                return page.ui.body.ui.list.ui.popularResult.ui.items
                    .map { it.ui.title }
            }
        }
    }

    /**
     * Location selection event.
     *
     * Event Name: rent_location_select
     */
    data class LocationSelect(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val selectedLocation: String,
        val selectionType: String // "popular_location", "search_result" or "unknown"
    ) : MRTSearchAreaEvents() {
        override val eventId: String = "rent_location_select"
        override val trackers: List<MTLTrackerType> = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS,
            MTLTrackerType.SMARTECH
        )
        /**
         * Every value here is a String, so unlike the view event the map is typed String.
         */
        override val params: Map<String, String> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "selected_location" to selectedLocation,
            "selection_type" to selectionType
        )

        companion object {
            /**
             * Creates a [LocationSelect] event from the selected location and current page state.
             * Automatically detects whether the selection was from popular locations or search results.
             *
             * @param selectedLocation The text of the selected location
             * @param page The search area page to determine selection type
             */
            operator fun invoke(
                selectedLocation: String,
                page: MRTSearchAreaPage
            ): LocationSelect {
                return LocationSelect(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    selectedLocation = selectedLocation,
                    selectionType = detectSelectionType(page)
                )
            }

            fun detectSelectionType(page: MRTSearchAreaPage): String {
                val listUi = page.ui.body.ui.list.ui

                // The popular list is checked first, so if both lists are visible the selection
                // counts as "popular_location". If neither is visible it is "unknown". Visibility
                // is read at call time, so create the event before the UI switches lists.
                return when {
                    // Check if popular locations are currently visible
                    listUi.popularResult.data.isVisible -> "popular_location"
                    // Check if search results are currently visible
                    listUi.searchResult.data.isVisible -> "search_result"
                    else -> "unknown"
                }
            }
        }
    }
}
