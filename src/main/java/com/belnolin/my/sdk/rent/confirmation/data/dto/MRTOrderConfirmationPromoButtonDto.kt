/*
 * Serializable promo button with optional icon, title and right icon.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationPromoButtonDto(
    val icon: String? = null,
    val title: String? = null,
    @SerialName("right_icon") val rightIcon: String? = null
)
