/*
 * Centers an element vertically on actionButton and stretches it from the image's start edge to
 * 8dp before the button's start. An image starting at 16dp and a button starting at 250dp give a
 * width of 226dp.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TextBetweenImageAndButton(
    private val actionButton: ConstrainedLayoutReference,
    private val image: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(actionButton.top)
            bottom.linkTo(actionButton.bottom)
            start.linkTo(image.start)
            end.linkTo(actionButton.start, 8.dp)
            width = Dimension.fillToConstraints
        }
    }
}
