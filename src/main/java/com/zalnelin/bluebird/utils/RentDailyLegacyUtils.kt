/*
 * Turns a rental length in hours into a localized label using hour or day string resources. Its
 * helpers treat 24 hours or more as a daily rental.
 */
package com.zalnelin.bluebird.utils

import android.content.Context

import com.zalnelin.bluebird.R

object RentDailyLegacyUtils {

    fun getFormattedRentalDuration(context: Context, durationHour: Int?): String {
        if (durationHour != null && durationHour != 0) {
            // Branch order matters. 1 picks the singular hour string, 2 to 23 and negatives the
            // plural hour string, and 24 the singular day string. Above 24 it uses the plural day
            // string with integer division, so 36 shows 1.
            return when {
                durationHour == 1 ->
                    context.getString(R.string.rent_home_hour_postfix, durationHour.toString())
                durationHour in 2..12 -> context.getString(
                        R.string.rent_home_hour_postfix_more_than_one_hour,
                        durationHour.toString()
                )
                durationHour == 24 -> context.getString(
                        R.string.rent_home_day_postfix,
                        (durationHour / 24).toString()
                )
                durationHour < 24 -> context.getString(
                        R.string.rent_home_hour_postfix_more_than_one_hour,
                        durationHour.toString()
                )
                else ->
                    context.getString(
                            R.string.rent_home_day_postfix_more_than_one_day,
                            (durationHour / 24).toString()
                    )
            }
        }
        // Null and 0 both get the hint text.
        return context.getString(R.string.rent_home_hour_hint)
    }

    fun isRentalGBDaily(durationHour: Int?) = (durationHour ?: 0) >= 24

    fun getFormatterHourToDay(durationHour: Int?) = (durationHour ?: 0) / 24
}
