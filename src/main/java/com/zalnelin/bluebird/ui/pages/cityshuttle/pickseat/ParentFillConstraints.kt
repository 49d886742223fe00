/*
 * Pins a composable to the parent's top and stretches it across the parent's width.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ParentFillConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            // With no margins on either side, the width equals the parent's width.
            width = Dimension.fillToConstraints
        }
    }
}
