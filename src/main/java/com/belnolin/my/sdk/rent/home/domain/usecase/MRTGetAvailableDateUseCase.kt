package com.belnolin.my.sdk.rent.home.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetConfigUseCase
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

class MRTGetAvailableDateUseCase(
    private val getConfigUseCase: MRTGetConfigUseCase,
) {
    suspend operator fun invoke(): List<MRTDate> {
        val config = getConfigUseCase()

        // A blank start or end date ignores both bounds and uses the 20-day default instead.
        return if (config.startDate.isNotBlank() && config.endDate.isNotBlank()) {
            createDateList(config.startDate, config.endDate)
        } else {
            generateDefaultDates()
        }
    }

    /**
     * Create a list of dates from start date to end date.
     * Falls back to the default dates if the range cannot be parsed.
     */
    fun createDateList(
        startDateStr: String,
        endDateStr: String,
    ): List<MRTDate> {
        val dates = mutableListOf<MRTDate>()

        // Any bound that LocalDate.parse rejects (not ISO yyyy-MM-dd) falls back to the default
        // list, not an empty one.
        return try {
            // Parse the date strings into LocalDate objects
            val startDate = LocalDate.parse(startDateStr)
            val endDate = LocalDate.parse(endDateStr)

            var currentDate = startDate

            // Generate dates for each day in the range
            while (currentDate <= endDate) {
                dates.add(
                    MRTDate(
                        date = currentDate.toString(),
                        display = formatDateForDisplay(currentDate),
                        isEnabled = true,
                    ),
                )
                currentDate = currentDate.plus(1, DateTimeUnit.DAY)
            }

            dates
        } catch (e: Exception) {
            generateDefaultDates()
        }
    }

    /**
     * Generate default dates for next 20 days
     */
    fun generateDefaultDates(): List<MRTDate> {
        val dates = mutableListOf<MRTDate>()
        // Today is taken in the device's default time zone, so the first entry follows the
        // device's local date.
        val today =
            Clock.System
                .now()
                .toLocalDateTime(TimeZone.currentSystemDefault())
                .date

        // Generate dates for next 20 days
        for (i in 0 until 20) {
            val date = today.plus(i, kotlinx.datetime.DateTimeUnit.DAY)
            dates.add(
                MRTDate(
                    date = date.toString(),
                    display = formatDateForDisplay(date),
                    isEnabled = true,
                ),
            )
        }

        return dates
    }

    /**
     * Format date for display using the extension function
     */
    fun formatDateForDisplay(date: LocalDate): String = date.format(MRTDate.fullDisplayFormat())
}
