/*
 * Holds one text widget's decoded fields, each optional and nullable.
 */
package com.belnolin.my.sdk.sdui.dto.basic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent text_spans yields an empty list; other absent keys yield null.
 */
@Serializable
data class TextWidgetDto(
    public val type: String? = null,
    public val text: String? = null,
    @SerialName("text_spans")
    public val textSpans: List<TextWidgetSpanDto?>? = emptyList(),
    public val style: TextWidgetStyleDto? = null,
    public val visible: Boolean? = null,
    public val enabled: Boolean? = null,
)
