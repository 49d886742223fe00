package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * Clears the selected place state.
 *
 * This function removes the saved state value associated with
 * `selected_place` from the current [NavBackStackEntry]
 * when a value is present.
 *
 * @param selectedPlace Saved state value observed from the navigation backstack.
 * @param backStackEntry The current navigation backstack entry used to clear the saved state.
 */
internal fun clearSelectedPlaceOnReturn(
    selectedPlace: State<Any?>,
    backStackEntry: NavBackStackEntry
) {
    // A null observed value means there is nothing to clear. Otherwise the key is removed,
    // whatever the value's type.
    selectedPlace.value?.let {
        backStackEntry.savedStateHandle.remove<Any>("selected_place")
    }
}
