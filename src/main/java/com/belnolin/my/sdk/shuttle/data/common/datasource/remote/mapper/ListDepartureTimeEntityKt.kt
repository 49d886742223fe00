/*
 * Maps a possibly null list of departure time entities, dropping null elements and returning an
 * empty list when the list itself is null.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.common.ConfigEntity.DepartureTimeEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigDepartureTime

/**
 *  Defined for convert [DepartureTimeEntity] list to [MSTConfigDepartureTime] list
 */
fun List<DepartureTimeEntity?>?.toListMSTConfigDepartureTime(): List<MSTConfigDepartureTime> {
    return this?.mapNotNull { entity ->
        entity?.toMSTConfigDepartureTime()
    } ?: emptyList()
}
