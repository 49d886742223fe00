/*
 * Pairs an icon string with text, decoded by kotlinx.serialization.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTUpsellFormIconTextDto(
    val icon: String,
    val text: String,
)
