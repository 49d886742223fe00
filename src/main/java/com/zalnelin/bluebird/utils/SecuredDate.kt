/*
 * Estimates the current time as a server timestamp plus the monotonic uptime elapsed since it
 * arrived, so changing the device clock does not shift the result. Until initServerDate parses a
 * date, getDate falls back to the device clock.
 */
package com.zalnelin.bluebird.utils

import android.os.SystemClock

import java.text.ParseException
import java.util.Calendar
import java.util.Date

import timber.log.Timber

class SecuredDate {
    var _timeZoneId: String? = null
    var elapsedRealtimeAtSync: Long = SystemClock.elapsedRealtime()
    var serverDate: Date? = null

    public fun initServerDate(serverDate: String?, timeZoneId: String?) {
        if (serverDate != null) {
            // Record the current system uptime when the server date is received
            val elapsedRealtimeAtReceipt = SystemClock.elapsedRealtime()
            // A missing or empty zone id is taken from the server date string itself.
            _timeZoneId = if (timeZoneId.isNullOrEmpty()) {
                DateUtils.parseStringToTimeZoneId(serverDate)
            } else {
                timeZoneId
            }

            try {
                this.serverDate = DateUtils.stringToDate(
                    DateUtils.convertUTCFormatted(serverDate),
                    DateUtils.DATE_FORMAT_UTC)
                // Updated only after parsing succeeds, so a bad string keeps the previous date and
                // sync point paired.
                this.elapsedRealtimeAtSync = elapsedRealtimeAtReceipt
            } catch (e: ParseException) {
                Timber.e(e)
            }
        }
    }

    fun getDate(): Date {
        return serverDate?.let { originalDate ->
            val currentTime = SystemClock.elapsedRealtime()
            val timeElapsed = currentTime - elapsedRealtimeAtSync // Time passed since sync
            // A server time of 10:00:00 synced 90 seconds of uptime ago yields 10:01:30.
            Date().apply { time = originalDate.time + timeElapsed } // Add elapsed time to original date
        } ?: Calendar.getInstance().time
    }
}
