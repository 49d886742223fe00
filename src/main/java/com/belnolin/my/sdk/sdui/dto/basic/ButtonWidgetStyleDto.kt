package com.belnolin.my.sdk.sdui.dto.basic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Style overrides of a button widget; every property may be absent.
 */
@Serializable
data class ButtonWidgetStyleDto(
    @SerialName("background_color") val backgroundColor: String? = null,
    @SerialName("border_color") val borderColor: String? = null,
    @SerialName("border_width") val borderWidth: Int? = null,
    @SerialName("border_radius") val borderRadius: Int? = null,
    @SerialName("padding_vertical") val paddingVertical: Int? = null,
    @SerialName("padding_horizontal") val paddingHorizontal: Int? = null,
    val padding: Int? = null
)
