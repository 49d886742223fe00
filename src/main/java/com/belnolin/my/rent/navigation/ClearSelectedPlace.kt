package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * Clears the selected place from the current back stack entry.
 *
 * This function removes the `selected_place` value from the
 * back stack entry’s saved state handle when a value is present.
 *
 * @param selectedPlace The currently selected place value observed from saved state.
 * @param backStackEntry The current navigation back stack entry whose saved state should be cleared.
 */
internal fun clearSelectedPlace(
    selectedPlace: State<Any?>,
    backStackEntry: NavBackStackEntry
) {
    // Only an existing value is removed; a null state leaves the handle unchanged.
    if (selectedPlace.value != null) {
        backStackEntry.savedStateHandle.remove<Any>("selected_place")
    }
}
