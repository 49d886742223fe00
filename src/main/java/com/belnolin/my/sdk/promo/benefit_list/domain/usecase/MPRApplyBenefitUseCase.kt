/*
 * Passes a benefit choice straight to the repository's validation call and returns its Result
 * unchanged, adding no checks of its own.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRPaymentInfo
import com.belnolin.my.sdk.promo.benefit_list.domain.repository.MPRBenefitListRepository
import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase

class MPRApplyBenefitUseCase(
    private val repository: MPRBenefitListRepository,
) : MPRBaseUseCase() {
    /**
     * Arguments keep their positions; null applied or selected benefits are forwarded as is, with
     * no extra steps before or after the repository call.
     */
    suspend operator fun invoke(
        category: String,
        paymentInfo: MPRPaymentInfo?,
        appliedBenefit: MPRBenefitParam?,
        selectedBenefit: MPRBenefitParam?
    ): Result<MPRValidationBenefitsResult> =
        repository.validateBenefits(
            category,
            paymentInfo,
            appliedBenefit,
            selectedBenefit
        )
}
