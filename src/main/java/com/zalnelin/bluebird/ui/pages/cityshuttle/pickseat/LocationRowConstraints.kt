/*
 * Positions a composable between the time and location references, with top and bottom tied to the
 * parent so it is vertically centred.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LocationRowConstraints(
    private val timePickUpDropOffLayout: ConstrainedLayoutReference,
    private val locationPickUpDropOffLayout: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Both horizontal anchors are sibling references, so the item centres in the gap
            // between them.
            start.linkTo(timePickUpDropOffLayout.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(locationPickUpDropOffLayout.start)
        }
    }
}
