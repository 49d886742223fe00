/*
 * Converts between Date objects, epoch values and date-time strings, mostly ISO 8601 style
 * timestamps with numeric offsets. Formatting and parsing go through buildDateFormat, which uses
 * UTC only for the literal-'Z' pattern and the device zone otherwise. dateToString then adjusts
 * the offset text, and replaceTimeZoneOffsetInFormattedString can swap it for the offset of WIB,
 * WITA or WIT. Other helpers reshape offset strings for older Android versions, map an offset to a
 * zone ID, label dates as today, round times forward and compare instants for expiry checks.
 */
package com.zalnelin.bluebird.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.zalnelin.bluebird.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.text.Regex

object DateUtils {
    /**
     * From API 24 the XXX field writes and reads offsets like "+07:00"; older versions use a
     * literal 'Z', which buildDateFormat pairs with the UTC zone.
     */
    val DATE_FORMAT_UTC = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        "yyyy-MM-dd'T'HH:mm:ssXXX"
    } else {
        "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    private val dateFormat = SimpleDateFormat("dd MMM HH:mm", Locale.getDefault())

    /**
     * The first branch returns before timeZoneId is looked at, so a named zone only replaces an
     * offset that already has a colon. Example: a result ending "+07:00" with timeZoneId "WIT"
     * becomes "...+09:00".
     */
    fun dateToString(date: Date, format: String, timeZoneId: String = ""): String {
        val result = buildDateFormat(format).format(date)
        // Offset written without a colon: insert it and return as is. A UTC time ends in "Z" and
        // has no offset digits to split.
        if (result.contains(":") && Regex("[+-]\\d{4}$").containsMatchIn(result)) {
            // Splits off the last two characters: "+0700" becomes "+07" + ":" + "00".
            return result.substring(0, result.length - 2) + ":" + result.substring(result.length - 2)
        }
        // Reached when the result has no ':' or does not end in a four-digit offset such as
        // "+0700", for example "+07:00" or "Z".
        return replaceTimeZoneOffsetInFormattedString(result, timeZoneId)
    }

    /**
     * Only the last six characters are inspected; the rest is kept unchanged. Example:
     * ("2017-09-15T14:00:00+07:00", "wita") becomes "2017-09-15T14:00:00+08:00".
     */
    fun replaceTimeZoneOffsetInFormattedString(formatted: String, timeZoneId: String): String {
        // Hanya lakukan replace jika timeZoneId tidak kosong
        if (timeZoneId.isEmpty()) return formatted

        // Regex untuk memeriksa apakah string memiliki format "+07:00" atau "-07:00"
        val offsetRegex = Regex("^[+-]\\d{2}:\\d{2}$")

        // Cek apakah formatted memiliki bagian "offset" di akhir
        return if (formatted.length >= 6 &&
            formatted.substring(formatted.length - 6).matches(offsetRegex)) {

            // Locale.ROOT keeps the match stable in locales such as Turkish, where 'i' would not
            // upper-case to 'I'.
            val newOffset = when (timeZoneId.uppercase(Locale.ROOT)) {
                "WIB" -> "+07:00"
                "WITA" -> "+08:00"
                "WIT" -> "+09:00"
                else -> return formatted // Jika TimeZone bukan "WIB", "WIT", atau "WITA", kembalikan string asli
            }

            val oldOffset = formatted.substring(formatted.length - 6) // Ambil offset lama dari string
            // Equal offsets give the same text either way; the check only skips building a new
            // string.
            if (oldOffset != newOffset) {
                formatted.substring(0, formatted.length - 6) + newOffset
            } else {
                formatted
            }
        } else {
            formatted // Jika tidak ada offset, kembalikan string asli
        }
    }


    /**
     * SimpleDateFormat.parse throws ParseException on text that does not fit the pattern; callers
     * such as getDiffSoftBanTimeWithNow catch it.
     */
    fun stringToDate(dateString: String, format: String): Date {
        return buildDateFormat(format).parse(dateString)
    }

    fun buildDateFormat(format: String): SimpleDateFormat {
        // Only the exact literal-'Z' pattern gets UTC, since that text carries no offset and would
        // otherwise be read as device-local time. Other patterns use the device zone, and an XXX
        // pattern reads the offset from the text.
        return if (format == "yyyy-MM-dd'T'HH:mm:ss'Z'") {
            buildUtcDateFormat(format)
        } else {
            buildSimpleDateFormat(format)
        }
    }

    fun buildSimpleDateFormat(format: String): SimpleDateFormat {
        return SimpleDateFormat(format, Locale.getDefault())
    }

    fun buildUtcDateFormat(pattern: String): SimpleDateFormat {
        val sdf = SimpleDateFormat(
            pattern,
            Locale.getDefault()
        )
        // Fixes the zone so a literal-'Z' string is read and written as UTC.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf
    }

    /**
     * Below API 24, "+07:00" loses its colon so the older pattern can read it, and "+0700" gains
     * one. The last check, run on every version, looks at the original input and can replace the
     * earlier result. The input needs at least three characters, or date[date.length - 3] throws.
     */
    fun convertUTCFormatted(date: String): String {
        var result = date
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //yyyy-MM-dd'T'HH:mm:ssXXX Format as 2017-09-15T14:00:00+07:00
            if (date.matches(Regex("[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1])T(2[0-3]|[01][0-9]):[0-5][0-9]:[0-5][0-9]\\W([0-9]{2})\\W([0-9]{2})$"))) {
                // Taking five characters leaves the sign with the date part: realDate ends in "+",
                // and "07:00" becomes "0700".
                val timezone = date.substring(date.length - 5, date.length)
                val realDate = date.substring(0, date.length - 5)
                result = realDate + timezone.replace(":", "")
            } else {
                //yyyy-MM-dd'T'HH:mm:ssXX Format as 2017-09-15T14:00:00+0700
                if ("[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1])T(2[0-3]|[01][0-9]):[0-5][0-9]:[0-5][0-9]\\W([0-9]{2})([0-9]{2})$".toRegex()
                        .matches(date)
                ) {
                    result = date.substring(0, date.length - 2) + ":" + date.substring(date.length - 2)
                }
            }
        }
        // Example from API 24: "2017-09-15T14:00:00+0700" has '7' third from the end, so it
        // becomes "...+07:00"; input ending "+07:00" or "Z" keeps the earlier result.
        if (date[date.length - 3] != ':' && !date.endsWith("Z")) {
            result = date.substring(0, date.length - 2) + ":" + date.substring(date.length - 2)
        }
        return result
    }

    /**
     * Both formats use Asia/Jakarta, so text without an offset is read and written as Jakarta
     * time. Any exception, such as a bad pattern or unparsable text, yields an empty string.
     */
    fun convertDate(time: String, oldFormat: String, newFormat: String): String {
        try {
            val oldDate: DateFormat = SimpleDateFormat(oldFormat, Locale.getDefault())
            oldDate.timeZone = TimeZone.getTimeZone("Asia/Jakarta")


            // parse the string into a Date object
            val date = oldDate.parse(time)

            val newDate: DateFormat = SimpleDateFormat(newFormat, Locale.getDefault())
            newDate.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            // format the date into a string in the new format
            return newDate.format(date)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Replaces the final character of a matching timestamp with the device's raw offset, leaving
     * the clock digits unchanged. rawOffset leaves out daylight saving. The class [Z-z] spans 'Z'
     * to 'z', which includes 'Z' and the lowercase letters; other strings pass through unchanged.
     */
    fun convertISO8601Formatted(date: String): String {
        var result = date
        val temp = date.length - 1
        val timezone = TimeZone.getDefault()
        val offsetFromUtc = timezone.rawOffset
        val sign = if (offsetFromUtc < 0) "-" else "+"
        // Example: UTC+5:30 has rawOffset 19,800,000 ms, and 19,800,000 / 3,600,000 gives h = 5.
        val h = Math.abs(offsetFromUtc) / (60 * 60 * 1000)
        // Same offset: 19,800,000 / 1000 = 19800, % 3600 = 1800, / 60 gives m = 30, so
        // "...18:00:00Z" becomes "...18:00:00+05:30".
        val m = Math.abs(offsetFromUtc) / 1000 % 3600 / 60
        val hh = if (h > 9) {
            h.toString()
        } else {
            "0$h"
        }
        //2017-10-13T18:00:00+07:00
        if (date.matches(Regex("[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1])T(2[0-3]|[01][0-9]):[0-5][0-9]:[0-5][0-9][Z-z]"))) {
            result = date.substring(0, temp) + sign + hh + ":" + if (m > 9) {
                m
            } else {
                "0$m"
            }
        }
        return result
    }

    /**
     * Pulls the offset out as "+HH:mm" and hands it to getTimeZoneId. Example:
     * "2017-09-15T14:00:00+0700" gives "+07" and "00", so "+07:00". Strings matching neither
     * pattern, such as those ending in "Z", use "+07:00".
     */
    fun parseStringToTimeZoneId(date: String): String {
        val length = date.length
        // Mendefinisikan format regex dengan ekspresi raw string
        val timeZoneRegex = """[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1])T(2[0-3]|[01][0-9]):[0-5][0-9]:[0-5][0-9]\W([0-9]{2})\W([0-9]{2})$""".toRegex()
        var extractedTimeZone = when {
            // Format yyyy-MM-dd'T'HH:mm:ssXXX Format as 2017-09-15T14:00:00+07:00
            timeZoneRegex.matches(date) -> date.substring(length - 6, length)

            // Format yyyy-MM-dd'T'HH:mm:ssXXXX Format as 2017-09-15T14:00:00+0700
            "[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1])T(2[0-3]|[01][0-9]):[0-5][0-9]:[0-5][0-9]\\W([0-9]{2})([0-9]{2})$".toRegex().matches(date) -> {
                // The sign and the hour digits are the three characters before the last two.
                val timezone = date.substring(date.length - 5, date.length - 2)
                val minute = date.substring(date.length - 2)
                "$timezone:$minute"
            }

            else -> "+07:00" // Default fallback
        }
        return getTimeZoneId(extractedTimeZone)
    }

    /**
     * Returns the first ID in TimeZone.getAvailableIDs() whose current offset, daylight saving
     * included, formats to offsetString. The order of that list decides among zones sharing an
     * offset, so "+07:00" may give an ID other than Asia/Jakarta. Asia/Jakarta is returned only
     * when nothing matches.
     */
    fun getTimeZoneId(offsetString: String): String {
        val currentTime = System.currentTimeMillis()
        Calendar.getInstance().apply { timeInMillis = currentTime }

        return TimeZone.getAvailableIDs().firstOrNull { id ->
            val tz = TimeZone.getTimeZone(id)
            val offsetMinutes = tz.getOffset(Date().time) / 1000 / 60
            // Example: an offset of 420 minutes formats as "+07:00", and 330 minutes as "+05:30".
            val offsetFormatted = String.format(
                Locale.getDefault(),"%s%02d:%02d",
                if (offsetMinutes / 60 < 0) "-" else "+",
                Math.abs(offsetMinutes / 60),
                offsetMinutes % 60
            )
            offsetFormatted == offsetString
        } ?: "Asia/Jakarta" // Fallback if no match found
    }

    /**
     * True only when the gap is strictly larger than millis, in either order. Example: 10:00 and
     * 10:05 with millis 300000 gives false.
     */
    fun moreThan(date1: Date, date2: Date, millis: Long): Boolean {
        val time1 = date1.time
        val time2 = date2.time

        return Math.abs(time1 - time2) > millis
    }

    /**
     * Returns the label, ", " and the date in the given pattern, with the device zone used for
     * both the day check and the formatting.
     */
    fun getFormatTodayTommorow(context: Context, date: Date, format: String): String {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        val today: Calendar = Calendar.getInstance()
        val tomorrow: Calendar = Calendar.getInstance()
        tomorrow.time = date
        // Only the same year and day of the year is today, so any other date, past ones included,
        // is labelled tomorrow.
        val day = if (today.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
            context.getString(R.string.set_booking_schedule_today)
        } else {
            context.getString(R.string.set_booking_schedule_tomorrow)
        }
        return day + ", " + dateFormat.format(date.time)
    }

    /**
     * A date that is not today shows day, short month and time, such as "15 Sep • 14:00", with no
     * year.
     */
    fun getFormatOrderScheduled(context: Context, date: Date): String {
        val hourFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateFormat = SimpleDateFormat("dd MMM • HH:mm", Locale.getDefault())
        val today: Calendar = Calendar.getInstance()
        val orderDate: Calendar = Calendar.getInstance()
        orderDate.time = date
        val todayString = context.getString(R.string.set_booking_schedule_today)
        // Compares the year and the day of the year.
        return if (today.get(Calendar.YEAR) == orderDate.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == orderDate.get(Calendar.DAY_OF_YEAR)) {
            todayString + ", " + hourFormat.format(date.time)
        } else {
            dateFormat.format(date.time)
        }
    }

    /**
     * Epoch seconds are scaled to milliseconds for Date. The output is UTC, and the formatter uses
     * the device's default locale.
     */
    fun getEpochFormatTime(epochSeconds: Long, formatted: String): String {
        val d = Date(epochSeconds * 1000L)
        val sdf = SimpleDateFormat(formatted)
        sdf.timeZone = TimeZone.getTimeZone("Etc/UTC")
        return sdf.format(d)
    }

    /**
     * Uses a fixed UTC+7 zone with no daylight saving. Example: 0 with "dd MMM yyyy, HH:mm" gives
     * "01 Jan 1970, 07:00" in an English locale.
     */
    fun getEpochFormatTimeToGMT7(epochSeconds: Long, formatted: String): String {
        val d = Date(epochSeconds * 1000L)
        val sdf = SimpleDateFormat(formatted)
        sdf.timeZone = TimeZone.getTimeZone("GMT+07:00")
        return sdf.format(d)
    }

    /**
     * Example: 10:07:42 has remainder 2, goes to 10:10, then 10:25:00.000. For 10:05:30 the
     * remainder is 0, so the result is 10:20:00. Seconds are cleared only after rounding, so they
     * never push the time to the next five minutes.
     */
    fun getCurrentDateRoundup15Minutes(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val remainder = calendar[Calendar.MINUTE] % 5

        /**
         * First round up current time to the next 5-minute interval
         */
        if (remainder != 0) {
            calendar.add(Calendar.MINUTE, 5 - remainder)
        }

        /**
         * Set the next 15 minutes
         */
        calendar.add(Calendar.MINUTE, 15)

        /**
         * And clear the seconds and milliseconds
         */
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * True while now is before the epoch time plus minutes. Formatting in UTC+7 and parsing back
     * in the device zone reads the UTC+7 wall-clock time as device-local time; on a UTC+7 device
     * this is the original instant cut to the minute. Null input or any exception gives false.
     */
    fun getRelativeTime(epochSeconds: Long?, minutes: Int?): Boolean {
        if (epochSeconds == null || minutes == null) return false
        return try {
            val timeFormatted = getEpochFormatTimeToGMT7(epochSeconds, "dd MMM yyyy, HH:mm")
            val sdf = SimpleDateFormat("dd MMM yyyy, HH:mm")
            val date = sdf.parse(timeFormatted)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.MINUTE, minutes)
            val newTime = calendar.timeInMillis
            val now = System.currentTimeMillis()
            now < newTime
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * True while the current time is before the parsed instant. From API 24 the XXX pattern also
     * parses a trailing "Z"; below that only text ending in a literal "Z" parses.
     */
    fun getDiffSoftBanTimeWithNow(dateString: String?): Boolean {
        return try {
            val dateMaxSoftBan = dateString?.let { stringToDate(it, DATE_FORMAT_UTC) }
            val dateNow = Calendar.getInstance()
            val dateUntilSoftBan = Calendar.getInstance()
            dateMaxSoftBan?.let { dateUntilSoftBan.time = it }
            // The full instants are compared. A null dateString gives false, and parse failures
            // also give false.
            dateMaxSoftBan != null && dateNow.timeInMillis < dateUntilSoftBan.timeInMillis
        } catch (exception: Exception) {
            false
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun convertLongToDateString(epochMillis: Long): String {
        // Uses the device zone: 0 gives "1970-01-01" in UTC but "1969-12-31" in UTC-5. Any
        // exception gives "".
        return try {
            val date = Date(epochMillis)
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun convertLongToTimeString(epochMillis: Long): String {
        // Writes the 24-hour time in the device zone: 0 gives "07:00" in UTC+7. Any exception
        // gives "".
        return try {
            val date = Date(epochMillis)
            val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            ""
        }
    }
}
