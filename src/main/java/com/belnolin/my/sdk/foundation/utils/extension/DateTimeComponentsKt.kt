/*
 * Builds a year-month-dayThour:minute:second format ending with a four-digit offset with no colon,
 * such as +0700; Instant.toRFC3339 adds the colon later.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char

fun DateTimeComponents.Formats.formatISO8601(): DateTimeFormat<DateTimeComponents> = DateTimeComponents.Format {
    year()
    char('-')
    monthNumber()
    char('-')
    dayOfMonth()
    char('T')
    hour()
    char(':')
    minute()
    char(':')
    second()
    offset(UtcOffset.Formats.FOUR_DIGITS)
}
