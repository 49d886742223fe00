package com.belnolin.my.promo.ui.benefit_confirmation

import androidx.lifecycle.ViewModel
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.MPRBenefitConfirmationFeature
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for benefit confirmation sheet.
 * Manages UI state (header and buttons) using MPRBenefitConfirmationFeature.
 */
class MPRBenefitConfirmationViewModel : ViewModel() {

  /**
   * Both fields start null and stay null until the feature reports a header or a body.
   */
  private val _uiState = MutableStateFlow(MPRBenefitConfirmationUiState())
  val uiState: StateFlow<MPRBenefitConfirmationUiState> = _uiState.asStateFlow()

  /**
   * Apply benefit item data from validation result.
   * Delegates to MPRBenefitConfirmationFeature for data extraction.
   */
  fun applyFromValidationResult(validationResult: MPRValidationBenefitsResult) {
    // Each callback copies only its own field inside update, so header and body can arrive in
    // either order without overwriting each other. Of the body, only actionButtons is kept.
    MPRBenefitConfirmationFeature.applyFromValidationResult(
        validationResult = validationResult,
        applyHeader = { header ->
          _uiState.update { it.copy(header = header) }
        },
        applyBody = { body ->
          _uiState.update { it.copy(actionButtons = body.actionButtons) }
        }
    )
  }

  /**
   * Handle confirm button click.
   * Delegates to MPRBenefitConfirmationFeature for result handling.
   */
  fun onConfirm(onResult: (MPRBenefitConfirmationResult) -> Unit) {
    // The result is forwarded unchanged. Neither confirm nor cancel touches uiState.
    MPRBenefitConfirmationFeature.onConfirmClick { result ->
      onResult(result)
    }
  }

  /**
   * Handle cancel button click.
   * Delegates to MPRBenefitConfirmationFeature for result handling.
   */
  fun onCancel(onResult: (MPRBenefitConfirmationResult) -> Unit) {
    MPRBenefitConfirmationFeature.onCancelClick { result ->
      onResult(result)
    }
  }
}
