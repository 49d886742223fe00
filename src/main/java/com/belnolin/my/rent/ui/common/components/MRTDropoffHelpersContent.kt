/*
 * Lays out the same label-and-switch row as MRTDropoffConstraintContent. Instead of taking
 * snapshots of constraint sets, it checks whether the scope's helpers changed. It writes
 * contentTracker to invalidate readers such as the measure policy. It records
 * scope.helpersHashCode, resets the scope and rebuilds the refs. Only when the hash then differs
 * does it register onHelpersChanged to run after the composition is applied.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidgetUI
import com.belnolin.my.ui.components.MUISwitch
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.graySubtitle

class MRTDropoffHelpersContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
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
        // The hash must be read before reset, because reset and the rebuild below can change it,
        // and comparing the two values is the only change signal here.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // Two refs, one for the label and one for the switch, are created again after each
            // reset.
            val (sameAsPickupRef, toggleRef) = createRefs()
            MUITextNormal(
                text = ui.sameAsPickupLabel,
                modifier = Modifier.constrainAs(sameAsPickupRef) {
                    // The label is centred vertically and pinned to the leading edge.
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
                        // The 16dp switch is centred vertically and pinned to the trailing edge;
                        // toggling it calls onSameAsPickupToggled with the new checked value.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                checked = isSameAsPickup,
                onCheckedChange = onSameAsPickupToggled,
                enabled = isToggleEnabled
            )
        }
        // SideEffect defers the callback until the composition is applied, so it never runs in the
        // middle of composition; when the hashes match, no effect is registered at all.
        if (scope.helpersHashCode != helpersHashCode) SideEffect(onHelpersChanged)
    }
}
