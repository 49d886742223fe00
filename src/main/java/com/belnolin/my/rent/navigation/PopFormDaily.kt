package com.belnolin.my.rent.navigation

import androidx.navigation.NavHostController

import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature

/**
 * Pops the Form Daily screen and returns to the previous destination.
 *
 * This function passes a back navigation callback to
 * [MRTFormDailyFeature.onNavigateBack]. The callback:
 * 1. Retrieves the previous back stack entry.
 * 2. Sets a flag (`form_daily_returned`) in its `SavedStateHandle`.
 * 3. Pops the current destination from the back stack.
 *
 * @param navController The nav host controller used for navigation.
 */
internal suspend fun popFormDaily(navController: NavHostController) {
    MRTFormDailyFeature.onNavigateBack {
        // The flag must be set before popping, because afterwards previousBackStackEntry points
        // one entry lower. If there is no previous entry, only the flag is skipped.
        navController.previousBackStackEntry?.savedStateHandle
            ?.set("form_daily_returned", true)
        navController.popBackStack()
    }
}
