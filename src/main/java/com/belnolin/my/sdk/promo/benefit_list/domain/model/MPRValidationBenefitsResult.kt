/*
 * An instance built with no arguments means INVALID, with default display and properties and no
 * compare data.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

data class MPRValidationBenefitsResult(
    val action: MPRBenefitChangeAction = MPRBenefitChangeAction.INVALID,
    val display: MPRValidationDisplay = MPRValidationDisplay(),
    val properties: MPRValidationProperties = MPRValidationProperties(),
    val compareData: MPRCompareData? = null,
)
