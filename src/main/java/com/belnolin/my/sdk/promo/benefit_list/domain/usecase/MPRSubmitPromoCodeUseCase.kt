/*
 * Turns a typed promo code into a benefit parameter of type "promo" and sends it to the
 * repository's validation call as the selected benefit.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.usecase

import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRPaymentInfo
import com.belnolin.my.sdk.promo.benefit_list.domain.repository.MPRBenefitListRepository
import com.belnolin.my.sdk.promo.common.domain.MPRBaseUseCase

class MPRSubmitPromoCodeUseCase(
    private val repository: MPRBenefitListRepository,
) : MPRBaseUseCase() {

    /**
     * selectedPromo becomes the key as given, with no trimming or emptiness check, so an empty
     * string still reaches validation; e.g. "SAVE10" yields MPRBenefitParam(type = "promo", key =
     * "SAVE10").
     */
    suspend operator fun invoke(
        category: String,
        paymentInfo: MPRPaymentInfo?,
        appliedBenefit: MPRBenefitParam?,
        selectedPromo: String
    ): Result<MPRValidationBenefitsResult> =
        repository.validateBenefits(
            category,
            paymentInfo,
            appliedBenefit,
            MPRBenefitParam(
                type = "promo",
                key = selectedPromo
            )
        )
}
