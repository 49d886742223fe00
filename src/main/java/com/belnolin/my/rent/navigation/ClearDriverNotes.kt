package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * Clears the stored driver notes from the current navigation saved state.
 *
 * This function removes the `"driver_notes"` value from the saved state handle
 * of the provided [backStackEntry] if a non-null value currently exists.
 *
 * Internal use within the form daily navigation flow.
 *
 * @param driverNotes The current driver notes state observed from navigation saved state.
 * @param backStackEntry The back stack entry whose saved state will be cleared.
 */
internal fun clearDriverNotes(
    driverNotes: State<Any?>,
    backStackEntry: NavBackStackEntry
) {
    // Only an existing value is removed; a null state leaves the handle unchanged.
    if (driverNotes.value != null) {
        backStackEntry.savedStateHandle.remove<Any>("driver_notes")
    }
}
