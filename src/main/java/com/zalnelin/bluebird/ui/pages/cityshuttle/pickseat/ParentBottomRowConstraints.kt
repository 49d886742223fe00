/*
 * Anchors a composable to the parent's bottom, centred horizontally between the parent's edges;
 * width is not set here.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.constraintlayout.compose.ConstrainScope

private object ParentBottomRowConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
