/*
 * Holds one styled run of text; both fields default to null.
 */
package com.belnolin.my.sdk.sdui.dto.basic

import kotlinx.serialization.Serializable

@Serializable
data class TextWidgetSpanDto(
    public val text: String? = null,
    public val style: TextWidgetStyleDto? = null,
)
