/*
 * Defines the calendar picker's analytics events, each carrying session id, user id and timestamp
 * plus its own details. Each event exposes an eventId and a params map whose snake_case keys
 * mirror its constructor fields. Companion invoke operators fill the shared fields from MTLContext
 * and the rest from a MRTCalendarPickerSheet. PickupDatePickerView records the date the sheet
 * opened with, and PickupDateSave records the chosen date and how many days away it is.
 */
package com.belnolin.my.sdk.rent.calendar_picker.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheet
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

sealed class MRTCalendarPickerEvents : MTLEvent {
    data class PickupDatePickerView(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String,
        val defaultDate: String,
    ) : MRTCalendarPickerEvents() {

        override val eventId = "rent_pickup_date_picker_view"
        /**
         * Built once at construction from the constructor values, so the map stays fixed for the
         * life of the event.
         */
        override val params: Map<String, Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen,
            "default_date" to defaultDate,
        )
        companion object {
            // Lets callers write PickupDatePickerView(sheet). The default date comes from the
            // sheet's request, meaning the date it was opened with rather than the current
            // selection.
            operator fun invoke(sheet: MRTCalendarPickerSheet, previousScreen: String = "rent_home_landing") =
                PickupDatePickerView(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    previousScreen = previousScreen,
                    defaultDate = sheet.request.selectedDate.date,
                )
        }
    }

    data class PickupDateSave(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val selectedDate: String,
        val daysFromNow: Int,
    ) : MRTCalendarPickerEvents() {

        override val eventId = "rent_pickup_date_save"
        override val params: Map<String, Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "selected_date" to selectedDate,
            "days_from_now" to daysFromNow,
        )
        companion object {
            // Reads the current selection from the sheet's UI calendar state, not from its
            // request, so it records what the user picked before saving.
            operator fun invoke(sheet: MRTCalendarPickerSheet) =
                PickupDateSave(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    selectedDate = sheet.ui.body.calendar.data.selectedDate.date,
                    daysFromNow = calculateDaysFromNow(sheet.ui.body.calendar.data.selectedDate.date),
                )

            /**
             * Helper function to calculate days from now to selected date
             * @param selectedDate Date string in yyyy-MM-dd format
             * @return Number of days from today to selected date
             */
            fun calculateDaysFromNow(selectedDate: String): Int {
                // Today is taken in the device's default time zone, so the offset counts calendar
                // days as the device sees them.
                val today = Clock.System.now()
                    .toLocalDateTime(TimeZone.currentSystemDefault())
                    .date
                // LocalDate.parse expects an ISO yyyy-MM-dd string and throws on any other format.
                val selected = LocalDate.parse(selectedDate)
                // A difference of epoch day numbers: a date three days after today gives 3, today
                // gives 0, and a past date gives a negative number.
                return selected.toEpochDays() - today.toEpochDays()
            }
        }
    }
}
