package com.belnolin.my.foundation.utils.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate

/**
 * Shared location-related constants.
 */
object LocationConstants {
    /** Default location (latitude, longitude). */
    val DEFAULT_LOCATION = MPLCoordinate(-6.1753083, 106.8271106)
}
