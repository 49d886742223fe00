/*
 * Keeps an element 12dp below the parent top and stretches it across the gap from 10dp past the
 * image's end to the badge's start. For example, an image ending at 60dp and a badge starting at
 * 300dp give a width of 230dp.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ImageBetweenConstraints(
    private val image: ConstrainedLayoutReference,
    private val subscriptionBadge: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(parent.top, 12.dp)
            start.linkTo(image.end, 10.dp)
            end.linkTo(subscriptionBadge.start)
            width = Dimension.fillToConstraints
        }
    }
}
