/*
 * Maps a possibly null list of calendar date entities one to one, keeping null elements as
 * all-default MSTCalendarDate entries instead of dropping them.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.common.CalendarDateEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTCalendarDate

/**
 *  Defined for convert [CalendarDateEntity] list to [MSTCalendarDate] list
 */
fun List<CalendarDateEntity?>?.asMSTCalendars(): List<MSTCalendarDate> {
    return this.orEmpty()
        .map { calendarDateEntity ->
            calendarDateEntity.asMSTCalendarDate()
        }
}
