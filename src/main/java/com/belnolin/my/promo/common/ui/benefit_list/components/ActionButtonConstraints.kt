/*
 * Constrains a composable to share the action button's vertical span and to stretch from the
 * image's start edge to 8 dp before the button's start.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ActionButtonConstraints(
    private val actionButton: ConstrainedLayoutReference,
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(actionButton.top)
            bottom.linkTo(actionButton.bottom)
            start.linkTo(image.start)
            end.linkTo(actionButton.start, margin = 8.dp)
            // The width equals the gap between the two horizontal links, so the element narrows
            // instead of overlapping the button.
            width = Dimension.fillToConstraints
        }
    }
}
