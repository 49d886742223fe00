/*
 * Turns a possibly null calendar date entity into an MSTCalendarDate. It splits the date text on
 * hyphens into year, month and day, and fills each missing or unparsable part with zero, false or
 * an empty string.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.common.CalendarDateEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTCalendarDate
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate

/**
 *  Defined for convert [CalendarDateEntity] to [MSTCalendarDate]
 */
fun CalendarDateEntity?.asMSTCalendarDate(): MSTCalendarDate {
    val date = this?.date.orEmpty()
    val split = date.split("-")
    // Parts are read as year-month-day, so "2-7-3" gives day 3, month 7 and year 2, while ""
    // leaves all three as zero.
    val outputDate = MSTDate(
        day = split.getOrNull(2)?.toIntOrNull().orZero(),
        month = split.getOrNull(1)?.toIntOrNull().orZero(),
        year = split.getOrNull(0)?.toIntOrNull().orZero()
    )
    return MSTCalendarDate(
        date = outputDate,
        isAvailable = this?.isAvailable.orFalse(),
        description = this?.description.orEmpty()
    )
}
