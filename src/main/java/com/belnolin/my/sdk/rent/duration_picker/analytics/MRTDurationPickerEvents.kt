/*
 * Builds analytics events for the rental duration picker: one when a picker sheet is shown, one
 * when the user switches tabs, and one when a duration is saved. Each event is created through a
 * companion `invoke` that reads session, user and timestamp from `MTLContext` at that moment. It
 * then exposes a fixed event id and a params map built from its private fields. Duration numbers
 * for the view and save events come from the shared `extractDurationValue` helper.
 */
package com.belnolin.my.sdk.rent.duration_picker.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheet
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheet
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheet

/**
 * Sealed, so every duration picker event is one of the three nested classes and each satisfies
 * `MTLEvent` through `eventId` and `params`.
 */
internal sealed class MRTDurationPickerEvents : MTLEvent {
    internal companion object {
        /**
         * Joins every digit in the id and parses the result, so "h3" gives 3 and "1_2" gives 12.
         * An id with no digits, or with too many digits to fit in an Int, makes `toIntOrNull`
         * return null, which becomes 0.
         */
        fun extractDurationValue(duration: MRTDuration): Int {
            return duration.id
                .filter { char -> char.isDigit() }
                .toIntOrNull() ?: 0
        }
    }

    internal data class DurationPickerView(
        private val sessionId: String,
        private val userId: String,
        private val timestamp: String,
        private val previousScreen: String,
        private val defaultTab: String,
        private val defaultDuration: Int,
    ) : MRTDurationPickerEvents() {
        internal companion object {
            /**
             * The general sheet can open on either kind of duration, so the default tab is taken
             * from whether the current selection is hourly.
             */
            operator fun invoke(
                sheet: MRTDurationPickerSheet,
                previousScreen: String = "rent_home_landing",
            ) = DurationPickerView(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                previousScreen = previousScreen,
                defaultTab = if (sheet.request.selectedDuration.isHourly) "hourly" else "daily",
                defaultDuration = extractDurationValue(sheet.request.selectedDuration),
            )

            /**
             * The daily sheet reports the "daily" tab no matter what the selected duration is.
             */
            operator fun invoke(
                sheet: MRTDurationPickerDailySheet,
                previousScreen: String = "rent_home_landing",
            ) = DurationPickerView(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                previousScreen = previousScreen,
                defaultTab = "daily",
                defaultDuration = extractDurationValue(sheet.request.selectedDuration),
            )

            /**
             * The hourly sheet reports the "hourly" tab no matter what the selected duration is.
             */
            operator fun invoke(
                sheet: MRTDurationPickerHourlySheet,
                previousScreen: String = "rent_home_landing",
            ) = DurationPickerView(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                previousScreen = previousScreen,
                defaultTab = "hourly",
                defaultDuration = extractDurationValue(sheet.request.selectedDuration),
            )
        }

        override val eventId = "rent_duration_picker_view"
        /**
         * Built once when the event is constructed, so it keeps the context values read by
         * `invoke`. `default_duration` is an Int, so the map mixes String and Int values.
         */
        override val params = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen,
            "default_tab" to defaultTab,
            "default_duration" to defaultDuration
        )
    }

    internal data class DurationTabSwitch(
        private val sessionId: String,
        private val userId: String,
        private val timestamp: String,
        private val fromTab: String,
        private val toTab: String,
    ) : MRTDurationPickerEvents() {
        internal companion object {
            /**
             * Tab names are passed through unchanged, so callers must use the same strings as the
             * view event ("hourly" or "daily") for the values to line up.
             */
            operator fun invoke(
                fromTab: String,
                toTab: String,
            ) = DurationTabSwitch(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                fromTab = fromTab,
                toTab = toTab,
            )
        }

        override val eventId = "rent_duration_tab_switch"
        override val params = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "from_tab" to fromTab,
            "to_tab" to toTab
        )
    }

    internal data class DurationSave(
        private val sessionId: String,
        private val userId: String,
        private val timestamp: String,
        private val durationType: String, // "hourly" or "daily"
        private val durationValue: Int,
    ) : MRTDurationPickerEvents() {
        internal companion object {
            /**
             * The type label and the number both come from the saved duration itself, not from the
             * tab that was open.
             */
            operator fun invoke(
                duration: MRTDuration,
            ) = DurationSave(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                durationType = if (duration.isHourly) "hourly" else "daily",
                durationValue = extractDurationValue(duration),
            )
        }

        override val eventId = "rent_duration_save"
        /**
         * `duration_value` holds the digits-only number, so a duration id without digits is
         * reported as 0.
         */
        override val params = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "duration_type" to durationType,
            "duration_value" to durationValue
        )
    }
}
