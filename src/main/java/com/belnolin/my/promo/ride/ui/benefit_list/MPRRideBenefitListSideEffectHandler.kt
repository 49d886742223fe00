/*
 * Routes one side effect to the screen. Sheet and snackbar effects store their payload in a state
 * holder, then raise the matching visibility flag. Back, session-expiry and tracking effects go
 * straight to the caller's callbacks. Because the when is an expression body, it must cover every
 * effect.
 */
package com.belnolin.my.promo.ride.ui.benefit_list

import androidx.compose.runtime.MutableState
import com.belnolin.my.promo.components.MPRSnackbarState
import com.belnolin.my.promo.components.MPRSnackbarType
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.belnolin.my.sdk.promo.ride.preorder_session_expired.feature.sheet.MPRRidePreorderSessionExpiredSheetRequest

/**
 * Dispatches a single side effect to the screen's sheet, toast and navigation state.
 */
@Suppress("LongParameterList")
internal fun handleSideEffect(
    effect: MPRRideBenefitListSideEffect,
    onBackClick: (List<Any?>, List<Any?>, MPRRideValidationToast?) -> Unit,
    onSessionExpired: ((MPRRidePreorderSessionExpiredSheetRequest) -> Unit)?,
    onPromoPageOpened: (() -> Unit)?,
    compareSheetData: MutableState<MPRRideValidationBenefitsResult?>,
    showCompareSheet: MutableState<Boolean>,
    confirmationSheetData: MutableState<MPRRideValidationBenefitsResult?>,
    showConfirmationSheet: MutableState<Boolean>,
    codeInputRequest: MutableState<MPRRideBenefitCodeInputRequest>,
    showBenefitCodeInput: MutableState<Boolean>,
    toastState: MutableState<MPRSnackbarState?>,
    showToast: MutableState<Boolean>,
) = when (effect) {
    is MPRRideBenefitListSideEffect.ShowCompareSheet -> {
        // The result is stored before the flag is raised, so anything that sees the flag set finds
        // this result rather than an older one.
        compareSheetData.value = effect.result
        showCompareSheet.value = true
    }
    is MPRRideBenefitListSideEffect.ShowConfirmationSheet -> {
        confirmationSheetData.value = effect.result
        showConfirmationSheet.value = true
    }
    is MPRRideBenefitListSideEffect.OpenBenefitCodeInput -> {
        // Overwrites any earlier request, so the input sheet opens with the latest one.
        codeInputRequest.value = effect.request
        showBenefitCodeInput.value = true
    }
    is MPRRideBenefitListSideEffect.BackToConfirmation -> {
        // Passes the parameters, fleets and optional toast to the caller unchanged, without
        // touching local state.
        onBackClick(effect.parameters, effect.selectedFleets, effect.toast)
    }
    is MPRRideBenefitListSideEffect.SessionExpired -> {
        // When no handler is supplied, the session-expiry effect is dropped.
        onSessionExpired?.invoke(effect.request)
    }
    is MPRRideBenefitListSideEffect.ShowError -> {
        // Replaces any pending snackbar state, and error messages always use the ERROR type.
        toastState.value = MPRSnackbarState(
            message = effect.message,
            type = MPRSnackbarType.ERROR,
        )
        showToast.value = true
    }
    // Matched by equality rather than by type; tracking is skipped when no callback is given.
    MPRRideBenefitListSideEffect.TrackPromoPageOpen -> onPromoPageOpened?.invoke()
}
