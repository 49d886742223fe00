package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

internal fun clearDriverNotes(
    driverNotes: State<Any?>,
    backStackEntry: NavBackStackEntry
) {
    // Only an existing value is removed; a null state leaves the handle unchanged.
    if (driverNotes.value != null) {
        backStackEntry.savedStateHandle.remove<Any>("driver_notes")
    }
}
