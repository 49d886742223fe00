/*
 * Holds the rent config, an optional preorder and a starting coordinate in mutable in-memory
 * fields, with no synchronization.
 */
package com.belnolin.my.sdk.rent.common.data.ds.memory

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder

internal class MRTCommonMemoryDataSource {
    var config: MRTConfig? = null
    var preorder: MRTPreorder? = null
    /**
     * Starts non-null with a fixed coordinate, so readers get a value before anything assigns one.
     */
    var initialCoordinate: MRTCoordinate = MRTCoordinate(
        data = MPLCoordinate(
            latitude = -6.175007920000000,
            longitude = 106.827895500000000,
        )
    )
}
