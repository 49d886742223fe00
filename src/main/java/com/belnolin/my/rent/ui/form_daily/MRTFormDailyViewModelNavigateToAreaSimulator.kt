/*
 * Asks the screen to open the area simulator by sending the given request as a side effect through
 * _sideEffect.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailySideEffect
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest

internal suspend fun MRTFormDailyViewModel.navigateToAreaSimulator(request: MRTAreaSimulatorPageRequest) {
    _sideEffect.send(MRTFormDailySideEffect.NavigateToAreaSimulator(request))
}
