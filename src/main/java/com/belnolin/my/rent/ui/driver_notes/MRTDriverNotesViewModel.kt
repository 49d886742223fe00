/*
 * Backs the driver-notes sheet screen: each user action launches a coroutine in viewModelScope
 * that hands the input to MRTDriverNotesFeature, whose callback either writes a new sheet into the
 * UI state or emits a one-off side effect. State lives in a StateFlow so collectors always see the
 * latest sheet, while save and dismiss events go through a buffered channel so each event reaches
 * only one collector.
 */
package com.belnolin.my.rent.ui.driver_notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolin.my.rent.ui.driver_notes.state.MRTDriverNotesSideEffect
import com.belnolin.my.rent.ui.driver_notes.state.MRTDriverNotesUiState
import com.belnolin.my.sdk.rent.driver_notes.feature.MRTDriverNotesFeature
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class MRTDriverNotesViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(MRTDriverNotesUiState())
    val uiState: StateFlow<MRTDriverNotesUiState> = _uiState.asStateFlow()

    /**
     * Events sent while nothing is collecting wait in the buffer, and send suspends only once the
     * buffer is full.
     */
    private val _sideEffect = Channel<MRTDriverNotesSideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<MRTDriverNotesSideEffect> = _sideEffect.receiveAsFlow()

    fun loadSheet(request: MRTDriverNotesSheetRequest) {
        viewModelScope.launch {
            MRTDriverNotesFeature.onSheetInit(request) { newSheet ->
                // A freshly loaded sheet also resets the second state flag to false
                _uiState.update { it.copy(newSheet, false) }
            }
        }
    }

    fun onNotesTextChanged(text: String) {
        viewModelScope.launch {
            MRTDriverNotesFeature.onNotesTextChanged(text) { newSheet ->
                _uiState.update { it.copy(sheet = newSheet) }
            }
        }
    }

    fun onSaveClick() {
        viewModelScope.launch {
            MRTDriverNotesFeature.onSaveButtonClick { notes ->
                viewModelScope.launch {
                    _sideEffect.send(MRTDriverNotesSideEffect.SaveNotes(notes = notes))
                }
            }
        }
    }

    fun onDismiss() {
        viewModelScope.launch {
            _sideEffect.send(MRTDriverNotesSideEffect.Dismiss)
        }
    }
}
