/*
 * Holds one ride card's texts and image URLs, each defaulting to an empty string, not null.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideCompareCard(
    val badgeText: String = "",
    val iconUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val discountDescription: String = "",
    val primaryIconUrl: String = "",
    val secondaryIconUrl: String = ""
)
