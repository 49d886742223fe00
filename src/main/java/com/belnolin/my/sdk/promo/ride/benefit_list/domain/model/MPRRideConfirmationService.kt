/*
 * Holds one service's icon URL and name, both defaulting to empty strings.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideConfirmationService(
    val iconUrl: String = "",
    val name: String = ""
)
