/*
 * Constrains a composable to the span from the parent's start to a spacer's start, vertically
 * centred on the image reference.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ImageRowLeadingConstraints(
    private val imagePickUpDropOffLayout: ConstrainedLayoutReference,
    private val spacerLayout: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(imagePickUpDropOffLayout.top)
            start.linkTo(parent.start)
            bottom.linkTo(imagePickUpDropOffLayout.bottom)
            // Ending at the spacer's start keeps this item left of the spacer instead of
            // overlapping it.
            end.linkTo(spacerLayout.start)
        }
    }
}
