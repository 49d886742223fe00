/*
 * Decodes a search response whose "data" field holds the matching place-area DTOs; an absent key
 * yields null, so callers must handle null separately from an empty list.
 */
package com.belnolin.my.sdk.rent.search_location.data.dto

import com.belnolin.my.sdk.rent.common.data.dto.MRTPlaceAreaDto
import kotlinx.serialization.Serializable

@Serializable
data class MRTSearchLocationResponse(
    val data: List<MRTPlaceAreaDto>? = null
)
