/*
 * Serializable model of a button group: a type tag and a button list that defaults to empty and
 * may hold null entries.
 */
package com.belnolin.my.sdk.sdui.dto.composite

import com.belnolin.my.sdk.sdui.dto.basic.ButtonWidgetDto
import kotlinx.serialization.Serializable

@Serializable
data class ButtonGroupWidgetDto(
    val type: String? = "button_group_widget",
    val buttons: List<ButtonWidgetDto?>? = emptyList(),
)
