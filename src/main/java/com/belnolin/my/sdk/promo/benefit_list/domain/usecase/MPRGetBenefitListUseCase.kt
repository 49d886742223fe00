/*
 * Fetches the benefit list by handing its inputs to the repository and returning the repository's
 * Result without change.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitList
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRPaymentInfo
import com.belnolin.my.sdk.promo.benefit_list.domain.repository.MPRBenefitListRepository
import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase

/**
 * An empty benefitsList or a null appliedBenefit is passed through unchecked, leaving how they are
 * handled to the repository.
 */
class MPRGetBenefitListUseCase(
    private val repository: MPRBenefitListRepository,
) : MPRBaseUseCase() {

    /**
     * Forwards all four arguments in the same order.
     */
    suspend operator fun invoke(
        category: String,
        paymentInfo: MPRPaymentInfo?,
        benefitsList: List<MPRBenefitParam>,
        appliedBenefit: MPRBenefitParam?
    ): Result<MPRBenefitList> = repository.getBenefitList(category, paymentInfo, benefitsList, appliedBenefit)
}
