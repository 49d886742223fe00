/*
 * Builds the analytics events for the rent fleet list screen, each a data class that gives
 * MTLEvent an event id, a params map and the trackers that should receive it. Each companion has a
 * suspend invoke operator, so callers in a coroutine write e.g. FleetListView(page, count). It
 * reads the current preorder from MRTCommonFeature.getPreorder() and the session, user and
 * timestamp from MTLContext. FleetListView and FleetCarSelect go to Google Analytics and Smartech
 * at once. OpenRentFleetListLanding and SelectRentFleet target one tracker per instance, chosen by
 * EventType.
 */
package com.belnolin.my.sdk.rent.fleetlist.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPage
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemWidget

/**
 * Sealed, so every subtype is in this file and a when over MRTFleetListEvents can be exhaustive.
 */
sealed class MRTFleetListEvents : MTLEvent {

    /**
     * Chooses the single tracker and the event id style for the per-tracker events; Smartech
     * cannot be chosen here.
     */
    enum class EventType{
        CLEVERTAP, GOOGLE_ANALYTICS
    }

    /*
    Event list View
    **/
    data class FleetListView(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String,
        val rentalLocation: String,
        val pickupDate: String,
        val pickupTime: String,
        val durationType: String,
        val durationValue: String,
        val totalCarsAvailable: Int
    ) : MRTFleetListEvents() {
        /**
         * Snake_case id shared by both trackers listed below.
         */
        override val eventId: String = "rent_fleet_list_view"
        /**
         * Built once in the class body from the constructor values, so it is not part of data
         * class equality. The map is Map<String, Any> because totalCarsAvailable stays an Int
         * while every other value is a String.
         */
        override val params: Map<String, Any> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen,
            "rental_location" to rentalLocation,
            "pickup_date" to pickupDate,
            "pickup_time" to pickupTime,
            "duration_type" to durationType,
            "duration_value" to durationValue,
            "total_cars_available" to totalCarsAvailable
        )

