/*
 * Applies the same links as BarrierTopEndConstraintsFirst: the top sits exactly on the given
 * barrier, and the end is 16 dp inside the parent's end.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BarrierTopEndConstraintsSecond(
    private val barrier: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(barrier, margin = 0.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
