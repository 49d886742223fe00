/*
 * Makes a composable fill the area between the parent's top and the top of textHelper, spanning
 * the parent's full width.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EmptyTextConstraint(val textHelper : ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope){
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(textHelper.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Without this the height follows the content and the composable is only positioned
        // between the two links, not stretched to fill them.
        scope.height = Dimension.fillToConstraints
    }
}
