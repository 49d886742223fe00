/*
 * Turns the validation mode in the properties into a benefit change action by matching it against
 * each action's key.
 */
@file:JvmName("MPRValidationBenefitsResultKt")

package com.belnolin.my.sdk.promo.benefit_list.domain.model

fun MPRValidationProperties.toAction(): MPRBenefitChangeAction =
    when (validationMode) {
        // A mode that matches none of these three keys falls through to INVALID.
        MPRBenefitChangeAction.APPLY_DIRECTLY.key -> MPRBenefitChangeAction.APPLY_DIRECTLY

        MPRBenefitChangeAction.SHOW_COMPARE.key -> MPRBenefitChangeAction.SHOW_COMPARE

        MPRBenefitChangeAction.SHOW_CONFIRMATION.key -> MPRBenefitChangeAction.SHOW_CONFIRMATION

        else -> MPRBenefitChangeAction.INVALID
    }
