/*
 * Supplies a constrainAs block that puts an element directly under a horizontal barrier with no
 * gap, 16dp in from the parent's end, and leaves its start edge unconstrained.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor

class ColoredBarrierConstraints(
    private val barrier: HorizontalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(barrier, 0.dp)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
