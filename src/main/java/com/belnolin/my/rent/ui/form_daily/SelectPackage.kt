/*
 * Sends the chosen package item to the daily-form feature, then writes the body and footer of the
 * resulting page into the view model's state.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageItem
import kotlinx.coroutines.flow.update

internal suspend fun MRTFormDailyViewModel.selectPackage(packageItem: MRTFormDailyPackageItem) =
    MRTFormDailyFeature.onPackageSelected(packageItem) { page ->
        _uiState.update {
            // update reruns this lambda if the state changed concurrently, so it must stay free of
            // side effects.
            it.copy(body = page.ui.body, footer = page.ui.footer)
        }
    }
