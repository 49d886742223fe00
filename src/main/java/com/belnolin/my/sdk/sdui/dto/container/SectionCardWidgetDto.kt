package com.belnolin.my.sdk.sdui.dto.container

import com.belnolin.my.sdk.sdui.dto.basic.TextWidgetDto
import com.belnolin.my.sdk.sdui.dto.composite.LabelValueWidgetDto
import kotlinx.serialization.Serializable

/**
 * DTO for the section_card_widget component.
 *
 * This is a container-level widget (like a card/section with items and optional style).
 */
@Serializable
data class SectionCardWidgetDto(
    val type: String? = "section_card_widget",
    val title: TextWidgetDto? = null,
    val items: List<LabelValueWidgetDto?>? = emptyList(),
    val style: SectionCardWidgetStyleDto? = null,
)
