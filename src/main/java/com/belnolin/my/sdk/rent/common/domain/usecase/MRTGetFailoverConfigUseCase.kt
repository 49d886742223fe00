/*
 * Builds a config locally without the repository: a date window starting today, a full-day time
 * range in 5-minute steps, and twenty hourly and twenty daily durations whose display labels come
 * from translation.
 */
package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableTime
import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

class MRTGetFailoverConfigUseCase() : MRTBaseUseCase() {

    suspend operator fun invoke(): MRTConfig = getFailoverConfig()

    suspend fun getFailoverConfig(): MRTConfig {
        // Today is read in the device's current system time zone; the end date is today plus 20
        // days, and both are written as ISO strings via LocalDate.toString().
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        return MRTConfig(
            startDate = today.toString(),
            endDate = today.plus(20, DateTimeUnit.DAY).toString(),
            availableTime = MRTAvailableTime(startTime = "00:00", endTime = "23:59", minuteStep = 5),
            availableDuration = MRTAvailableDuration(
                hourly = defaultHourlyDurations(),
                daily = defaultDailyDurations(),
            ),
        )
    }

    /**
     * Translates the unit word once and reuses it, so entry 3 gets id "3h", type "hourly" and
     * display "3 " followed by the translated word.
     */
    suspend fun defaultHourlyDurations(): List<MRTDuration> = t("Jam").let { hour ->
        (1..20).map { MRTDuration(id = "${it}h", type = "hourly", display = "$it $hour") }
    }

    /**
     * Same pattern with the suffix d and type "daily", giving ids 1d through 20d.
     */
    suspend fun defaultDailyDurations(): List<MRTDuration> = t("Hari").let { day ->
        (1..20).map { MRTDuration(id = "${it}d", type = "daily", display = "$it $day") }
    }
}
