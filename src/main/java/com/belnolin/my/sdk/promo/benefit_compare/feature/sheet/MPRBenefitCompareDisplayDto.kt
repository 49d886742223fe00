/*
 * Serializable content for a benefit comparison sheet; every field except card has a default, so
 * decoding fails unless card is present.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitCompareDisplayDto(
    val title: String = "",
    val subtitle: String = "",
    val thumbnail: String = "",
    val description: String = "",
    @SerialName("cancel_button_text")
    val cancelButtonText: String = "Batalkan",
    @SerialName("confirm_button_text")
    val confirmButtonText: String = "Ya, ganti",
    val card: MPRBenefitCompareCardDto
)
