/*
 * Serializable button that combines text, action and style; every field defaults to null, so JSON
 * with missing keys still decodes.
 */
package com.belnolin.my.sdk.sdui.dto.basic

import kotlinx.serialization.Serializable

@Serializable
data class ButtonWidgetDto(
    val type: String? = null,
    val preset: String? = null,
    val text: TextWidgetDto? = null,
    val action: ButtonWidgetActionDto? = null,
    val style: ButtonWidgetStyleDto? = null,
    val visible: Boolean? = null,
    val enabled: Boolean? = null
)
