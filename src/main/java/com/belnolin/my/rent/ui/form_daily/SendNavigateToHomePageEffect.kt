/*
 * Sends the NavigateToHomePage side effect through the view model's _sideEffect for the screen to
 * act on.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailySideEffect

internal suspend fun MRTFormDailyViewModel.sendNavigateToHomePageEffect() =
    _sideEffect.send(MRTFormDailySideEffect.NavigateToHomePage)
