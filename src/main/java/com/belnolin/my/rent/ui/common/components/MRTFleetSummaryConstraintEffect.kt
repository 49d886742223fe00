/*
 * Side-effect body that stores the ConstraintLayout scope into both the start and end states while
 * either one is still null, and sends the scope on the channel after that.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

class MRTFleetSummaryConstraintEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<Any>,
) : () -> Unit {
    override fun invoke() {
        // Seed both endpoints on the first pass; later passes go through the channel.
        if (start.value == null || end.value == null) {
            start.value = scope
            end.value = scope
        } else {
            // trySend returns at once without suspending, so it can run inside this non-suspending
            // side effect.
            channel.trySend(scope)
        }
    }
}
