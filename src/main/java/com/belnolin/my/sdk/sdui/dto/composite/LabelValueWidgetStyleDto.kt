package com.belnolin.my.sdk.sdui.dto.composite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for label_value style configuration.
 *
 * @property backgroundColor Background color.
 * @property borderRadius Corner radius.
 * @property padding Padding.
 * @property paddingVertical Vertical padding.
 * @property paddingHorizontal Horizontal padding.
 */
@Serializable
data class LabelValueWidgetStyleDto(
    @SerialName("background_color") val backgroundColor: String? = null,
    @SerialName("border_radius") val borderRadius: Int? = null,
    @SerialName("padding") val padding: Int? = null,
    @SerialName("padding_vertical") val paddingVertical: Int? = null,
    @SerialName("padding_horizontal") val paddingHorizontal: Int? = null,
)
