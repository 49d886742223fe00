/*
 * Places an element 6dp under titleText but takes its start edge from serviceTypeText, so the
 * vertical and horizontal anchors come from different elements. The width fills up to 16dp before
 * the parent's end.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ServiceTypeBelowTitleConstraints(
    private val titleText: ConstrainedLayoutReference,
    private val serviceTypeText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(titleText.bottom, 6.dp)
            start.linkTo(serviceTypeText.start)
            end.linkTo(parent.end, 16.dp)
            width = Dimension.fillToConstraints
        }
    }
}
