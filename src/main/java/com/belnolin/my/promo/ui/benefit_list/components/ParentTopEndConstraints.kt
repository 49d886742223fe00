/*
 * A singleton constrainAs block that pins an element to the parent's top-end corner with no
 * margins and holds no state.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.constraintlayout.compose.ConstrainScope

object ParentTopEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
