/*
 * Defines the sealed set of side effects for the benefit list screen. Each variant carries the
 * payload its receiver needs, so a `when` over the type covers every case.
 */
package com.belnolin.my.promo.ui.benefit_list

import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.preorder_session_expired.feature.sheet.MPRPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment

sealed interface MPRBenefitListSideEffect {

    /**
     * The default builds a request with no arguments, so `OpenBenefitCodeInput()` can be sent
     * without preparing one.
     */
    data class OpenBenefitCodeInput(
        val request: MPRBenefitCodeInputRequest = MPRBenefitCodeInputRequest()
    ) : MPRBenefitListSideEffect

    /**
     * Carries the same result type as `ShowConfirmationSheet`; only the variant decides which
     * sheet is meant.
     */
    data class ShowCompareSheet(
        val result: MPRValidationBenefitsResult
    ) : MPRBenefitListSideEffect

    data class ShowConfirmationSheet(
        val result: MPRValidationBenefitsResult
    ) : MPRBenefitListSideEffect

    /**
     * Holds the promotion parameters and the payment together, so both travel back in one event.
     */
    data class BackToConfirmation(
        val parameters: List<MRTOrderConfirmationPromotionParameter>,
        val payment: MRTPayment
    ) : MPRBenefitListSideEffect

    data class ShowError(
        val message: String
    ) : MPRBenefitListSideEffect

    data class SessionExpired(
        val request: MPRPreorderSessionExpiredSheetRequest
    ) : MPRBenefitListSideEffect

}
