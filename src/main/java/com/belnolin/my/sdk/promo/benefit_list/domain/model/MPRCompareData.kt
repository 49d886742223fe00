/*
 * Pairs current and changed cards; either may be absent, and both default to null.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

data class MPRCompareData(
    val currentCard: MPRCompareCard? = null,
    val changedCard: MPRCompareCard? = null,
)
