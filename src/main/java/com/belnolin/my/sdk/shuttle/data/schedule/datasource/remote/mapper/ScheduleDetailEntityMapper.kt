/*
 * Maps a nullable remote schedule-detail entity, with its nested facility, image and layout
 * entities, into non-null domain models. Missing strings become empty and missing numbers go
 * through orZero. Null lists become empty lists, and null elements are dropped. A missing layout
 * becomes MSTScheduleDetailLayout.EMPTY.
 */
package com.belnolin.my.sdk.shuttle.data.schedule.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleDetailEntity
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTPriceSeat
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetailFacility
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetailImage
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetailLayout

fun ScheduleDetailEntity.toMSTScheduleDetail(): MSTScheduleDetail {
    // serviceId feeds the domain id. Null facility or image elements are skipped by mapNotNull
    // instead of becoming empty objects.
    return MSTScheduleDetail(
        arrivalShelter = arrivalShelter.orEmpty(),
        arrivalTimeDisplay = arrivalTimeDisplay.orEmpty(),
        departureShelter = departureShelter.orEmpty(),
        departureTimeDisplay = departureTimeDisplay.orEmpty(),
        estimatedTime = estimatedTime.orEmpty(),
        facilities = facilities?.mapNotNull { it?.toMSTScheduleDetailFacility() } ?: listOf(),
        images = images?.mapNotNull { it?.toMSTScheduleDetailImage() } ?: listOf(),
        layout = layout?.toMSTScheduleDetailLayout() ?: MSTScheduleDetailLayout.EMPTY,
        id = serviceId.orEmpty(),
        serviceName = serviceName.orEmpty(),
        vesselIcon = vesselIcon.orEmpty(),
        vesselName = vesselName.orEmpty(),
        ticketPrice = ticketPrice.orZero(),
        // Only the first entry per seat number is kept
        availableSeat = (availableSeat?.map {
            // A null seat element is not dropped; it becomes seatNumber and price through orZero.
            // Example: [null, {5, 100}, {5, 200}] maps to the orZero seat from null and seat 5 at
            // price 100. The later seat 5 is discarded by distinctBy.
            MSTPriceSeat(
                seatNumber = it?.seatNumber.orZero(),
                price = it?.price.orZero()
            )
        } ?: listOf()).distinctBy { it.seatNumber }
    )
}

fun ScheduleDetailEntity.ScheduleDetailFacilityEntity.toMSTScheduleDetailFacility() = MSTScheduleDetailFacility(
    name = name.orEmpty(),
    icon = icon.orEmpty()
)

/**
 * A null or empty thumbnailUrl falls back to url. For example, thumbnailUrl "" with url "a.jpg"
 * gives "a.jpg" for both fields.
 */
fun ScheduleDetailEntity.ScheduleDetailImageEntity.toMSTScheduleDetailImage() = MSTScheduleDetailImage(
    id = id.orZero(),
    thumbnailUrl = thumbnailUrl.orEmpty().ifEmpty { url.orEmpty() },
    url = url.orEmpty()
)

fun ScheduleDetailEntity.ScheduleDetailLayoutEntity.toMSTScheduleDetailLayout() = MSTScheduleDetailLayout(
    id = id.orZero(),
    url = url.orEmpty()
)
