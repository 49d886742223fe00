/*
 * Produces year-month-day strings for today and tomorrow in the system default time zone, or for
 * the day after a given ISO date. Each function returns an empty string instead of throwing.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char
import kotlinx.datetime.format.format

fun getTodayDate(): String {
    return try {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val format = DateTimeComponents.Format {
            year()
            char('-')
            monthNumber()
            char('-')
            dayOfMonth()
        }
        format.format { setDateTime(now) }
    } catch (_: Exception) { "" }
}

fun getTomorrowDate(): String {
    return try {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // LocalDate arithmetic rolls over month and year boundaries; the time of day is kept only
        // to build the full LocalDateTime that setDateTime needs.
        val tomorrowDate = now.date.plus(1, DateTimeUnit.DAY)
        val tomorrow = LocalDateTime(tomorrowDate, now.time)
        val format = DateTimeComponents.Format {
            year()
            char('-')
            monthNumber()
            char('-')
            dayOfMonth()
        }
        format.format { setDateTime(tomorrow) }
    } catch (_: Exception) { "" }
}

fun String.getTomorrowDate(): String {
    return try {
        // Input must be an ISO year-month-day string; anything that cannot be parsed gives an
        // empty string.
        return LocalDate.parse(this).plus(1, DateTimeUnit.DAY).toString()
    } catch (_: Exception) { "" }
}
