package com.belnolin.my.sdk.foundation.utils.extension

import kotlinx.datetime.format.DayOfWeekNames

/**
 * Abbreviated day names in the configured language for the header row of a calendar grid whose
 * weeks start on Sunday.
 */
fun DayOfWeekNames.Companion.calendarHeaderNames(): List<String> =
    localNames(abbreviated = true).names.let { listOf(it.last()) + it.dropLast(1) }
