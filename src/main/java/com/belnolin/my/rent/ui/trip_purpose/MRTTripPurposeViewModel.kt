/*
 * Connects trip-purpose screen events to MRTTripPurposeFeature and exposes the results to the UI.
 * Each event method launches a coroutine in viewModelScope and passes the feature a callback.
 * Callbacks that receive a sheet copy it into uiState, leaving the rest of the state unchanged.
 * Save and dismiss are sent instead as one-off side effects through a buffered channel.
 */
package com.belnolin.my.rent.ui.trip_purpose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.ui.trip_purpose.state.MRTTripPurposeSideEffect
import com.belnolin.my.rent.ui.trip_purpose.state.MRTTripPurposeUiState
import com.belnolin.my.sdk.rent.trip_purpose.feature.MRTTripPurposeFeature
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MRTTripPurposeViewModel : ViewModel() {

    /**
     * Starts as a default MRTTripPurposeUiState, so the UI shows that until loadSheet's callback
     * supplies a sheet.
     */
    private val _uiState = MutableStateFlow(MRTTripPurposeUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With BUFFERED capacity, a send only suspends once the buffer is full, so effects sent before
     * the UI starts collecting wait in the buffer. receiveAsFlow gives each effect to exactly one
     * collector.
     */
    private val _sideEffect = Channel<MRTTripPurposeSideEffect>(Channel.BUFFERED)
    val sideEffect = _sideEffect.receiveAsFlow()

    fun loadSheet(request: MRTTripPurposeSheetRequest) {
        viewModelScope.launch {
            MRTTripPurposeFeature.onSheetInit(request = request) { sheet ->
                _uiState.update {
                    it.copy(
                        sheet = sheet
                    )
                }
            }
        }
    }

    fun onTripPurposeTextChanged(text: String) {
        viewModelScope.launch {
            MRTTripPurposeFeature.onTripPurposeTextChanged(text) { sheet ->
                _uiState.update {
                    it.copy(sheet = sheet)
                }
            }
        }
    }

    fun onHistoryItemSelected(tripPurpose: String) {
        viewModelScope.launch {
            MRTTripPurposeFeature.onHistoryItemSelected(tripPurpose) { sheet ->
                _uiState.update {
                    it.copy(sheet = sheet)
                }
            }
        }
    }

    fun onClearButtonClick() {
        viewModelScope.launch {
            MRTTripPurposeFeature.onClearButtonClick { sheet ->
                _uiState.update {
                    it.copy(sheet = sheet)
                }
            }
        }
    }

    fun onSaveClick() {
        viewModelScope.launch {
            // The callback receives the trip purpose, which the UI gets back inside
            // SaveTripPurpose.
            MRTTripPurposeFeature.onSaveButtonClick { tripPurpose ->
                // The callback is not suspending, so sending happens in its own coroutine
                viewModelScope.launch {
                    _sideEffect.send(MRTTripPurposeSideEffect.SaveTripPurpose(tripPurpose))
                }
            }
        }
    }

    /**
     * Dismiss only emits the side effect; MRTTripPurposeFeature is not called.
     */
    fun onDismiss() {
        viewModelScope.launch {
            _sideEffect.send(MRTTripPurposeSideEffect.Dismiss)
        }
    }
}
