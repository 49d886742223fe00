/*
 * Pins a composable to the parent's top and fills the parent's width minus an 8 dp end margin.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ParentTopFixedWidthConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end, margin = 8.dp)
            // For example, a 300 dp parent yields a 292 dp width.
            width = Dimension.fillToConstraints
        }
    }
}
