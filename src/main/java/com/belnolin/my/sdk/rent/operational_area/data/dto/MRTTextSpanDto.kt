/*
 * Serializable text span with optional style, color and navigation; missing fields decode to null.
 */
package com.belnolin.my.sdk.rent.operational_area.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTTextSpanDto(
    val text: String? = null,
    val style: String? = null,
    val color: String? = null,
    val navigation: MRTNavigationDto? = null,
)
