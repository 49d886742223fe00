/*
 * Turns each area simulator side effect collected from a flow into the matching navigation
 * callback.
 */
package com.belnolin.my.rent.ui.area_simulator

import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import kotlinx.coroutines.flow.FlowCollector

class AreaSimulatorEffectCollector(
    val onBackClick: () -> Unit,
    val onSearchAreaClick: (MRTSearchAreaPageRequest) -> Unit
) : FlowCollector<MRTAreaSimulatorSideEffect> {
    override suspend fun emit(effect: MRTAreaSimulatorSideEffect) {
        // The when covers every subclass of the sealed class, so a new effect type needs its own
        // branch here.
        when (effect) {
            is MRTAreaSimulatorSideEffect.NavigateBack -> onBackClick.invoke()
            is MRTAreaSimulatorSideEffect.NavigateToSearchArea -> onSearchAreaClick.invoke(effect.request)
        }
    }
}
