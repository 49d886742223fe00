/*
 * Makes a composable fill the space from the parent's top down to the top of textHelper, across
 * the parent's full width.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ListConstraint(val textHelper : ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope){
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(textHelper.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Height becomes the gap between the parent's top and textHelper's top rather than the
        // content's own measured height.
        scope.height = Dimension.fillToConstraints
    }
}
