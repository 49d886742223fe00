/*
 * Maps the server's feature list into domain entries; a null list yields an empty list and a null
 * feature name becomes an empty string.
 */
package com.belnolin.my.sdk.ride.order.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.ride.order.data.dto.EnableFeatureDataDto
import com.belnolin.my.sdk.ride.order.domain.model.EnableFeatureData

internal fun List<EnableFeatureDataDto>?.toDomain(): List<EnableFeatureData> =
    (this ?: emptyList()).map { dto ->
        EnableFeatureData(feature = dto.feature.orEmpty(), enabled = dto.enabled.orFalse())
    }
