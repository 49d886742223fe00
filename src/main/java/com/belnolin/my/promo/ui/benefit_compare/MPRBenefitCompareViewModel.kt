package com.belnolin.my.promo.ui.benefit_compare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.promo.benefit_compare.feature.MPRBenefitCompareFeature
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareResult
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetBody
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetRequest
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Benefit Compare bottom sheet.
 *
 * Responsibilities:
 * - Receive benefit data from validation result (via feature class).
 * - Manage sheet UI state via [MPRBenefitCompareUiState].
 * - Provide [onConfirm] and [onCancel] actions through the feature layer.
 */
class MPRBenefitCompareViewModel : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(MPRBenefitCompareUiState())
    val uiState: StateFlow<MPRBenefitCompareUiState> = _uiState.asStateFlow()

    /**
     * Call this with the validation result to populate the sheet using
     * [MPRBenefitCompareFeature] for all business logic.
     */
    fun applyFromValidationResult(validationResult: MPRValidationBenefitsResult) {
        // Runs on the caller's thread without a coroutine, unlike loadSheet, so the callbacks may
        // update state before this returns.
        MPRBenefitCompareFeature.applyFromValidationResult(
            validationResult = validationResult,
            applyHeader = { header ->
                _uiState.update { current -> current.copy(header = header) }
            },
            applyBody = { body -> updateFromBody(body) }
        )
    }

    /**
     * Calls [MPRBenefitCompareFeature.onSheetInit] to build UI state from the request.
     */
    internal fun loadSheet(
        request: MPRBenefitCompareSheetRequest
    ) {
        // Tied to viewModelScope, so this work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            MPRBenefitCompareFeature.onSheetInit(
                request = request,
                applyHeader = { header ->
                    _uiState.update { current -> current.copy(header = header) }
                },
                applyBody = { body -> updateFromBody(body) }
            )
        }
    }

    fun updateFromBody(body: MPRBenefitCompareSheetBody) {
        // update retries on contention, so header and body writes from separate callbacks do not
        // overwrite each other. All three widgets are replaced together, so a null field in the
        // body clears the earlier value.
        _uiState.update { current ->
            current.copy(
                compareSection = body.compareSection,
                description = body.description,
                actionButtons = body.actionButtons
            )
        }
    }

    /**
     * Called when the user confirms.
     * Delegates to [MPRBenefitCompareFeature.onConfirmClick] and passes its result on.
     */
    fun onConfirm(onResult: (MPRBenefitCompareResult) -> Unit) {
        // Does not touch uiState; the result goes only to the caller's callback.
        MPRBenefitCompareFeature.onConfirmClick(closeSheet = onResult)
    }

    /**
     * Called when the user cancels.
     * Delegates to [MPRBenefitCompareFeature.onCancelClick] and passes its result on.
     */
    fun onCancel(onResult: (MPRBenefitCompareResult) -> Unit) {
        MPRBenefitCompareFeature.onCancelClick(closeSheet = onResult)
    }
}
