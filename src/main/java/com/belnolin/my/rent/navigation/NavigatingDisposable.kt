package com.belnolin.my.rent.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * A [DisposableEffectResult] used to manage navigation state.
 *
 * This class is intended to be returned from a `DisposableEffect` block
 * to update the [isNavigatingDelegate] state when the
 * composable leaves the composition.
 *
 * When the effect is disposed, the navigation state is set to `true`.
 *
 * @param isNavigatingDelegate Reference to the mutable state that tracks
 * whether a navigation operation is in progress.
 *
 */
class NavigatingDisposable(
    private val isNavigatingDelegate: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        // This runs when the effect leaves composition or its keys change. Afterwards the shared
        // state reads true, and this class never sets it back to false.
        isNavigatingDelegate.value = true
    }
}
