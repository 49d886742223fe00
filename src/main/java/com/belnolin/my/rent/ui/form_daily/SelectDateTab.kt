/*
 * Sends the chosen date tab index to the daily-form feature, which returns a page that updates the
 * screen's body and footer.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature
import kotlinx.coroutines.flow.update

internal suspend fun MRTFormDailyViewModel.selectDateTab(tabIndex: Int) =
    MRTFormDailyFeature.onDateTabSelected(tabIndex) { page ->
        _uiState.update {
            // copy keeps every other state field, and update applies the change atomically on the
            // state flow.
            it.copy(body = page.ui.body, footer = page.ui.footer)
        }
    }
