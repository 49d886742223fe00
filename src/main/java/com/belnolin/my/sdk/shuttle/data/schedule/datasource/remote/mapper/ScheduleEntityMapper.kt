/*
 * Turns a remote ScheduleEntity and its facility entities into MSTSchedule domain values. Null
 * strings become empty, numbers go through orZero, and the strike-through flag goes through
 * orFalse.
 */
package com.belnolin.my.sdk.shuttle.data.schedule.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleEntity
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSchedule
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFacility

/**
 * A null facilities list becomes empty, and null facility elements are dropped rather than mapped.
 */
fun ScheduleEntity.toMSTSchedule() = MSTSchedule(
    arrivalCity = arrivalCity.orEmpty(),
    arrivalShelter = arrivalShelter.orEmpty(),
    arrivalTime = arrivalTime.orEmpty(),
    departureCity = departureCity.orEmpty(),
    departureShelter = departureShelter.orEmpty(),
    date = date.orEmpty(),
    departureTime = departureTime.orEmpty(),
    estimatedTime = estimatedTime.orEmpty(),
    facilities = facilities.orEmpty().mapNotNull { it?.toMSTScheduleFacility() },
    price = price.orZero(),
    remainingSeat = remainingSeat.orZero(),
    remainingFacilities = remainingFacilities.orZero(),
    serviceId = serviceId.orEmpty(),
    vesselIcon = vesselIcon.orEmpty(),
    vesselId = vesselId.orZero(),
    vesselName = vesselName.orEmpty(),
    priceTitle = priceTitle.orEmpty(),
    normalPrice = normalPrice.orZero(),
    isStrikeThroughNormalPrice = isStrikeThroughNormalPrice.orFalse()
)

/**
 * Only the icon is carried over; a null icon becomes an empty string.
 */
fun ScheduleEntity.ScheduleFacilityEntity.toMSTScheduleFacility() = MSTScheduleFacility(
    icon = icon.orEmpty()
)
