/*
 * Places a composable horizontally between spacerLayout's end and the image reference's start,
 * vertically centred on the image reference.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SpacerRowConstraints(
    private val spacerLayout: ConstrainedLayoutReference,
    private val imagePickUpDropOffLayout: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Start and end links centre wrap-sized content in the gap between the spacer and the
            // image.
            start.linkTo(spacerLayout.end)
            top.linkTo(imagePickUpDropOffLayout.top)
            bottom.linkTo(imagePickUpDropOffLayout.bottom)
            end.linkTo(imagePickUpDropOffLayout.start)
        }
    }
}
