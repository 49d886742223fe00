/*
 * Keeps one StateFlow of MPRBenefitCodeInputUiState between the UI and MPRBenefitCodeInputFeature.
 * loadSheet seeds the text, and the SDK's callbacks fill in the widgets. Text changes and clears
 * record the new text first, then let the SDK refresh the input field and apply button. Apply and
 * dismiss pass the SDK's result to the caller and leave the state unchanged.
 */
package com.belnolin.my.promo.ui.benefit_code_input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.promo.benefit_code_input.feature.MPRBenefitCodeInputFeature
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MPRBenefitCodeInputViewModel : ViewModel() {

    /**
     * Each change goes through update, which swaps in a copied snapshot, so fields one callback
     * sets survive another callback's write.
     */
    private val _uiState = MutableStateFlow(MPRBenefitCodeInputUiState())
    val uiState: StateFlow<MPRBenefitCodeInputUiState> = _uiState.asStateFlow()

    /**
     * Load the bottom sheet content via the SDK and update internal state.
     */
    fun loadSheet(request: MPRBenefitCodeInputRequest) {
        viewModelScope.launch {
            // Reset input text to initial value when sheet loads
            _uiState.update { it.copy(inputText = request.initialCode) }
            
            // Header and body arrive through separate callbacks, so each copies only its own
            // fields and neither clears what the other set.
            MPRBenefitCodeInputFeature.onSheetInit(
                request = request,
                openSheet = { header -> _uiState.update { it.copy(header = header) } },
                updateBody = { body ->
                    _uiState.update {
                        it.copy(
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
            // Storing the text before calling the SDK keeps the field in step with typing; the
            // callback replaces only inputField and applyButton, never inputText.
            _uiState.update { it.copy(inputText = newText) }
            MPRBenefitCodeInputFeature.onTextChanged(newText) { body ->
                _uiState.update {
                    it.copy(
                        inputField = body.inputField,
                        applyButton = body.applyButton
                    )
                }
            }
        }
    }

    fun onClearText() {
        viewModelScope.launch {
            _uiState.update { it.copy(inputText = "") }
            MPRBenefitCodeInputFeature.onClearText { body ->
                _uiState.update {
                    it.copy(
                        inputField = body.inputField,
                        applyButton = body.applyButton
                    )
                }
            }
        }
    }

    fun onApply(onResult: (MPRBenefitCodeInputResult) -> Unit) {
        // Runs on the caller's thread without a coroutine and changes no state.
        MPRBenefitCodeInputFeature.onApplyClick { onResult(it) }
    }

    fun onDismiss(onResult: (MPRBenefitCodeInputResult) -> Unit) {
        MPRBenefitCodeInputFeature.onDismiss { onResult(it) }
    }
}
