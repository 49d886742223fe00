/*
 * Keeps the comparison sheet's state in a MutableStateFlow and exposes it read-only as uiState.
 * Both entry points, applying a validation result and loading a sheet from a request, give the
 * shared feature object two callbacks. One writes only the header and the other writes only the
 * three body sections, so neither overwrites the other's fields in whatever order they arrive.
 * Confirm and cancel clicks go straight to the feature, whose result is handed to the caller's
 * callback.
 */
package com.belnolin.my.promo.ride.ui.benefit_compare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.MPRRideBenefitCompareFeature
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareResult
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetBody
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MPRRideBenefitCompareViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(MPRRideBenefitCompareUiState())
    val uiState: StateFlow<MPRRideBenefitCompareUiState> = _uiState.asStateFlow()

    fun applyFromValidationResult(validationResult: MPRRideValidationBenefitsResult) {
        MPRRideBenefitCompareFeature.applyFromValidationResult(
            validationResult,
            { header -> _uiState.update { it.copy(header = header) } },
            { body -> updateFromBody(body) }
        )
    }

    fun updateFromBody(body: MPRRideBenefitCompareSheetBody) {
        // All three sections are replaced together, so a section that is null in the body clears
        // the one shown before.
        _uiState.update { current ->
            current.copy(
                compareSection = body.compareSection,
                description = body.description,
                actionButtons = body.actionButtons
            )
        }
    }

    fun onConfirm(onResult: (MPRRideBenefitCompareResult) -> Unit) {
        MPRRideBenefitCompareFeature.onConfirmClick { result -> onResult(result) }
    }

    fun onCancel(onResult: (MPRRideBenefitCompareResult) -> Unit) {
        MPRRideBenefitCompareFeature.onCancelClick { result -> onResult(result) }
    }

    // Loads the sheet in the view model's scope; header and body arrive through the callbacks.
    fun loadSheet(request: MPRRideBenefitCompareSheetRequest) {
        // Because the load runs in viewModelScope, it is cancelled when the view model is cleared.
        viewModelScope.launch {
            MPRRideBenefitCompareFeature.onSheetInit(
                request,
                { header -> _uiState.update { it.copy(header = header) } },
                { body -> updateFromBody(body) }
            )
        }
    }
}
