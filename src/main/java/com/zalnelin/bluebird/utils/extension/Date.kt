/*
 * Date helpers that shift a date, default null to now, test for today, tomorrow or the day after,
 * and format with a pattern. A null receiver is never today, tomorrow or the day after.
 */
package com.zalnelin.bluebird.utils.extension

import android.text.format.DateUtils
import com.zalnelin.bluebird.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.zalnelin.bluebird.utils.DateUtils as AppDateUtils

/**
 * Works on a fresh Calendar, so the receiver stays unchanged and a new Date is returned.
 */
fun Date.add(field: Int, value: Int): Date = Calendar.getInstance().run {
    time = this@add
    add(field, value)
    Date(timeInMillis)
}

fun Date?.orNow(): Date = this ?: Calendar.getInstance().time

// Function form of isToday, as some callers write it.
@JvmName("isTodayCall")
fun Date.isToday(): Boolean = isToday

val Date?.isToday: Boolean
    get() = this?.let { DateUtils.isToday(it.time) } ?: false

val Date?.isTomorrow: Boolean
    get() = this?.let {
        // Both sides are formatted with the same day-level pattern, so time of day is ignored;
        // 23:59 tomorrow still matches.
        Calendar.getInstance().run {
            add(Calendar.DATE, 1)
            AppDateUtils.dateToString(time, "dd MMM yyyy")
        } == AppDateUtils.dateToString(it, "dd MMM yyyy")
    } ?: false

val Date?.isTheDayAfterTomorrow: Boolean
    get() = this?.let {
        Calendar.getInstance().run {
            add(Calendar.DATE, 2)
            AppDateUtils.dateToString(time, "dd MMM yyyy")
        } == AppDateUtils.dateToString(it, "dd MMM yyyy")
    } ?: false

val Date?.dayPrefix: Int
    get() = if (this.isToday) {
        R.string.set_booking_schedule_today
    } else {
        R.string.set_booking_schedule_tomorrow
    }

/**
 * A null receiver formats the current time, and an invalid pattern yields an empty string.
 */
fun Date?.toFormat(format: String): String = try {
    SimpleDateFormat(format, Locale.getDefault())
        .format(this ?: Calendar.getInstance().time)
} catch (e: Exception) {
    ""
}
