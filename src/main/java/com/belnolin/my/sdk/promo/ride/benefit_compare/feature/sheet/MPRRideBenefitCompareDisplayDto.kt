/*
 * Decodes the sheet's texts, thumbnail, button labels and card; card has no default, so a payload
 * without it fails to decode.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRRideBenefitCompareDisplayDto(
	val title: String = "",
	val subtitle: String = "",
	val thumbnail: String = "",
	val description: String = "",
	@SerialName("cancel_button_text") val cancelButtonText: String = "Batalkan",
	@SerialName("confirm_button_text") val confirmButtonText: String = "Ya, ganti",
	val card: MPRRideBenefitCompareCardDto,
)
