/*
 * Analytics events for the pickup time picker sheet. Each event is built from the sheet through a
 * companion invoke, which fills the session, user and timestamp from MTLContext.
 * PickupTimePickerView takes its time from the sheet's request. PickupTimeSave takes it from the
 * UI time picker's current selection. Both expose a fixed eventId and a params map.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheet

sealed class MRTPickupTimePickerEvents : MTLEvent {

    data class PickupTimePickerView(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String,
        val defaultTime: String,
    ) : MRTPickupTimePickerEvents() {
        companion object Companion {
            /**
             * Called as PickupTimePickerView(sheet), this reads MTLContext once, so the event
             * keeps the context values from the moment it is built. previousScreen is
             * "rent_home_landing" when the caller does not pass one.
             */
            operator fun invoke(
                sheet: MRTPickupTimePickerSheet,
                previousScreen: String = "rent_home_landing",
            ): PickupTimePickerView = PickupTimePickerView(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                previousScreen = previousScreen,
                defaultTime = sheet.request.selectedTime.display,
            )
        }

        override val eventId = "rent_pickup_time_picker_view"

        /**
         * The map is built once, when the instance is created, from the constructor values, with
         * snake_case keys.
         */
        override val params = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen,
            "default_time" to defaultTime,
        )
    }

    data class PickupTimeSave(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val selectedTime: String,
    ) : MRTPickupTimePickerEvents() {
        companion object Companion {
            /**
             * Reads the time picker UI's current selection rather than the request's initial time,
             * so a save reports the time the user picked.
             */
            operator fun invoke(sheet: MRTPickupTimePickerSheet): PickupTimeSave = PickupTimeSave(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                selectedTime = sheet.ui.body.timePicker.selectedTime.display,
            )
        }

        override val eventId = "rent_pickup_time_save"

        override val params = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "selected_time" to selectedTime,
        )
    }
}
