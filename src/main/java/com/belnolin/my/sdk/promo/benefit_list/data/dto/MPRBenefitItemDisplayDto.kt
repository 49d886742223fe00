/*
 * Holds the text and icon values shown for one benefit item, decoded by kotlinx.serialization,
 * with snake_case keys mapped through SerialName.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to empty text, except the three button
 * labels, which get fixed words; the apply and disabled labels share one default.
 */
@Serializable
data class MPRBenefitItemDisplayDto(
    val icon: String = "",
    @SerialName("icon_description")
    val iconDescription: String = "",
    val header: String = "",
    val badge: String = "",
    val title: String = "",
    val description: String = "",
    @SerialName("subtitle_icon")
    val subtitleIcon: String = "",
    val subtitle: String = "",
    val caption: String = "",
    @SerialName("cancel_button")
    val cancelButton: String = "Batalkan",
    @SerialName("apply_button")
    val applyButton: String = "Gunakan",
    @SerialName("disabled_button")
    val disabledButton: String = "Gunakan",
)
