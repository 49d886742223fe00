/*
 * Serializable autocomplete response whose data array decodes into a list of MPLDataDto entries.
 */
package com.belnolin.my.sdk.place.autocomplete.data.dto.response

import com.belnolin.my.sdk.place.common.data.dto.MPLDataDto
import kotlinx.serialization.Serializable

@Serializable
data class MPLAutoCompleteResponse(
    val data: List<MPLDataDto>,
)
