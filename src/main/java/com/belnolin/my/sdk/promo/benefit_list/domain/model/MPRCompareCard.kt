/*
 * Holds one card's badge, texts and three icon URLs; every field is required.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

data class MPRCompareCard(
    val badgeText: String,
    val iconUrl: String,
    val title: String,
    val subtitle: String,
    val discountDescription: String,
    val primaryIconUrl: String,
    val secondaryIconUrl: String,
)
