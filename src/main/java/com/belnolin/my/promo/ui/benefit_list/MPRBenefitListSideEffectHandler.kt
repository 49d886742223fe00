/*
 * Turns one benefit-list side effect into a UI action. Sheet and code-input effects store their
 * payload in the matching MutableState and then set its visibility flag. Errors show a short
 * toast. Back and session-expiry effects are passed to caller callbacks. Each case writes only the
 * state pair tied to its effect.
 */
package com.belnolin.my.promo.ui.benefit_list

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.preorder_session_expired.feature.sheet.MPRPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment

internal fun handleMPRBenefitListSideEffect(
    effect: MPRBenefitListSideEffect,
    onBackClick: (List<MRTOrderConfirmationPromotionParameter>, MRTPayment) -> Unit,
    onSessionExpired: ((MPRPreorderSessionExpiredSheetRequest) -> Unit)?,
    context: Context,
    compareSheetData: MutableState<MPRValidationBenefitsResult?>,
    showCompareSheet: MutableState<Boolean>,
    confirmationSheetData: MutableState<MPRValidationBenefitsResult?>,
    showConfirmationSheet: MutableState<Boolean>,
    codeInputRequest: MutableState<MPRBenefitCodeInputRequest>,
    showBenefitCodeInput: MutableState<Boolean>,
) {
    when (effect) {
        is MPRBenefitListSideEffect.ShowCompareSheet -> {
            // The result is written before the flag, so anything that reacts to the flag already
            // finds the data set.
            compareSheetData.value = effect.result
            showCompareSheet.value = true
        }

        is MPRBenefitListSideEffect.ShowConfirmationSheet -> {
            confirmationSheetData.value = effect.result
            showConfirmationSheet.value = true
        }

        is MPRBenefitListSideEffect.ShowError -> {
            // This only shows the message, and no state changes.
            Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
        }

        is MPRBenefitListSideEffect.OpenBenefitCodeInput -> {
            codeInputRequest.value = effect.request
            showBenefitCodeInput.value = true
        }

        is MPRBenefitListSideEffect.BackToConfirmation -> {
            // Passes the promotion parameters and the payment back to the caller.
            onBackClick(effect.parameters, effect.payment)
        }

        is MPRBenefitListSideEffect.SessionExpired -> {
            // With no session-expired handler supplied, this effect is dropped.
            onSessionExpired?.invoke(effect.request)
        }
    }
}
