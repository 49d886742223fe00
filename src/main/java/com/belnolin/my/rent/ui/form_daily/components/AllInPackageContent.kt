/*
 * Emits the content of a constraint layout and captures its resulting constraints. Each
 * composition writes contentTracker, which AllInPackageMeasurePolicy reads, so recomposing the
 * content forces a new measurement. It then resets the scope and emits two 55dp icons: a shield
 * tinted bluebirdYellow in a box that takes the given modifier, and an untinted package icon.
 * After composition succeeds, a side effect copies the scope's constraints into start and end or
 * into the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.bluebirdYellow
import kotlinx.coroutines.channels.Channel

class AllInPackageContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val modifier: Modifier
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the state, even with the same Unit, invalidates any measure pass that read
        // contentTracker.
        contentTracker.value = Unit
        // The source is set only while it is still Unknown, so any value set earlier is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is cleared before the children below declare their constraints again.
        scope.reset()
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {

            androidx.compose.material3.Icon(
                painter = painterResource(id = R.drawable.ic_shield),
                contentDescription = null,
                tint = bluebirdYellow,
                modifier = Modifier.size(55.dp)
            )

        }
        Box(
            contentAlignment = Alignment.Center
        ) {

            androidx.compose.material3.Icon(
                painter = painterResource(id = R.drawable.ic_all_in_package),
                contentDescription = "Package",
                tint = Color.Unspecified,
                modifier = Modifier.size(55.dp)
            )

        }

        // The first snapshot fills both start and end; later ones go through the channel
        SideEffect {
            // Cloning keeps this snapshot fixed when the container object changes in a later
            // composition.
            val remeasureState = RawConstraintSet(scope.containerObject.clone())
            if (start.value == null || end.value == null) {
                start.value = remeasureState
                end.value = start.value
            } else {
                // trySend does not suspend, which a SideEffect block cannot do, and its result is
                // not checked.
                channel.trySend(remeasureState)
            }
        }
    }
}