        /**
         * Both trackers receive the same id and params from this one instance.
         */
        override val trackers: List<MTLTrackerType> = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS,
            MTLTrackerType.SMARTECH
        )

        companion object {
            // Lets the companion be called like a constructor; it is suspend because it awaits
            // getPreorder. previousScreen defaults to "rent_home_landing" when the caller gives
            // none.
            suspend operator fun invoke(
                page: MRTFleetListPage,
                totalCarsAvailable: Int,
                previousScreen: String = "rent_home_landing"
            ): FleetListView {
                // The preorder supplies the location, date, time and duration shown to the user; a
                // null area or area data gives an empty rental location. isHourly true gives
                // "hourly", and anything else gives "daily".
                val preorder = MRTCommonFeature.getPreorder()
                return FleetListView(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    previousScreen = previousScreen,
                    rentalLocation = preorder.area?.data?.takeName() ?: "",
                    pickupDate = preorder.date.date,
                    pickupTime = preorder.time.display,
                    durationType = if (preorder.duration.isHourly) "hourly" else "daily",
                    durationValue = preorder.duration.id,
                    totalCarsAvailable = totalCarsAvailable
                )
            }
        }
    }

    /*
    Event clicking select car
    **/
    data class FleetCarSelect(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val fleetId: String,
        val price: String,
        val durationType: String
    ) : MRTFleetListEvents() {
        /**
         * Snake_case id sent to both Google Analytics and Smartech.
         */
        override val eventId: String = "rent_fleet_car_select"
        override val trackers: List<MTLTrackerType> = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS,
            MTLTrackerType.SMARTECH
        )
        /**
         * Only durationType comes from the preorder; the fleet id and price come from the tapped
         * widget.
         */
        override val params: Map<String, Any> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "fleet_id" to fleetId,
            "price" to price,
            "duration_type" to durationType,
        )

        companion object {
            // Called with the widget of the car the user selected; price is the widget's fare
            // total value, passed on as a string.
            suspend operator fun invoke(
                fleetWidget: MRTFleetItemWidget,
                page: MRTFleetListPage,
            ): FleetCarSelect {
                // Read only for the hourly/daily flag, mapped the same way as in FleetListView.
                val preorder = MRTCommonFeature.getPreorder()
                return FleetCarSelect(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    fleetId = fleetWidget.data.fleet.fleetId,
                    price = fleetWidget.data.fleet.fare.total.value,
                    durationType = if (preorder.duration.isHourly) "hourly" else "daily",
                )
            }
        }
    }

    /*
    Event CLever Tap dan GA
    **/
    data class OpenRentFleetListLanding(
        val userId: String,
        val timestamp: String,
        val rentalArea: String,
        val durationType: String,
        val durationValue: String,
        val eventType: EventType
    ): MRTFleetListEvents(){
        /**
         * Picks the naming per tracker: CLEVERTAP gives "Open Rent Fleet List Landing" and
         * GOOGLE_ANALYTICS gives "open_rent_fleet_list_landing".
         */
        override val eventId: String = when(eventType){
            EventType.CLEVERTAP -> "Open Rent Fleet List Landing"
            EventType.GOOGLE_ANALYTICS -> "open_rent_fleet_list_landing"
        }

        /**
         * Both branches hold the same keys and values, with the user id sent under "BBID". A
         * change to one branch does not reach the other.
         */
        override val params: Map<String, Any> = when(eventType){
            EventType.CLEVERTAP -> mapOf(
                "BBID" to userId,
                "timestamp" to timestamp,
                "rental_area" to rentalArea,
                "duration_type" to durationType,
                "duration_value" to durationValue
            )
            EventType.GOOGLE_ANALYTICS -> mapOf(
                "BBID" to userId,
                "timestamp" to timestamp,
                "rental_area" to rentalArea,
                "duration_type" to durationType,
                "duration_value" to durationValue
            )
        }

        /**
         * Exactly one tracker per instance; to reach both, build and send one instance for each
         * EventType.
         */
        override val trackers: List<MTLTrackerType> = when(eventType){
            EventType.CLEVERTAP -> listOf(MTLTrackerType.CLEVERTAP)
            EventType.GOOGLE_ANALYTICS -> listOf(MTLTrackerType.GOOGLE_ANALYTICS)
        }

        companion object {
            /**
             * durationType here is the raw preorder.duration.type, not the hourly/daily mapping
             * used by FleetListView, so the two events may report different values.
             */
            operator suspend fun invoke(
                page: MRTFleetListPage,
                type: EventType
            ) : OpenRentFleetListLanding{
                val preorder = MRTCommonFeature.getPreorder()
                return OpenRentFleetListLanding(
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    rentalArea = preorder.area?.data?.takeName() ?: "",
                    durationType = preorder.duration.type,
                    durationValue = preorder.duration.id,
                    eventType = type
                )
            }
        }
    }

    /*
    Event Select Fleet, CLEVERTAP dan GA
    **/
    data class SelectRentFleet(
        val userId: String,
        val timestamp: String,
        val carType: String,
        val price: String,
        val durationType: String,
        val durationValue: String,
        val pickupDate: String,
        val pickupTime: String,
        val eventType: EventType
    ) : MRTFleetListEvents() {
        /**
         * CLEVERTAP gives "Select Rent Fleet" and GOOGLE_ANALYTICS gives "select_rent_fleet".
         */
        override val eventId: String = when(eventType){
            EventType.CLEVERTAP -> "Select Rent Fleet"
            EventType.GOOGLE_ANALYTICS -> "select_rent_fleet"
        }

        /**
         * Same keys for both trackers, including pickup date and time taken from the preorder.
         */
        override val params: Map<String, Any> = when(eventType){
            EventType.CLEVERTAP -> mapOf(
                "BBID" to userId,
                "timestamp" to timestamp,
                "car_type" to carType,
                "price" to price,
                "duration_type" to durationType,
                "duration_value" to durationValue,
                "pickup_date" to pickupDate,
                "pickup_time" to pickupTime
            )
            EventType.GOOGLE_ANALYTICS -> mapOf(
                "BBID" to userId,
                "timestamp" to timestamp,
                "car_type" to carType,
                "price" to price,
                "duration_type" to durationType,
                "duration_value" to durationValue,
                "pickup_date" to pickupDate,
                "pickup_time" to pickupTime
            )
        }

        /**
         * Follows eventType, like OpenRentFleetListLanding: one instance reaches one tracker.
         */
        override val trackers: List<MTLTrackerType> = when(eventType){
            EventType.CLEVERTAP -> listOf(MTLTrackerType.CLEVERTAP)
            EventType.GOOGLE_ANALYTICS -> listOf(MTLTrackerType.GOOGLE_ANALYTICS)
        }

        companion object{
            /**
             * Takes the selected car's widget along with the tracker type to build for.
             */
            suspend operator fun invoke(
                fleetWidget: MRTFleetItemWidget,
                page: MRTFleetListPage,
                type: EventType
            ) : SelectRentFleet {
                val preorder = MRTCommonFeature.getPreorder()
                // carType is the widget's UI title, the text shown for the car, while price comes
                // from its fare data. The duration fields use the raw type and id, as in
                // OpenRentFleetListLanding.
                return SelectRentFleet(
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    carType = fleetWidget.ui.title,
                    price = fleetWidget.data.fleet.fare.total.value,
                    durationType = preorder.duration.type,
                    durationValue = preorder.duration.id,
                    pickupDate = preorder.date.date,
                    pickupTime = preorder.time.display,
                    eventType = type,
                )
            }
        }
    }
}
