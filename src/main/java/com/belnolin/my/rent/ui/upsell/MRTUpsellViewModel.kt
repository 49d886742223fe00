/*
 * Connects an upsell sheet's UI to MRTUpsellFeature. Each user action calls the matching feature
 * method and passes it callbacks. The sheet body comes back through a callback into a state flow
 * the UI observes. Navigation, dismissal and errors are sent as one-shot side effects on a
 * channel. Exceptions from the three launched feature calls become ShowError effects, with a
 * fallback message when the exception has none.
 */
package com.belnolin.my.rent.ui.upsell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.ui.upsell.state.MRTUpsellSideEffect
import com.belnolin.my.sdk.rent.upsell.feature.MRTUpsellFeature
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetBody
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Delegates business logic to MRTUpsellFeature.
 * Manages UI state and side effects
 */
class MRTUpsellViewModel : ViewModel() {
    /**
     * Null means the feature has not yet delivered a body through onSheetInit's onStartUI
     * callback.
     */
    private val _sheetBodyState = MutableStateFlow<MRTUpsellSheetBody?>(null)

    /**
     * BUFFERED lets send queue events while no collector is active, and receiveAsFlow hands each
     * event to only one collector, so effects are not replayed like state.
     */
    private val _sideEffect = Channel<MRTUpsellSideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<MRTUpsellSideEffect> = _sideEffect.receiveAsFlow()

    fun onSheetInit(
        request: MRTUpsellSheetRequest
    ) {
        viewModelScope.launch {
            try {
                MRTUpsellFeature.onSheetInit(
                    request = request,
                    onStartUI = { sheetBody ->
                        _sheetBodyState.value = sheetBody
                    }
                )
            } catch (e: Exception) {
                // The error is sent inside the same coroutine, so it follows any body already set
                // by the callback.
                _sideEffect.send(
                    MRTUpsellSideEffect.ShowError(
                        message = e.message
                            ?: "Failed to initialize upsell sheet"
                    )
                )
            }
        }
    }

    fun onChangeLocationClicked() {
        viewModelScope.launch {
            try {
                MRTUpsellFeature.onChangeLocationClicked(
                    onOtherLocation = {
                        viewModelScope.launch {
                            // Sending inside a new coroutine means a failure here is not caught by
                            // the surrounding try/catch.
                            _sideEffect.send(
                                MRTUpsellSideEffect.CloseSheetThenNavigateToPickupLocation
                            )
                        }
                    },
                    onChangeDropoff = {
                        viewModelScope.launch {
                            _sideEffect.send(
                                MRTUpsellSideEffect.CloseSheetThenNavigateToDropoffLocation
                            )
                        }
                    },
                )
            } catch (e: Exception) {
                _sideEffect.send(
                    MRTUpsellSideEffect.ShowError(
                        message = e.message ?: "Failed to change location"
                    )
                )
            }
        }
    }

    fun onViewUpgradeClicked() {
        viewModelScope.launch {
            try {
                MRTUpsellFeature.onViewUpgradeClicked(
                    onUpgradeViewed = { request ->
                        viewModelScope.launch {
                            _sideEffect.send(
                                MRTUpsellSideEffect.CloseSheetThenNavigateToUpsellForm(
                                    request = request
                                )
                            )
                        }
                    }
                )
            } catch (e: Exception) {
                _sideEffect.send(
                    MRTUpsellSideEffect.ShowError(message = e.message ?: "Failed to view upgrade")
                )
            }
        }
    }

    /**
     * Unlike the other actions, this call is neither launched nor wrapped in try/catch, so an
     * exception from onDismiss reaches the caller directly.
     */
    fun onDismiss() {
        MRTUpsellFeature.onDismiss {
            viewModelScope.launch {
                _sideEffect.send(MRTUpsellSideEffect.DismissSheet)
            }
        }
    }

    /**
     * Exposes the body read-only, so only this class can set it.
     */
    val sheetBodyState: StateFlow<MRTUpsellSheetBody?> = _sheetBodyState.asStateFlow()
}
