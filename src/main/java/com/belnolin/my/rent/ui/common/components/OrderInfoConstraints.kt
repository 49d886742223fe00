/*
 * Holds ConstraintLayout rules as a function object that takes a ConstrainScope. The negative
 * margin pulls the element 24dp up over the card's bottom edge, and it stays centred horizontally.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class OrderInfoConstraints(
    private val orderInfoCard: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit =
        with(scope) {
            top.linkTo(orderInfoCard.bottom, margin = (-24).dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
}
