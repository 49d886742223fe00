/*
 * Behaves like navigateBackFromFormHourly: on the hourly form feature's back signal, it sets
 * form_hourly_returned on the previous screen and pops.
 */
package com.belnolin.my.rent.navigation

import androidx.navigation.NavHostController
import com.belnolin.my.sdk.rent.form_hourly.feature.MRTFormHourlyFeature

internal suspend fun navigateBackFromFormHourlyAlt(navController: NavHostController) {
    MRTFormHourlyFeature.onNavigateBack {
        navController.previousBackStackEntry?.savedStateHandle?.set("form_hourly_returned", true)
        navController.popBackStack()
    }
}
