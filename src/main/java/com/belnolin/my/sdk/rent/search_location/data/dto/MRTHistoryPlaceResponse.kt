/*
 * Decodes a response body whose optional "data" field is a list of place-area DTOs; if the key is
 * absent, the list is null rather than empty.
 */
package com.belnolin.my.sdk.rent.search_location.data.dto

import com.belnolin.my.sdk.rent.common.data.dto.MRTPlaceAreaDto
import kotlinx.serialization.Serializable

@Serializable
data class MRTHistoryPlaceResponse(
    val data: List<MRTPlaceAreaDto>? = null
)
