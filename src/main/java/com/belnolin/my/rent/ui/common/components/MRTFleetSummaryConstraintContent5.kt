/*
 * Supplies the body of an inline ConstraintLayout that shows the fleet icon and reports when the
 * layout scope's helpers hash changes. It records the hash, resets the scope, emits the icon, and
 * then compares the hash again. It registers onHelpersChanged to run after composition only when
 * the two values differ.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidgetUI

/**
 * Content of the inline ConstraintLayout: shows the fleet icon and runs
 * [onHelpersChanged] as a side effect when the scope's helpers hash changed
 * during this composition.
 */
class MRTFleetSummaryConstraintContent5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val ui: MRTFleetSummaryWidgetUI,
) {
    @Composable
    operator fun invoke() {
        // Marks the content as changed for any reader of the tracker, such as a measure pass.
        contentTracker.value = Unit
        // The hash is read before the reset so the value from the prior composition can be
        // compared after the children run.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        Box(modifier = Modifier.padding(start = 6.dp), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = ui.icon,
                contentDescription = "Car",
                modifier = Modifier.size(55.dp),
            )
        }
        val newHelpersHashCode = scope.helpersHashCode
        // For example, a previous hash of 7 and a new hash of 7 registers nothing, while 7
        // followed by 9 registers the callback for this composition only.
        if (newHelpersHashCode != previousHelpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
