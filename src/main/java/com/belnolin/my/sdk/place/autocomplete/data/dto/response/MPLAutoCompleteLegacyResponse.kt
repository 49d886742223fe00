/*
 * Serializable wrapper for the legacy autocomplete response, whose data array decodes into
 * MPLPredictionLegacyDto items.
 */
package com.belnolin.my.sdk.place.autocomplete.data.dto.response

import com.belnolin.my.sdk.place.autocomplete.data.dto.MPLPredictionLegacyDto
import kotlinx.serialization.Serializable

@Serializable
data class MPLAutoCompleteLegacyResponse(
    val data: List<MPLPredictionLegacyDto>
)
