/*
 * Holds optional style values for a section card: a background colour string plus integer border
 * radius and padding.
 */
package com.belnolin.my.sdk.sdui.dto.container

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any of these keys still deserializes.
 */
@Serializable
data class SectionCardWidgetStyleDto(
    @SerialName("background_color")
    val backgroundColor: String? = null,

    @SerialName("border_radius")
    val borderRadius: Int? = null,

    val padding: Int? = null
)
