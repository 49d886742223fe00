/*
 * Places a composable 12 dp below the parent's top. Horizontally it stretches from 10 dp after the
 * image's end to the start of the subscription badge.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ImageBadgeConstraints(
    private val image: ConstrainedLayoutReference,
    private val subscriptionBadge: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, margin = 12.dp)
            start.linkTo(image.end, margin = 10.dp)
            end.linkTo(subscriptionBadge.start)
            // The width fills the gap between image and badge, so a wider badge makes this element
            // narrower.
            width = Dimension.fillToConstraints
        }
    }
}
