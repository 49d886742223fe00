/*
 * Declares the two suspending data calls behind the benefit list: fetching a list and validating a
 * benefit choice, each reporting success or failure through Result.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.repository

import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitList
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRPaymentInfo
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult

interface MPRBenefitListRepository {
    suspend fun getBenefitList(
        category: String,
        paymentInfo: MPRPaymentInfo?,
        benefitsList: List<MPRBenefitParam>,
        appliedBenefit: MPRBenefitParam?
    ): Result<MPRBenefitList>

    /**
     * Both the applied and the selected benefit may be null; callers choose which to pass.
     */
    suspend fun validateBenefits(
        category: String,
        paymentInfo: MPRPaymentInfo?,
        appliedBenefit: MPRBenefitParam?,
        selectedBenefit: MPRBenefitParam?
    ): Result<MPRValidationBenefitsResult>
}
