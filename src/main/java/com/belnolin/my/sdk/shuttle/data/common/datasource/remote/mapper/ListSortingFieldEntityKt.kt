/*
 * Maps a possibly null list of sorting field entities, dropping null elements and returning an
 * empty list when the list itself is null.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.common.ConfigEntity.SortingFieldEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigSortingField

/**
 *  Defined for convert [SortingFieldEntity] list to [MSTConfigSortingField] list
 */
fun List<SortingFieldEntity?>?.toListMSTConfigSortingField(): List<MSTConfigSortingField> {
    return this?.mapNotNull { entity ->
        entity?.toMSTConfigSortingField()
    } ?: emptyList()
}
