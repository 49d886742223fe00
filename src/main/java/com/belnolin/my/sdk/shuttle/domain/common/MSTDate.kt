/*
 * Stores a day, month and year as mutable integers that can be serialized and parcelled, and
 * renders them as a fixed-width date string.
 */
package com.belnolin.my.sdk.shuttle.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTDate(
    var day: Int,
    var month: Int,
    var year: Int
) : Parcelable  {

    // Formats the date as yyyy-MM-dd with zero padding.
    public fun asDateString(): String {
        // takeLast also cuts off wider values without a range check, so day 123 gives "23" and
        // year 12345 gives "2345".
        val formattedDay = ("0" + day.toString()).takeLast(2)
        val formattedMonth = ("0" + month.toString()).takeLast(2)
        val formattedYear = ("0000" + year.toString()).takeLast(4)
        return "$formattedYear-$formattedMonth-$formattedDay"
    }
}
