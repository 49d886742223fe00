/*
 * Bundles shared properties, the benefit items and an optional applied item.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

data class MPRBenefitList(
    val properties: MPRBenefitProperties?=null,
    val items: List<MPRBenefitItem> = listOf(),
    val appliedBenefit: MPRBenefitItem?=null
)
