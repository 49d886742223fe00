package com.belnolin.my.foundation.utils.map

import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace

/**
 * Data class untuk hasil kalkulasi subplace terdekat
 */
data class SubplaceWithDistance(
    val subplace: MPLSubplace,
    val distance: Float, // jarak dalam meter
    val label: String // A, B, C, ...
)
