package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * Clears the stored flight number from the current navigation saved state.
 *
 * This function removes the `"flight_number"` value from the saved state handle
 * of the provided [backStackEntry] if a non-null value currently exists.
 *
 * Internal use within the form daily navigation flow.
 *
 * @param flightNumber The current flight number state observed from navigation saved state.
 * @param backStackEntry The back stack entry whose saved state will be cleared.
 */
internal fun clearFlightNumber(
    flightNumber: State<Any?>,
    backStackEntry: NavBackStackEntry
) {
    // Only an existing value is removed; a null state leaves the handle unchanged.
    if (flightNumber.value != null) {
        backStackEntry.savedStateHandle.remove<Any>("flight_number")
    }
}
