/*
 * Places a composable right of a reference, vertically centred on it, and bounded on the right by
 * the parent's end.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ImageEndConstraints(
    private val imagePickUpDropOffLayout: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Start and end anchors centre wrap-sized content in the gap up to the parent's end.
            start.linkTo(imagePickUpDropOffLayout.end)
            top.linkTo(imagePickUpDropOffLayout.top)
            bottom.linkTo(imagePickUpDropOffLayout.bottom)
            end.linkTo(parent.end)
        }
    }
}
