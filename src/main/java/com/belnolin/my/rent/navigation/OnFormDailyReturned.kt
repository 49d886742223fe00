/*
 * When the form_daily_returned flag is true, tells the fleet list view model the daily form has
 * returned, then writes false back so a later read does not repeat the call.
 */
package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.belnolin.my.rent.ui.fleetlist.MRTFleetListViewModel

internal fun onFormDailyReturned(
    formDailyReturned: State<Boolean>,
    fleetListViewModel: MRTFleetListViewModel,
    entry: NavBackStackEntry
) {
    if (formDailyReturned.value) {
        fleetListViewModel.onFormDailyResult()
        entry.savedStateHandle.set("form_daily_returned", false)
    }
}
