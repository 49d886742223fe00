/*
 * Makes a composable fill the parent's full height and stretch from the parent's start to 3 dp
 * before the title text's start.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleFillConstraints(
    private val titleText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(titleText.start, margin = 3.dp)
            width = Dimension.fillToConstraints
            // Both dimensions fill their constraints, so the element's size follows the parent's
            // height and the title's position rather than its content.
            height = Dimension.fillToConstraints
        }
    }
}
