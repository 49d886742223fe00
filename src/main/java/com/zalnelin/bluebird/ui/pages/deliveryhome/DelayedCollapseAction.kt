package com.zalnelin.bluebird.ui.pages.deliveryhome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the given action after a one-second delay.
 */
class DelayedCollapseAction(
    private val scope: CoroutineScope
) {

    fun run(function: () -> Unit) {
        scope.launch {
            // The delay suspends, so if the scope is cancelled within the second, function never
            // runs.
            delay(1000)
            function()
        }
    }
}
