/*
 * Serializable service record with a rich-text description; every field is nullable and defaults
 * to null when absent from input.
 */
package com.belnolin.my.sdk.rent.operational_area.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTServiceDto(
    val name: String? = null,
    val desc: MRTTextDto? = null,
    val icon: String? = null,
    val areas: List<String>? = null
)
