/*
 * Gives a constrainAs block that places an element flush beneath a horizontal barrier and 16dp
 * from the parent's end edge, with no start link.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor

class DangerBarrierConstraints(
    private val barrier: HorizontalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(barrier, 0.dp)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
