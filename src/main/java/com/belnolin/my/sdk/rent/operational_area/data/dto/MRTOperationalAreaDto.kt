/*
 * Decodes an operational-area payload; each field falls back to null when its JSON key is missing.
 */
package com.belnolin.my.sdk.rent.operational_area.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOperationalAreaDto(
    val title: String? = null,
    val desc: MRTTextDto? = null,
    val services: List<MRTServiceDto>? = null,
    val button: String? = null,
)
