/*
 * Supplies the body of an inline ConstraintLayout that shows the fleet icon and, after each
 * successful composition, hands the layout scope on through a side effect. Each call marks the
 * content as changed, tags the composition source as content while it is still unknown, resets the
 * scope, emits the icon, and then registers an effect that either seeds the start/end states or
 * sends the scope on the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidgetUI
import kotlinx.coroutines.channels.Channel

/**
 * Content of the inline ConstraintLayout: shows the fleet icon, then schedules
 * a side effect built from the scope, the start/end states and the channel.
 */
class MRTFleetSummaryConstraintContent1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val ui: MRTFleetSummaryWidgetUI,
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker invalidates every reader of this state, such as a measure pass that
        // reads it, so recomposing this content also leads to a new measure.
        contentTracker.value = Unit
        // Only the first source is recorded; a value that is already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The reset happens before the children run, so constraints are built afresh on each
        // composition.
        scope.reset()
        Box(modifier = Modifier.padding(start = 6.dp), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = ui.icon,
                contentDescription = "Car",
                modifier = Modifier.size(55.dp),
            )
        }
        // Keyed on scope and channel only, so the same effect object is reused while both stay the
        // same, and start and end are captured when it is first created.
        val effectBlock = remember(scope, channel) {
            MRTFleetSummaryConstraintEffect(scope, start, end, channel)
        }
        // SideEffect runs the block after each successful composition of this content.
        SideEffect(effectBlock)
    }
}
