/*
 * Serializable duration entry; id, type and display have no defaults, so each must be present when
 * decoding.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTUpsellFormDurationItemDto(
    val id: String,
    val type: String,
    val display: String
)
