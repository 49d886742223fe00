/*
 * Anchors a composable to the parent's top-end corner with no margins, using a single shared
 * object instance.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.constraintlayout.compose.ConstrainScope

object ParentTopEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
