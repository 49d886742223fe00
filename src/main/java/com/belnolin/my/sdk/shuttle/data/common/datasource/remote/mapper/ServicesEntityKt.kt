/*
 * Maps a possibly null service entity to MSTConfigServices, turning each missing text field into
 * an empty string.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.common.ConfigEntity.ServicesEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices

/**
 *  Defined for convert [ServicesEntity] to [MSTConfigServices]
 */
fun ServicesEntity?.toMSTConfigServices(): MSTConfigServices {
    // Areas keep their count and order, because a null area entry becomes an empty string instead
    // of being removed.
    return MSTConfigServices(
        areas = this?.areas.orEmpty().map { mEntity ->
            mEntity.orEmpty()
        },
        iconUrl = this?.iconUrl.orEmpty(),
        name = this?.name.orEmpty(),
        serviceType = this?.serviceType.orEmpty(),
        webViewUrl = this?.webViewUrl.orEmpty()
    )
}
