/*
 * Constraint block pinning a composable's bottom to buttonAskBebi's top and its start to the
 * parent's start, so it sits just above that button.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAboveAskBebiButton(
    private val buttonAskBebi: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(buttonAskBebi.top)
            start.linkTo(parent.start)
        }
    }
}
