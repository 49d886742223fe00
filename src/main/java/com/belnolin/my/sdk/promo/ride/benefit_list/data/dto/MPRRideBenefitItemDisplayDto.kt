/*
 * Holds the display strings for one ride benefit item, read from JSON with kotlinx.serialization,
 * where snake_case keys map to fields through SerialName.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a JSON object missing any key still decodes, leaving
 * that text empty.
 */
@Serializable
data class MPRRideBenefitItemDisplayDto(
    val icon: String = "",
    @SerialName("icon_description") val iconDescription: String = "",
    val header: String = "",
    val badge: String = "",
    val title: String = "",
    val description: String = "",
    @SerialName("subtitle_icon") val subtitleIcon: String = "",
    val subtitle: String = "",
    val caption: String = "",
    @SerialName("cancel_button") val cancelButton: String = "",
    @SerialName("apply_button") val applyButton: String = "",
    @SerialName("disabled_button") val disabledButton: String = ""
)
