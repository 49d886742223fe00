/*
 * Keeps the area simulator screen state and passes user actions to MRTAreaSimulatorFeature,
 * folding each callback into uiState with copy. init must run first: it clears the page, waits for
 * the page load, then applies any place picked earlier. Navigation events go through a channel, so
 * they are not replayed the way state is.
 */
package com.belnolin.my.rent.ui.area_simulator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.rent.area_simulator.feature.MRTAreaSimulatorFeature
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MRTAreaSimulatorViewModel : ViewModel() {

    private var isInitialized = false
    /**
     * Holds only the latest place picked before init; a later pick overwrites an earlier one.
     */
    private var pendingPlace: MRTPlace? = null

    private val _uiState = MutableStateFlow(MRTAreaSimulatorUiState(isBodyLoading = true))
    val uiState: StateFlow<MRTAreaSimulatorUiState> = _uiState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector receives, and each event reaches one
     * collector only.
     */
    private val _sideEffect = Channel<MRTAreaSimulatorSideEffect>()
    val sideEffect: Flow<MRTAreaSimulatorSideEffect> = _sideEffect.receiveAsFlow()

    fun init(request: MRTAreaSimulatorPageRequest) {
        if (isInitialized) return
        // Set before launching, so a repeat call returns at once even during the first load, and
        // later picks skip pendingPlace.
        isInitialized = true
        viewModelScope.launch {
            // Reset the page and show loading before the feature call.
            _uiState.update { it.copy(header = null, body = null, isBodyLoading = true, error = null) }
            MRTAreaSimulatorFeature.onPageInit(
                request = request,
                onShown = { _uiState.update { it.copy(isBodyLoading = true) } },
                onLoadingFinished = { _uiState.update { it.copy(isBodyLoading = false) } },
                onError = { error -> _uiState.update { it.copy(error = error) } },
                onHeader = { header -> _uiState.update { it.copy(header = header) } },
                onBody = { body -> _uiState.update { it.copy(body = body, isBodyLoading = false) } },
            )
            // Apply a place that was selected before init was called.
            pendingPlace?.let { place ->
                pendingPlace = null
                // Runs after onPageInit returns, so the place applies over the freshly loaded
                // body.
                processLocationSelected(place)
            }
        }
    }

    fun onAreaFieldClick() {
        viewModelScope.launch {
            MRTAreaSimulatorFeature.onAreaFieldClick { request ->
                viewModelScope.launch {
                    _sideEffect.send(MRTAreaSimulatorSideEffect.NavigateToSearchArea(request))
                }
            }
        }
    }

    fun onAreaCardClick(areaId: String) {
        viewModelScope.launch {
            // Replaces only body; loading and error stay as they are.
            MRTAreaSimulatorFeature.onAreaCardClick(areaId) { body ->
                _uiState.update { it.copy(body = body) }
            }
        }
    }

    fun onLocationSelected(place: MRTPlace) {
        if (!isInitialized) {
            // Kept until init loads the page.
            pendingPlace = place
            return
        }
        viewModelScope.launch { processLocationSelected(place) }
    }

    private suspend fun processLocationSelected(place: MRTPlace) {
        MRTAreaSimulatorFeature.onLocationSelected(
            place = place,
            onStart = { _uiState.update { it.copy(isBodyLoading = true) } },
            onLoadingFinished = { _uiState.update { it.copy(isBodyLoading = false) } },
            onError = { /* silently ignore */ },
            onBody = { body -> _uiState.update { it.copy(body = body) } },
        )
    }

    fun retry(request: MRTAreaSimulatorPageRequest) {
        // Clearing the guard lets init reset and reload; a pending place is dropped, not replayed.
        isInitialized = false
        pendingPlace = null
        init(request)
    }
}
