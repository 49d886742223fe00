/*
 * Holds a badge's icon URL and text, both defaulting to empty strings.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideConfirmationBadge(
    val iconUrl: String = "",
    val text: String = ""
)
