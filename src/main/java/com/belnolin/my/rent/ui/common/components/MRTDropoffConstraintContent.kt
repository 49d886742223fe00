/*
 * Lays out one row inside a ConstraintLayout: a small grey label on the leading edge and a 16dp
 * switch on the trailing edge, both centred vertically. Each composition first writes
 * contentTracker, so anything that reads that state, such as MRTDropoffMeasurePolicy, measures
 * again. It then rebuilds the scope's constraints and takes a snapshot of them after the
 * composition is applied. The first snapshot fills both startConstraint and endConstraint, and
 * every later one is sent through channel. compositionSource moves from Unknown to Content once
 * and is never changed back here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.common.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidgetUI
import com.belnolin.my.ui.components.MUISwitch
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.graySubtitle

import kotlinx.coroutines.channels.Channel

class MRTDropoffConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startConstraint: MutableState<RawConstraintSet?>,
    private val endConstraint: MutableState<RawConstraintSet?>,
    private val ui: MRTDropoffLocationWidgetUI,
    private val isSameAsPickup: Boolean,
    private val onSameAsPickupToggled: (Boolean) -> Unit,
    private val isToggleEnabled: Boolean,
) :
    @Composable
    @UiComposable
    () -> Unit {
    @SuppressLint("RestrictedApi")
    @Composable
    @UiComposable
    override fun invoke() {
        contentTracker.value = Unit
        // The source is set only while it is still Unknown, so a value set earlier by other code
        // is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is cleared before createRefs, so the refs and links are built again on each
        // composition instead of adding to the old ones.
        scope.reset()
        with(scope) {
            val (sameAsPickupRef, toggleRef) = createRefs()
            MUITextNormal(
                text = ui.sameAsPickupLabel,
                modifier = Modifier.constrainAs(sameAsPickupRef) {
                    // Linking top and bottom to the parent centres the label vertically; start
                    // pins it to the leading edge.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = graySubtitle,
                fontSize = 12.sp
            )
            MUISwitch(
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(toggleRef) {
                        // The switch uses the same vertical centring on the trailing edge, so the
                        // label and switch sit on opposite ends of one row.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                checked = isSameAsPickup,
                onCheckedChange = onSameAsPickupToggled,
                enabled = isToggleEnabled
            )
        }
        // The first constraint set fills both states; later ones go through the channel.
        SideEffect {
            // Cloning the container copies it, so the snapshot stays as it is when the next
            // composition resets and rebuilds scope.
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            // On the first run both states are null, so both get the same set A. After that
            // neither is null, and each new set B, C and so on goes to the channel instead.
            if (startConstraint.value == null || endConstraint.value == null) {
                startConstraint.value = constraintSet
                endConstraint.value = startConstraint.value
            } else {
                // trySend never suspends; if the channel cannot take the set, the call fails and
                // the result is not checked.
                channel.trySend(constraintSet)
            }
        }
    }
}
