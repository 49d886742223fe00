/*
 * Pins a composable to the parent's bottom edge and centres it horizontally by linking both its
 * start and its end to the parent.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.constraintlayout.compose.ConstrainScope

object ButtonConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope){
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
