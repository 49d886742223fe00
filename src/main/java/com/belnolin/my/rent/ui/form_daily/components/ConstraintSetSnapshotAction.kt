/*
 * Each call snapshots the ConstraintLayoutScope's container object into a RawConstraintSet. The
 * first snapshot fills both states, and later ones are sent on the channel. The file-level
 * suppressions let it reach members that the constraint library does not expose, such as
 * containerObject.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ConstraintSetSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val container = scope.containerObject
        val rawConstraintSet =
            RawConstraintSet(container.clone())

        // Once both states are set, later snapshots go through the channel
        if (start.value != null && end.value != null) {
            // trySend returns without suspending, so this action can run from plain callback code
            // with no coroutine.
            channel.trySend(rawConstraintSet)
        } else {
            start.value = rawConstraintSet
            // The first snapshot seeds start and end with the same set, so the two begin equal.
            end.value = start.value
        }
    }
}
