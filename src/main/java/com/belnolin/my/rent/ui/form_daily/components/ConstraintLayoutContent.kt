/*
 * Renders ConstraintLayout content through an object: each call marks a shared state, resets the
 * layout scope, draws a shield icon and a package icon, then notifies the layout if the scope's
 * helper hash changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.bluebirdYellow

import kotlin.Unit

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val modifier: Modifier
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker records that this content ran, so anything observing that state can
        // react to each composition.
        contentTracker.value = Unit
        // The hash is captured before the reset so the final comparison reveals whether this
        // composition changed the helpers.
        var helpersHashCode = scope.helpersHashCode
        scope.reset()

        // Only this box receives the supplied modifier; the second uses a bare Modifier.
        Box(modifier, contentAlignment = Alignment.Center){
            Icon(
                painter = painterResource(R.drawable.ic_shield),
                contentDescription = null,
                modifier = Modifier.size(55.dp),
                tint = bluebirdYellow
            )
        }

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_all_in_package),
                contentDescription = "Package",
                modifier = Modifier.size(55.dp),
                tint = Color.Unspecified
            )
        }

        // Notify the layout when the content changed its helper set
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs the callback after the composition is applied rather than during it.
            SideEffect(onHelpersChanged)
        }
    }
}
