/*
 * Declares the suspend operations over an editable schedule filter. A whole MSTScheduleFiltersEdit
 * can be read, seeded or replaced, and single fields can be set one at a time. Area and service
 * setters take an MSTTravelType alongside the value, and areas, dates and service accept null.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.repository

import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit

interface ScheduleEditFilterRepository {

    suspend fun getScheduleEditFilter(): MSTScheduleFiltersEdit

    suspend fun initFilter(filterEdit: MSTScheduleFiltersEdit)

    suspend fun setDepartureArea(travelType: MSTTravelType, area: MSTArea?)

    suspend fun setArrivalArea(travelType: MSTTravelType, area: MSTArea?)

    suspend fun setDepartureDate(date: MSTDate?)

    suspend fun setReturnDate(date: MSTDate?)

    suspend fun setMaxPassengers(passengers: Int)

    /**
     * Takes only a travel type, so the areas it works on come from the stored filter rather than
     * from the caller.
     */
    suspend fun switchArea(travelType: MSTTravelType)

    suspend fun setService(travelType: MSTTravelType, service: MSTConfigServices?)

    suspend fun setFilter(scheduleFiltersEdit: MSTScheduleFiltersEdit)

    suspend fun getFilter(): MSTScheduleFiltersEdit
}
