/*
 * Emits a side effect telling the screen to navigate to rent home.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailySideEffect

internal suspend fun MRTFormDailyViewModel.navigateToRentHome() {
    _sideEffect.send(MRTFormDailySideEffect.NavigateToRentHome)
}
