/*
 * Tells whether an MSTArea record is a city or a station.
 */
package com.belnolin.my.sdk.shuttle.domain.area

import kotlinx.serialization.Serializable

@Serializable
enum class MSTAreaCategory {
    /**
     * 城市
     */
    CITY,

    /**
     * 车站
     */
    SHELTER
}
