package com.belnolin.my.sdk.sdui.dto.basic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Raw text style of a text widget; the typography values are resolved by the mapper.
 */
@Serializable
data class TextWidgetStyleDto(
    @SerialName("font_weight") val fontWeight: String? = null,
    @SerialName("font_style") val fontStyle: String? = null,
    @SerialName("text_decoration") val textDecoration: String? = null,
    @SerialName("text_color") val textColor: String? = null,
    @SerialName("text_align") val textAlign: String? = null,
    @SerialName("font_size") val fontSize: Int? = null,
    @SerialName("font_family") val fontFamily: String? = null,
    @SerialName("line_height") val lineHeight: Float? = null,
    @SerialName("letter_spacing") val letterSpacing: Float? = null,
    @SerialName("max_lines") val maxLines: Int? = null
)
