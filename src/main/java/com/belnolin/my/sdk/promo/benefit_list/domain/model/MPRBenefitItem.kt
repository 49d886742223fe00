/*
 * Holds one benefit entry. Every field has a default, so an empty instance is a promo that is
 * neither eligible nor applied.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

data class MPRBenefitItem(
    val id: String = "",
    val type: MPRBenefitType = MPRBenefitType.PROMO,
    val unitId: String = "",
    val code: String = "",
    val category: String = "",
    val display: MPRBenefitItemDisplay = MPRBenefitItemDisplay(),
    val isEligibleToUse: Boolean = false,
    val isApplied: Boolean = false,
)
