/*
 * Forwards a chosen pickup place to the daily form feature.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature
import kotlinx.coroutines.flow.update

internal suspend fun MRTFormDailyViewModel.pickupLocationSelected(place: MRTPlace) {
    // The callback copies only body and footer into the UI state and leaves all other fields
    // unchanged.
    MRTFormDailyFeature.onPickupLocationSelected(place) { p ->
        _uiState.update { it.copy(body = p.ui.body, footer = p.ui.footer) }
    }
}
