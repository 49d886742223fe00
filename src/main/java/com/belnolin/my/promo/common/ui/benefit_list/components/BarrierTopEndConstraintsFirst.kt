/*
 * Pins a composable's top onto a horizontal barrier with no gap, and its end 16 dp inside the
 * parent's end.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BarrierTopEndConstraintsFirst(
    private val barrier: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(barrier, margin = 0.dp)
            // The parent comes from the scope when invoked; only the barrier is held.
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
