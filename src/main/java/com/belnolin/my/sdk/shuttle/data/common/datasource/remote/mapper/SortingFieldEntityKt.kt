/*
 * Maps a possibly null sorting field entity to MSTConfigSortingField, using empty strings for a
 * null entity or a missing key or title.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.common.ConfigEntity.SortingFieldEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigSortingField

/**
 *  Defined for convert [SortingFieldEntity] to [MSTConfigSortingField]
 */
fun SortingFieldEntity?.toMSTConfigSortingField(): MSTConfigSortingField {
    return MSTConfigSortingField(
        key = this?.key.orEmpty(),
        title = this?.title.orEmpty()
    )
}
