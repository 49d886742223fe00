/*
 * Maps a possibly null departure time entity to MSTConfigDepartureTime, using empty strings for a
 * null entity or a missing key or title.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.common.ConfigEntity.DepartureTimeEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigDepartureTime

/**
 *  Defined for convert [DepartureTimeEntity] to [MSTConfigDepartureTime]
 */
fun DepartureTimeEntity?.toMSTConfigDepartureTime(): MSTConfigDepartureTime {
    return MSTConfigDepartureTime(
        key = this?.key.orEmpty(),
        title = this?.title.orEmpty()
    )
}
