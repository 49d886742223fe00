/*
 * Serializable model pairing a label text with a value text, with optional styling; any field left
 * out defaults to null, except the type tag.
 */
package com.belnolin.my.sdk.sdui.dto.composite

import com.belnolin.my.sdk.sdui.dto.basic.TextWidgetDto
import kotlinx.serialization.Serializable

@Serializable
data class LabelValueWidgetDto(
    val type: String? = "label_value_widget",
    val label: TextWidgetDto? = null,
    val value: TextWidgetDto? = null,
    val style: LabelValueWidgetStyleDto? = null,
)
