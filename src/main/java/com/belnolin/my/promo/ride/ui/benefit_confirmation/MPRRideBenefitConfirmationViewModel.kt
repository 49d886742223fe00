/*
 * Keeps the confirmation sheet's UI state in a StateFlow and passes user actions on to
 * MPRRideBenefitConfirmationFeature. The feature gets the validation result and reports back
 * through header and body callbacks, and each callback fills in one field of the state. Results of
 * confirm and cancel clicks go back to the caller's callback.
 */
package com.belnolin.my.promo.ride.ui.benefit_confirmation

import androidx.lifecycle.ViewModel
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.MPRRideBenefitConfirmationFeature
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Suppress("MemberVisibilityCanBePrivate")
class MPRRideBenefitConfirmationViewModel: ViewModel() {
    /**
     * Starts with both fields null, so observers see an empty state until the feature calls back.
     */
    private val _uiState = MutableStateFlow(MPRRideBenefitConfirmationUiState())
    val uiState: StateFlow<MPRRideBenefitConfirmationUiState> = _uiState.asStateFlow()

    fun applyFromValidationResult(validationResult: MPRRideValidationBenefitsResult) {
        MPRRideBenefitConfirmationFeature.applyFromValidationResult(
            validationResult = validationResult,
            applyHeader = { header ->
                _uiState.update { state ->
                    state.copy(
                        header = header
                    )
                }
            },
            applyBody = { body ->
                _uiState.update { state ->
                    state.copy(
                        actionButtons = body.actionButtons
                    )
                }
            }
        )
    }

    fun onConfirm(onResult: (MPRRideBenefitConfirmationResult) -> Unit) {
        // onResult runs only if and when the feature invokes this callback with a result.
        MPRRideBenefitConfirmationFeature.onConfirmClick {
            onResult.invoke(it)
        }
    }

    fun onCancel(onResult: (MPRRideBenefitConfirmationResult) -> Unit) {
        MPRRideBenefitConfirmationFeature.onCancelClick {
            onResult.invoke(it)
        }
    }
}
