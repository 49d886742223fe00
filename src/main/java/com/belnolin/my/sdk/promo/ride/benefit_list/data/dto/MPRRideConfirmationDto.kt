package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The confirmation part of a validation answer; a missing badge or services list stays null.
 */
@Serializable
data class MPRRideConfirmationDto(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val badge: BadgeDto? = null,
    val services: List<ServiceDto>? = null
) {
    @Serializable
    data class BadgeDto(@SerialName("icon_url") val iconUrl: String = "", val text: String = "")

    @Serializable
    data class ServiceDto(@SerialName("icon_url") val iconUrl: String = "", val name: String = "")
}
