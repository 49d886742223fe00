/*
 * Builds an MSTConfig from a ConfigEntity by passing each nested list through its list mapper and
 * turning a missing passenger limit into zero.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.common.ConfigEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig

/**
 *  Defined for convert [ConfigEntity] to [MSTConfig]
 */
fun ConfigEntity.toMSTConfig(): MSTConfig {
    // The arguments are positional, so their order must match MSTConfig's constructor.
    return MSTConfig(
        this.departureTime.toListMSTConfigDepartureTime(),
        this.maxPassenger.orZero(),
        this.services.toListMSTConfigServices(),
        this.sortingField.toListMSTConfigSortingField()
    )
}
