/*
 * Builds the selectable hours, each with its minute options, from a start time, end time and
 * minute step taken from the argument or else the config. Times become minutes since midnight, are
 * stepped forward to the end inclusive, then are split into zero-padded hour and minute strings,
 * grouped by hour and sorted numerically.
 */
package com.belnolin.my.sdk.rent.home.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableHourAndMinutes
import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableTime
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetConfigUseCase

class MRTGetAvailableHourAndMinutesUseCase(
    private val getConfigUseCase: MRTGetConfigUseCase,
) {
    suspend operator fun invoke(availableTime: MRTAvailableTime? = null): List<MRTAvailableHourAndMinutes> {
        val config = getConfigUseCase()
        val availableTime = availableTime ?: config.availableTime
        val startTime = availableTime.startTime // Format: "HH:mm"
        val endTime = availableTime.endTime // Format: "HH:mm"
        val minuteStep = availableTime.minuteStep // Minutes

        // Parse start and end times
        val (startHour, startMinute) = startTime.split(":").map { it.toInt() }
        // Each time needs at least two colon-separated numeric parts, or the destructuring or
        // toInt throws.
        val (endHour, endMinute) = endTime.split(":").map { it.toInt() }

        // Calculate total minutes for easier iteration
        val startTotalMinutes = startHour * 60 + startMinute
        val endTotalMinutes = endHour * 60 + endMinute

        // Generate minutes options based on minuteStep
        return generateSequence(startTotalMinutes) { it + minuteStep }
            .takeWhile { it <= endTotalMinutes }
            .map { totalMinutes ->
                val h = totalMinutes / 60
                // For 09:30 to 10:15 with step 15, totals 570, 585, 600 and 615 give hour "09"
                // with "30" and "45", then hour "10" with "00" and "15".
                val m = totalMinutes % 60
                h.toString().padStart(2, '0') to m.toString().padStart(2, '0')
            }.groupBy({ it.first }, { it.second })
            .map { (hour, minutes) ->
                MRTAvailableHourAndMinutes(
                    hour = MRTHour(hour),
                    minutes = minutes.map { minute -> MRTMinute(minute) },
                )
            }.sortedBy { it.hour.data.toIntOrNull() }
    }
}
