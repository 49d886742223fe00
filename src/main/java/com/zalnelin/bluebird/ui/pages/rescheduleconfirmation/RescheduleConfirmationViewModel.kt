/*
 * Converts a timestamp in the DATE_FORMAT_UTC pattern into a "weekday, day month year・HH:mm"
 * string in the given zone, or Asia/Jakarta when the zone is null. It then appends an Indonesian
 * zone label. Any parse failure returns an empty string.
 */
package com.zalnelin.bluebird.ui.pages.rescheduleconfirmation

import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class RescheduleConfirmationViewModel : BaseViewModel() {

    fun convertDateFormat(time: String, timeZone: String?): String {
        val fromFormat = SimpleDateFormat(DateUtils.DATE_FORMAT_UTC, Locale.getDefault())
        val toFormat = SimpleDateFormat("EEEE, dd MMMM yyyy\u30fbHH:mm",Locale.getDefault())
        val date = try {
            val zone = TimeZone.getTimeZone(timeZone ?: "Asia/Jakarta")
            fromFormat.timeZone = zone
            toFormat.timeZone = zone
            fromFormat.parse(time)!!
        } catch (e: Exception) {
            return ""
        }
        val result = toFormat.format(date)
        // The label depends on the raw argument, so a null or unlisted zone gets WIB.
        return when (timeZone) {
            "Asia/Makassar" -> result.replaceLast("WITA")
            "Asia/Jayapura" -> result.replaceLast("WIT")
            else -> result.replaceLast("WIB")
        }
    }

    /**
     * This appends rather than replaces, for example "…14:30" becomes "…14:30 WITA*".
     */
    fun String.replaceLast(text: String) = "$this $text*"
}
