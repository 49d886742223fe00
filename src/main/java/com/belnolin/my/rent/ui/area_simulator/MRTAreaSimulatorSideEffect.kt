/*
 * One-shot navigation events for the area simulator: either go back, or open search area with the
 * carried request.
 */
package com.belnolin.my.rent.ui.area_simulator

import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest

sealed class MRTAreaSimulatorSideEffect {
    data object NavigateBack : MRTAreaSimulatorSideEffect()
    data class NavigateToSearchArea(
        val request: MRTSearchAreaPageRequest
    ) : MRTAreaSimulatorSideEffect()
}
