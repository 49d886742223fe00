/*
 * Describes display text, an optional thumbnail and optional nested compare and confirmation data,
 * decoded with kotlinx.serialization.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to empty strings or null; the two button
 * texts read snake_case keys.
 */
@Serializable
data class MPRRideValidationBenefitsDisplayDto (
    val title: String = "",
    val subtitle: String = "",
    val thumbnail: String? = null,
    val description: String = "",
    @SerialName("cancel_button_text")
    val cancelButtonText: String = "",
    @SerialName("confirm_button_text")
    val confirmButtonText: String = "",
    val compare: MPRRideComparePairDto? = null,
    val confirmation: MPRRideConfirmationDto? = null,
)
