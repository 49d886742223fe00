package com.belnolin.my.rent.ui.flight_number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.ui.flight_number.state.MRTFlightNumberSideEffect
import com.belnolin.my.rent.ui.flight_number.state.MRTFlightNumberUiState
import com.belnolin.my.sdk.rent.flight_number.feature.MRTFlightNumberFeature
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MRTFlightNumberViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(MRTFlightNumberUiState())
    val uiState: StateFlow<MRTFlightNumberUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel holds each one-shot effect until a collector takes it and hands it to
     * only one collector. A save or dismiss is never replayed on re-collection, as a StateFlow
     * value would be.
     */
    private val _sideEffect = Channel<MRTFlightNumberSideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<MRTFlightNumberSideEffect> = _sideEffect.receiveAsFlow()

    /**
     * Loads sheet data from the provided [MRTFlightNumberSheetRequest].
     *
     * @param request The request object used to initialise the sheet.
     */
    fun loadSheet(request: MRTFlightNumberSheetRequest) {
        // The work is tied to viewModelScope, so it stops once the ViewModel is cleared.
        viewModelScope.launch {
            MRTFlightNumberFeature.onSheetInit(request) { viewModel ->
                _uiState.update {
                    // Loading ends only here. Text changes keep isLoading unchanged.
                    it.copy(sheet = viewModel, isLoading = false)
                }
            }
        }
    }

    /** Notifies the feature when the text in the input field changes. */
    fun onFlightNumberTextChanged(text: String) {
        viewModelScope.launch {
            MRTFlightNumberFeature.onFlightNumberTextChanged(text) { viewModel ->
                _uiState.update { it.copy(sheet = viewModel) }
            }
        }
    }

    /** Handles the save button click and emits the saved flight number as a side effect. */
    fun onSaveClick() {
        viewModelScope.launch {
            MRTFlightNumberFeature.onSaveButtonClick { flightNumber ->
                viewModelScope.launch {
                    // Sending from a new coroutine lets the callback return at once. send waits
                    // only while the buffer is full, and it is cancelled with the ViewModel.
                    _sideEffect.send(
                        MRTFlightNumberSideEffect.SaveFlightNumber(
                            flightNumber = flightNumber
                        )
                    )
                }
            }
        }
    }

    /** Emits a dismiss side effect for the sheet. */
    fun onDismiss() {
        viewModelScope.launch {
            _sideEffect.send(MRTFlightNumberSideEffect.Dismiss)
        }
    }
}
