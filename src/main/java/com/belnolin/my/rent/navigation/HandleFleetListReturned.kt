package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.belnolin.my.rent.ui.home.MRTHomeViewModel

/**
 * Handles the return from the fleet list screen.
 *
 * This function checks a saved state flag indicating whether the fleet
 * list has returned.
 *
 * When the return flag is `true`:
 * - The home ViewModel is notified via [MRTHomeViewModel.onFleetListResult]
 * - The saved state flag is reset to `false`
 *
 * @param fleetListReturned Saved state value indicating whether the fleet
 * list screen has returned.
 * @param viewModel The home ViewModel that processes the fleet list result.
 * @param entry The current navigation backstack entry used to reset
 * the saved state flag.
 */
internal fun handleFleetListReturned(
    fleetListReturned: State<Any?>,
    viewModel: MRTHomeViewModel,
    entry: NavBackStackEntry
) {
    // The value must be a non-null Boolean. If it is null or another type, this cast throws.
    if (fleetListReturned.value as Boolean) {
        viewModel.onFleetListResult()
        // The flag is reset to false rather than removed, so later casts still see a Boolean
        // instead of null.
        entry.savedStateHandle["fleet_list_returned"] = false
    }
}
