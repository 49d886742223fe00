package com.belnolin.my.rent.navigation

import androidx.navigation.NavHostController

import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature

/**
 * Exits the Form Daily screen and returns to the previous navigation entry.
 *
 * Before popping the current screen from the back stack, it sets a saved
 * state flag (`form_daily_returned`) on the previous back stack entry.
 *
 * @param navController The [NavHostController] used to manage navigation
 * and access back stack entries.
 */
internal suspend fun popFormDailyAgain(navController: NavHostController) {
    MRTFormDailyFeature.onNavigateBack {
        // Notify the previous screen that the Form Daily flow finished
        navController.previousBackStackEntry?.savedStateHandle
            ?.set("form_daily_returned", true)

        // The flag was written first, so it lands on the entry that becomes current after this
        // pop. The pop runs even when no previous entry exists.
        navController.popBackStack()
    }
}
