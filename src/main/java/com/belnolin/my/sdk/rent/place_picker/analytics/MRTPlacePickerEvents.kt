/*
 * Defines the analytics events for pickup and dropoff place picking. Each event's companion invoke
 * reads session, user and timestamp from MTLContext when the event is built, and adds fields
 * derived from the chosen place. Each event exposes an eventId and a params map with snake_case
 * keys. The two confirm events send only to the SMARTECH tracker, while the map view events keep
 * the trackers they inherit from MTLEvent. The outer companion holds the helpers that every
 * factory uses to derive location type and selection method.
 */
package com.belnolin.my.sdk.rent.place_picker.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

sealed class MRTPlacePickerEvents : MTLEvent {

    data class DropoffLocationConfirm(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val dropoffLatitude: Double?,
        val dropoffLongitude: Double?,
        val locationType: String,
        val selectionMethod: String
    ) : MRTPlacePickerEvents() {
        override val eventId: String get() = "rent_dropoff_location_confirm"
        override val trackers: List<MTLTrackerType>
            get() = listOf(MTLTrackerType.SMARTECH)
        /**
         * The map is built once, at construction, from the constructor values. Nullable
         * coordinates stay as null entries, which is why the value type is Any?.
         */
        override val params: Map<String, Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "dropoff_latitude" to dropoffLatitude,
            "dropoff_longitude" to dropoffLongitude,
            "location_type" to locationType,
            "selection_method" to selectionMethod
        )

        companion object {
            // The invoke operator lets callers write DropoffLocationConfirm(place) as if it were a
            // constructor. The timestamp is the one MTLContext returns at that moment.
            // takeCoordinate() is called once for latitude and again for longitude.
            operator fun invoke(selectedPlace: MRTPlace) = DropoffLocationConfirm(
                MTLContext.sessionId,
                MTLContext.userId,
                MTLContext.timestamp,
                selectedPlace.data.takeCoordinate().latitude,
                selectedPlace.data.takeCoordinate().longitude,
                detectLocationType(selectedPlace),
                detectSelectionMethod(selectedPlace)
            )
        }
    }

    data class DropoffLocationMapView(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String,
        val locationType: String
    ) : MRTPlacePickerEvents() {
        override val eventId: String get() = "dropoff_location_map_view"
        /**
         * This event does not override trackers, so it is sent with whatever MTLEvent provides.
         */
        override val params: Map<String, Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen,
            "location_type" to locationType
        )

        companion object {
            // The place may be null, which reports "non_landmark". previousScreen defaults to the
            // search screen for callers that don't pass one.
            operator fun invoke(
                place: MRTPlace?,
                previousScreen: String = "dropoff_location_search"
            ) = DropoffLocationMapView(
                MTLContext.sessionId,
                MTLContext.userId,
                MTLContext.timestamp,
                previousScreen,
                detectLocationType(place)
            )
        }
    }

    data class PickupLocationConfirm(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val pickupLatitude: Double?,
        val pickupLongitude: Double?,
        val locationType: String,
        val selectionMethod: String
    ) : MRTPlacePickerEvents() {
        override val eventId: String get() = "rent_pickup_location_confirm"
        override val trackers: List<MTLTrackerType>
            get() = listOf(MTLTrackerType.SMARTECH)
        /**
         * Same shape as the dropoff confirm map, with pickup_ keys in place of dropoff_ ones.
         */
        override val params: Map<String, Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "pickup_latitude" to pickupLatitude,
            "pickup_longitude" to pickupLongitude,
            "location_type" to locationType,
            "selection_method" to selectionMethod
        )

        companion object {
            // Mirrors the dropoff factory: the context values are read at call time, and the
            // coordinates come from two separate takeCoordinate() calls.
            operator fun invoke(selectedPlace: MRTPlace) = PickupLocationConfirm(
                MTLContext.sessionId,
                MTLContext.userId,
                MTLContext.timestamp,
                selectedPlace.data.takeCoordinate().latitude,
                selectedPlace.data.takeCoordinate().longitude,
                detectLocationType(selectedPlace),
                detectSelectionMethod(selectedPlace)
            )
        }
    }

    data class PickupLocationMapView(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String,
        val locationType: String
    ) : MRTPlacePickerEvents() {
        override val eventId: String get() = "rent_pickup_location_map_view"
        override val params: Map<String, Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen,
            "location_type" to locationType
        )

        companion object {
            // Same as the dropoff map view factory, but the default previousScreen is
            // "pickup_location_search".
            operator fun invoke(
                place: MRTPlace?,
                previousScreen: String = "pickup_location_search"
            ) = PickupLocationMapView(
                MTLContext.sessionId,
                MTLContext.userId,
                MTLContext.timestamp,
                previousScreen,
                detectLocationType(place)
            )
        }
    }

    /**
     * These helpers are shared by all four factories, so a change here alters location_type or
     * selection_method in every event.
     */
    companion object {
        /**
         * Detects whether the selected place is a landmark or a regular place,
         * based on the place's landmark flag.
         */
        fun detectLocationType(place: MRTPlace?): String {
            // A missing place is reported as "non_landmark" rather than failing, so map view
            // events can be sent before any place is chosen.
            if (place == null) return "non_landmark"

            val isLandmark = place.data.isLandmark()

            // Only these two strings are ever returned.
            return if (isLandmark) "landmark" else "non_landmark"
        }

        /**
         * Detects how the place was selected by the user.
         * Currently assumes "map" as the default selection method for place picker.
         */
        fun detectSelectionMethod(place: MRTPlace?): String {
            // The place argument is not read, so every input, null included, yields "map".
            return "map"
        }
    }
}
