package com.belnolin.my.rent.ui.fleetlist

import androidx.compose.runtime.MutableState

import com.belnolin.my.rent.ui.fleetlist.state.MRTFleetListSideEffect

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns fleet-list side effects into navigation callbacks or time-picker sheet state.
 */
internal class MRTFleetListSideEffectCollector(
    private val onNavigateToFormHourly: (MRTFormInitialRequest) -> Unit,
    private val onNavigateToFormDaily: (MRTFormDailyInitialRequest) -> Unit,
    private val onNavigateToSearchArea: (MRTSearchAreaRequest) -> Unit,
    private val onLearnMore: (MRTLearnMoreNavigation) -> Unit,
    private val onNavigateToRentHome: () -> Unit,
    private val onNavigateToHomePage: () -> Unit,
    private val timePickerRequest: MutableState<MRTTimePickerRequest?>,
    private val showTimePickerSheet: MutableState<Boolean>
) : FlowCollector<MRTFleetListSideEffect> {
    override suspend fun emit(effect: MRTFleetListSideEffect) {
        // Each effect triggers at most one action; ShowLoadingDialog triggers none here.
        when (effect) {
            is MRTFleetListSideEffect.NavigateToFormHourly -> onNavigateToFormHourly(effect.request)
            is MRTFleetListSideEffect.NavigateToFormDaily -> onNavigateToFormDaily(effect.request)
            is MRTFleetListSideEffect.OpenPickupTimePickerSheet -> {
                // Set the request before raising the flag, so the sheet never opens with a stale
                // or null request.
                timePickerRequest.value = effect.request
                showTimePickerSheet.value = true
            }
            is MRTFleetListSideEffect.NavigateToSearchAreaPage -> onNavigateToSearchArea(effect.request)
            is MRTFleetListSideEffect.NavigateLearnMore -> onLearnMore(effect.navigation)
            is MRTFleetListSideEffect.NavigateToRentHome -> onNavigateToRentHome()
            is MRTFleetListSideEffect.NavigateToHomePage -> onNavigateToHomePage()
            is MRTFleetListSideEffect.ShowLoadingDialog -> Unit
        }
    }
}
