/*
 * Maps a possibly null list of service entities one to one; null elements become all-empty
 * MSTConfigServices entries instead of being dropped.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.common.ConfigEntity.ServicesEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices

/**
 *  Defined for convert [ServicesEntity] list to [MSTConfigServices] list
 */
fun List<ServicesEntity?>?.toListMSTConfigServices(): List<MSTConfigServices> {
    return this?.map { entity ->
        entity.toMSTConfigServices()
    } ?: emptyList()
}
