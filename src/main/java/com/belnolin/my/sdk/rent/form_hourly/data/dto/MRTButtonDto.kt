/*
 * Serializable button with an optional title and navigation target, both null when absent from the
 * input.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.dto

import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTNavigationDto
import kotlinx.serialization.Serializable

@Serializable
data class MRTButtonDto(
    val title: String? = null,
    val navigation: MRTNavigationDto? = null,
)
