/*
 * Pairs a current card with a changed one; either may be absent (null).
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideCompareData(
    val currentCard: MPRRideCompareCard? = null,
    val changedCard: MPRRideCompareCard? = null
)
