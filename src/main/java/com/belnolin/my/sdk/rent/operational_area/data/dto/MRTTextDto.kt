/*
 * Serializable text plus an optional span list; both fields default to null when missing.
 */
package com.belnolin.my.sdk.rent.operational_area.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTTextDto(
    val text: String? = null,
    val span: List<MRTTextSpanDto>? = null
)
