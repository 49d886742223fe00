/*
 * Sends a picked date to the home feature, refreshes the view model on each page it emits, then
 * closes the calendar picker.
 */
package com.belnolin.my.rent.ui.home

import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.home.feature.MRTHomeFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.selectDateAndRefresh(
    model: MRTHomeViewModel,
    date: MRTDate
) {
    MRTHomeFeature.onDateSelected(date, emitPage = {

        launch {
            model.refreshPage()
        }
    })
    // Runs after onDateSelected returns, while launched refreshes may still be pending.
    model.dismissCalendarPicker()
}
