/*
 * Serializable optional expand and collapse texts; fields absent from input decode as null.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationCollapsableCaptionDto(
    val expand: String? = null,
    val collapse: String? = null,
)
