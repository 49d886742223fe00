/*
 * Bundles a validation outcome's action, display and properties with optional compare and
 * confirmation data, and maps a validationMode string to an action.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideValidationBenefitsResult(
    val action: MPRRideBenefitChangeAction = MPRRideBenefitChangeAction.INVALID,
    val display: MPRRideValidationDisplay = MPRRideValidationDisplay(),
    val properties: MPRRideValidationProperties = MPRRideValidationProperties(),
    val compareData: MPRRideCompareData? = null,
    val confirmationData: MPRRideConfirmationData? = null
)

/**
 * Matches validationMode against each action's key in turn; any unmatched string yields INVALID,
 * the same value a result's action defaults to.
 */
fun MPRRideValidationProperties.toAction(): MPRRideBenefitChangeAction =
    when (validationMode) {
        MPRRideBenefitChangeAction.APPLY_DIRECTLY.key -> MPRRideBenefitChangeAction.APPLY_DIRECTLY
        MPRRideBenefitChangeAction.SHOW_COMPARE.key -> MPRRideBenefitChangeAction.SHOW_COMPARE
        MPRRideBenefitChangeAction.SHOW_CONFIRMATION.key -> MPRRideBenefitChangeAction.SHOW_CONFIRMATION
        else -> MPRRideBenefitChangeAction.INVALID
    }
