/*
 * Loads the operational area sheet through MRTOperationalAreaFeature and exposes loading, result
 * and error as one StateFlow. Loading starts when the view model is constructed and runs again on
 * retry. Each run resets the state, then the feature's callbacks fill it in.
 */
package com.belnolin.my.rent.ui.operational_area

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.rent.operational_area.feature.MRTOperationalAreaFeature
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MRTOperationalAreaViewModel : ViewModel() {

    /**
     * Starts as loading, so collectors see the loading flag before the launched coroutine first
     * runs.
     */
    private val _uiState = MutableStateFlow(MRTOperationalAreaUiState(isBodyLoading = true))
    val uiState: StateFlow<MRTOperationalAreaUiState> = _uiState.asStateFlow()

    init {
        loadOperationalAreas()
    }

    fun loadOperationalAreas() {
        viewModelScope.launch {
            // Drops any earlier sheet and error so that a retry does not show stale data during
            // the new load.
            _uiState.update { it.copy(isBodyLoading = true, body = null, error = null) }

            MRTOperationalAreaFeature.onSheetInit(
                onSheetCreated = {
                    _uiState.update { it.copy(isBodyLoading = true) }
                },
                onFetchFinished = {
                    _uiState.update { it.copy(isBodyLoading = false) }
                },
                onError = { error -> _uiState.update { it.copy(error = error) } },
                onSheetReady = { sheet ->
                    _uiState.update {
                        // onFetchFinished only clears the loading flag; the sheet itself arrives here.
                        it.copy(isBodyLoading = false, body = sheet)
                    }
                }
            )
        }
    }

    fun retry() {
        loadOperationalAreas()
    }
}
