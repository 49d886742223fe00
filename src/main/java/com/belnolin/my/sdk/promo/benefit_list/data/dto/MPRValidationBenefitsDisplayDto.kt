/*
 * Holds decoded validation display content: texts, a thumbnail, two button labels and an optional
 * compare-pair card.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideComparePairDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to empty text, the preset button labels,
 * or a null card.
 */
@Serializable
data class MPRValidationBenefitsDisplayDto(
    val title: String = "",
    val subtitle: String = "",
    val thumbnail: String = "",
    val description: String = "",
    @SerialName("cancel_button_text") val cancelButtonText: String = "Batalkan",
    @SerialName("confirm_button_text") val confirmButtonText: String = "Ya, ganti",
    val card: MPRRideComparePairDto? = null
)
