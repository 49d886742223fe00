/*
 * Builds MSTSearch values from remote search entities. The entity's shelter codes are resolved
 * against a given area list, and its service type is looked up in MSTConfig.
 */
package com.belnolin.my.sdk.shuttle.data.schedule.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.data.area.datasource.remote.mapper.findByCode
import com.belnolin.my.sdk.shuttle.data.schedule.SearchEntity
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSearch

fun SearchEntity?.toMSTSearch(
    config: MSTConfig,
    areas: List<MSTArea>,
): MSTSearch? {
    // Both shelter codes must match an area, or the whole search maps to null. The receiver may be
    // null, and each field read is null-safe.
    val departureArea = areas.findByCode(code = this?.shelterDepartureId) ?: return null
    val arrivalArea = areas.findByCode(code = this?.shelterArrivalId) ?: return null
    // Missing fields fall back to defaults: totalPassenger to 1, serviceTypeId to the key "all",
    // and isRoundTrip through orFalse.
    return MSTSearch(
        departureDate = this?.departureDate.orEmpty(),
        departureArea = departureArea,
        arrivalDate = this?.arrivalDate.orEmpty(),
        arrivalArea = arrivalArea,
        totalPassenger = this?.totalPassenger ?: 1,
        serviceType = config.findService(
            key = this?.serviceTypeId ?: "all"
        ),
        isRoundTrip = this?.isRoundTrip.orFalse()
    )
}

/**
 * A null list becomes empty. Entries whose departure or arrival area can't be resolved are left
 * out of the result.
 */
fun List<SearchEntity?>?.toMSTSearchList(
    config: MSTConfig,
    areas: List<MSTArea>,
) = orEmpty().mapNotNull { it.toMSTSearch(config, areas) }
