/*
 * Formats an instant as a local date-time with its UTC offset in the given zone, which defaults to
 * the system zone. Returns an empty string on failure.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.format

fun Instant.toRFC3339(
    timezone: TimeZone = TimeZone.currentSystemDefault()
): String {
    return try {
        val local = toLocalDateTime(timezone)
        val offset = timezone.offsetAt(this@toRFC3339)
        val formatISO8601 = DateTimeComponents.Formats.formatISO8601()
        val result = formatISO8601.format{
            setDateTime(local)
            setOffset(offset)
        }
        // Turn the "+HHMM" offset into "+HH:MM"
        if (
            result.contains(':') && result[result.length - 3] != ':'
        ) {
            // The four-digit offset ends the string, so splitting off its last two characters
            // turns +0700 into +07:00; if the check above fails, the result is an empty string.
            val firstCut = result.substring(0, result.length - 2)
            val secondCut = result.substring(result.length - 2)
            firstCut + ":" +
                    secondCut
        } else {
            ""
        }
    } catch (_: Exception) { "" }
}
