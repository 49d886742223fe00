/*
 * Receives fleet list side effects from a flow and routes each one to the matching callback
 * supplied by the caller. Navigation effects pass on their request or navigation object, and the
 * two home effects call callbacks that take no arguments. The pickup time picker effect instead
 * writes to two Compose states shared with the caller, so the sheet appears through recomposition
 * rather than a callback. The loading dialog effect does nothing here.
 */
package com.belnolin.my.rent.ui.fleetlist

import androidx.compose.runtime.MutableState

import com.belnolin.my.rent.ui.fleetlist.state.MRTFleetListSideEffect
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest

import kotlinx.coroutines.flow.FlowCollector

internal class MRTFleetListSideEffectCollector(
    private val onNavigateToFormHourly: (MRTFormHourlyPageRequest) -> Unit,
    private val onNavigateToFormDaily: (MRTFormDailyPageRequest) -> Unit,
    private val onNavigateToSearchArea: (MRTSearchAreaPageRequest) -> Unit,
    private val onLearnMore: (MRTNavigation) -> Unit,
    private val onNavigateToRentHome: () -> Unit,
    private val onNavigateToHomePage: () -> Unit,
    private val timePickerRequest: MutableState<MRTPickupTimePickerSheetRequest?>,
    private val showTimePickerSheet: MutableState<Boolean>
) : FlowCollector<MRTFleetListSideEffect> {
    override suspend fun emit(effect: MRTFleetListSideEffect) {
        when (effect) {
            is MRTFleetListSideEffect.NavigateToFormHourly -> onNavigateToFormHourly(effect.request)
            is MRTFleetListSideEffect.NavigateToFormDaily -> onNavigateToFormDaily(effect.request)
            is MRTFleetListSideEffect.OpenPickupTimePickerSheet -> {
                // The request is stored before the visibility flag is raised, so the request is
                // already set by the time the sheet appears.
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
