/*
 * Reuses the repository's validation call for cancelling, always passing null as the selected
 * benefit while forwarding the other three arguments.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRPaymentInfo
import com.belnolin.my.sdk.promo.benefit_list.domain.repository.MPRBenefitListRepository
import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase

class MPRCancelBenefitUseCase(
    private val repository: MPRBenefitListRepository,
) : MPRBaseUseCase() {

    /**
     * Takes no selected benefit, so callers cannot override the null; the repository's Result,
     * success or failure, is returned unchanged.
     */
    suspend operator fun invoke(
        category: String,
        paymentInfo: MPRPaymentInfo?,
        appliedBenefit: MPRBenefitParam?
    ): Result<MPRValidationBenefitsResult> =
        // Validating without a selected benefit drops the current selection.
        repository.validateBenefits(
            category,
            paymentInfo,
            appliedBenefit,
            null
        )
}
