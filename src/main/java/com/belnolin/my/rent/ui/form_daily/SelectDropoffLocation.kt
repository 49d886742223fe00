/*
 * Passes the chosen drop-off place to the daily-form feature and copies the body and footer of the
 * returned page into the screen state.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature
import kotlinx.coroutines.flow.update

internal suspend fun MRTFormDailyViewModel.selectDropoffLocation(place: MRTPlace) =
    MRTFormDailyFeature.onDropOffLocationSelected(place) { page ->
        _uiState.update {
            // Only body and footer change; the rest of the state is carried over by copy.
            it.copy(body = page.ui.body, footer = page.ui.footer)
        }
    }
