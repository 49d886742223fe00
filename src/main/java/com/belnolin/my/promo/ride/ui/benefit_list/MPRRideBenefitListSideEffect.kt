/*
 * Defines the closed set of one-off events the benefit list screen can emit, kept apart from its
 * persistent UI state. Each variant carries only the payload its handler needs, and because the
 * interface is sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.belnolin.my.promo.ride.ui.benefit_list

import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.belnolin.my.sdk.promo.ride.preorder_session_expired.feature.sheet.MPRRidePreorderSessionExpiredSheetRequest

sealed interface MPRRideBenefitListSideEffect {
    /**
     * An object rather than a data class because the event carries no payload, so every emission
     * is the same instance.
     */
    object TrackPromoPageOpen : MPRRideBenefitListSideEffect

    data class ShowError(
        val message: String,
    ) : MPRRideBenefitListSideEffect

    /**
     * The default argument lets callers emit OpenBenefitCodeInput() with a default-constructed
     * request and no extra setup.
     */
    data class OpenBenefitCodeInput(
        val request: MPRRideBenefitCodeInputRequest = MPRRideBenefitCodeInputRequest(),
    ) : MPRRideBenefitListSideEffect

    data class SessionExpired(
        val request: MPRRidePreorderSessionExpiredSheetRequest,
    ) : MPRRideBenefitListSideEffect

    data class ShowConfirmationSheet(
        val result: MPRRideValidationBenefitsResult,
    ) : MPRRideBenefitListSideEffect

    /**
     * Carries the same result type as ShowConfirmationSheet, so the variant alone, not the
     * payload, decides which sheet is shown.
     */
    data class ShowCompareSheet(
        val result: MPRRideValidationBenefitsResult,
    ) : MPRRideBenefitListSideEffect

    /**
     * The toast is nullable, so a return to confirmation can carry no toast at all.
     */
    data class BackToConfirmation(
        val parameters: List<Any?>,
        val toast: MPRRideValidationToast?,
        val selectedFleets: List<Any?>,
    ) : MPRRideBenefitListSideEffect
}
