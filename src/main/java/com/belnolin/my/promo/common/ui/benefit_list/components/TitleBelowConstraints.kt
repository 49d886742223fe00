/*
 * Places a composable 6 dp below the title text, aligned with the service type text's start, and
 * stretches it to 16 dp inside the parent's end.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleBelowConstraints(
    private val titleText: ConstrainedLayoutReference,
    private val serviceTypeText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(titleText.bottom, margin = 6.dp)
            start.linkTo(serviceTypeText.start)
            end.linkTo(parent.end, margin = 16.dp)
            // The width fills the span between the service type text's start and the parent's end
            // margin.
            width = Dimension.fillToConstraints
        }
    }
}
