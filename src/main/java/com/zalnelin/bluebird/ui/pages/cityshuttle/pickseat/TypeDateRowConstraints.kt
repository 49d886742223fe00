/*
 * Places a composable between typeDateLayout's end and timePickUpDropOffLayout's start, vertically
 * centred on imagePickUpDropOffLayout.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TypeDateRowConstraints(
    private val typeDateLayout: ConstrainedLayoutReference,
    private val imagePickUpDropOffLayout: ConstrainedLayoutReference,
    private val timePickUpDropOffLayout: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Horizontal anchors come from two references and vertical ones from a third, so the
            // item is centred within both gaps.
            start.linkTo(typeDateLayout.end)
            top.linkTo(imagePickUpDropOffLayout.top)
            bottom.linkTo(imagePickUpDropOffLayout.bottom)
            end.linkTo(timePickUpDropOffLayout.start)
        }
    }
}
