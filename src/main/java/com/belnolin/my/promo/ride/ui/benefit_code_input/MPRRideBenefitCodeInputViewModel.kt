/*
 * Keeps the sheet's state in one StateFlow and passes user actions to
 * MPRRideBenefitCodeInputFeature. Each text action writes inputText first, then lets the feature's
 * callbacks replace the header, or the input field and apply button together. loadSheet seeds the
 * starting code and header, while apply and dismiss only relay the feature's result to the caller.
 */
package com.belnolin.my.promo.ride.ui.benefit_code_input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.MPRRideBenefitCodeInputFeature
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MPRRideBenefitCodeInputViewModel : ViewModel() {

    /**
     * Only this class writes the mutable flow; observers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(MPRRideBenefitCodeInputUiState())
    val uiState: StateFlow<MPRRideBenefitCodeInputUiState> = _uiState.asStateFlow()

    fun loadSheet(request: MPRRideBenefitCodeInputRequest) {
        viewModelScope.launch {
            // The starting code is stored before onSheetInit runs, so it is in state before any
            // header or body callback fires.
            _uiState.update { currentState -> currentState.copy(inputText = request.initialCode) }

            // Header and body arrive through separate callbacks, and each copies only its own
            // fields, so neither overwrites the other.
            MPRRideBenefitCodeInputFeature.onSheetInit(
                request,
                { header ->
                    _uiState.update { currentState -> currentState.copy(header = header) }
                },
                { body ->
                    _uiState.update { currentState ->
                        currentState.copy(
                            inputField = body.inputField,
                            applyButton = body.applyButton
                        )
                    }
                }
            )
        }
    }

    fun onTextChanged(newText: String) {
        viewModelScope.launch {
            _uiState.update { currentState -> currentState.copy(inputText = newText) }

            // This callback copies only the widgets, so the text set just above is kept.
            MPRRideBenefitCodeInputFeature.onTextChanged(newText) { body ->
                _uiState.update { currentState ->
                    currentState.copy(
                        inputField = body.inputField,
                        applyButton = body.applyButton
                    )
                }
            }
        }
    }

    fun onClearText() {
        viewModelScope.launch {
            // The stored text is emptied first; the feature's reply then refreshes only the
            // widgets.
            _uiState.update { currentState -> currentState.copy(inputText = "") }

            MPRRideBenefitCodeInputFeature.onClearText { body ->
                _uiState.update { currentState ->
                    currentState.copy(
                        inputField = body.inputField,
                        applyButton = body.applyButton
                    )
                }
            }
        }
    }

    /**
     * This runs outside viewModelScope and leaves uiState unchanged; the feature's result goes
     * straight to the caller.
     */
    fun onApply(onResult: (MPRRideBenefitCodeInputResult) -> Unit) {
        MPRRideBenefitCodeInputFeature.onApplyClick { result -> onResult(result) }
    }

    fun onDismiss(onResult: (MPRRideBenefitCodeInputResult) -> Unit) {
        MPRRideBenefitCodeInputFeature.onDismiss { result -> onResult(result) }
    }
}
