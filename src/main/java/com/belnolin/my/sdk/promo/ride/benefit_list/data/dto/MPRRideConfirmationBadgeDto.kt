/*
 * Serializable badge holding an icon URL, keyed icon_url, and text; either field defaults to an
 * empty string when absent.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MPRRideConfirmationBadgeDto(
    @SerialName("icon_url")
    val iconUrl: String = "",
    val text: String = "",
)
