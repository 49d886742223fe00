package com.belnolin.my.sdk.promo.benefit_list.domain.repository

import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRPaymentInfo

interface MPRBenefitListRepository {
    suspend fun getBenefitList(
        category: String,
        paymentInfo: MPRPaymentInfo,
        benefitsList: List<Any>,
        appliedBenefit: MPRBenefitParam
    ): Result<Any>

    /**
     * A null selectedBenefit is how MPRCancelBenefitUseCase drops the current selection.
     */
    suspend fun validateBenefits(
        category: String,
        paymentInfo: MPRPaymentInfo,
        appliedBenefit: MPRBenefitParam,
        selectedBenefit: MPRBenefitParam?
    ): Result<Any>
}
