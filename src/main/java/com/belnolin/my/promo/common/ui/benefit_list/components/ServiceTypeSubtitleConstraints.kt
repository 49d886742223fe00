/*
 * Places a composable 8 dp below the service type text. Its start is aligned with that text, and
 * it stretches to 16 dp inside the parent's end.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ServiceTypeSubtitleConstraints(
    private val serviceTypeText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(serviceTypeText.bottom, margin = 8.dp)
            start.linkTo(serviceTypeText.start)
            end.linkTo(parent.end, margin = 16.dp)
            // The width fills from the text's start to the parent margin, so a long subtitle wraps
            // instead of overflowing.
            width = Dimension.fillToConstraints
        }
    }
}
