package com.belnolin.my.rent.ui.calendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Falls back to the current date when the string cannot be parsed as yyyy-MM-dd.
fun String.toCalendar(): Calendar {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    return try {
        sdf.parse(this)?.let { Calendar.getInstance().apply { time = it } }
            ?: Calendar.getInstance()
    } catch (e: Exception) {
        e.printStackTrace()
        Calendar.getInstance()
    }
}

fun String.isSunday(): Boolean {
    // An empty string returns false here, but any other unparseable text falls back to today
    // inside toCalendar and can still report true.
    if (isEmpty()) return false

    val calendar: Calendar = toCalendar()
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    return dayOfWeek == Calendar.SUNDAY
}
