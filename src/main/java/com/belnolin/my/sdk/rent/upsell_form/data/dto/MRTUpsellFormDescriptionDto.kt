/*
 * Models one description text with a flag that marks it for strikethrough display.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required when decoding.
 */
@Serializable
data class MRTUpsellFormDescriptionDto(
    val text: String,
    @SerialName("is_strikethrough")
    val isStrikethrough: Boolean,
)
