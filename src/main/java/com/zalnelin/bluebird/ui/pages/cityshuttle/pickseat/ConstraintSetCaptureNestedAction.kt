/*
 * Holds the same capture logic as ConstraintSetCaptureAction, and it is the action
 * ConstraintLayoutContent remembers and runs through SideEffect: the first cloned set becomes both
 * start and end, and later sets are offered to channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCaptureNestedAction(
    scope: ConstraintLayoutScope,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    channel: Channel<RawConstraintSet>,
) : () -> Unit {
    private val scope = scope
    private val start = start
    private val end = end
    private val channel = channel

    override fun invoke() {
        // Cloning keeps the stored set apart from the scope's container, which is reset and
        // rebuilt on each composition.
        val set = RawConstraintSet(scope.containerObject.clone())
        // Once both start and end are known, later sets are sent through the channel
        when {
            start.value != null && end.value != null -> {
                // Does not suspend; a set the channel will not take is simply not delivered.
                channel.trySend(set)
            }

            else -> {
                // Example: the first capture A fills both states with the same A; a later capture
                // B goes to the channel and both states stay A.
                start.value = set
                end.value = start.value
            }
        }
    }
}
