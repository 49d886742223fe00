/*
 * Forwards the same-as-pickup toggle value to the daily form feature.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature
import kotlinx.coroutines.flow.update

internal suspend fun MRTFormDailyViewModel.sameAsPickupToggled(isEnabled: Boolean) {
    // As with pickup selection, the callback overwrites only body and footer in the UI state.
    MRTFormDailyFeature.onSameAsPickupToggled(isEnabled) { p ->
        _uiState.update { it.copy(body = p.ui.body, footer = p.ui.footer) }
    }
}
