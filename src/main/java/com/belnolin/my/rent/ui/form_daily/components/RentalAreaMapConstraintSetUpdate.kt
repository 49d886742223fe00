/*
 * Takes a RawConstraintSet snapshot from the layout scope's container object after composition.
 * The first call, when start or end is still null, stores the snapshot in start and copies that
 * reference into end. Later calls send each new snapshot through the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

@Suppress("FunctionName")
internal class RentalAreaMapConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val contentConstraints = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel is full or closed, the returned failure is
            // ignored and this snapshot is dropped.
            channel.trySend(contentConstraints)
        } else {
            start.value = contentConstraints
            // After the first call, start and end point to the same set.
            end.value = start.value
        }
    }
}
