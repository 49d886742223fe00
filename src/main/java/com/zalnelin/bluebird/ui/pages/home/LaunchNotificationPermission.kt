package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Runs onLaunch once the welcome modal, EZPay or EZPoint has already been visited.
fun HomeViewModel.launchNotificationPermission(onLaunch: () -> Unit) {
    // The checks short-circuit, so onLaunch runs at most once, and never if none of the three was
    // visited.
    viewModelScope.launch {
        if (isWelcomeModalVisited()) {
            onLaunch()
            return@launch
        }

        if (isEZPayVisited()) {
            onLaunch()
            return@launch
        }

        if (isEZPointVisited()) {
            onLaunch()
            return@launch
        }
    }
}
