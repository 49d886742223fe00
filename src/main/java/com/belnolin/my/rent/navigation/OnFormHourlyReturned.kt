/*
 * Reads form_hourly_returned, the key navigateBackFromFormHourly writes; when true, notifies the
 * fleet list view model and writes false back so the result is handled once.
 */
package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.belnolin.my.rent.ui.fleetlist.MRTFleetListViewModel

internal fun onFormHourlyReturned(
    formHourlyReturned: State<Boolean>,
    fleetListViewModel: MRTFleetListViewModel,
    entry: NavBackStackEntry
) {
    if (formHourlyReturned.value) {
        fleetListViewModel.onFormHourlyResult()
        entry.savedStateHandle.set("form_hourly_returned", false)
    }
}
