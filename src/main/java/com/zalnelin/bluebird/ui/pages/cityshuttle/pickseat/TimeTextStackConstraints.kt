/*
 * Stacks a composable below textTimePickUp and above textTimeDropOff, centred horizontally in the
 * parent.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TimeTextStackConstraints(
    private val textTimePickUp: ConstrainedLayoutReference,
    private val textTimeDropOff: ConstrainedLayoutReference
):(ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(textTimePickUp.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With both vertical anchors set, the item is centred in the gap between the two
            // texts.
            bottom.linkTo(textTimeDropOff.top)
        }
    }
}
