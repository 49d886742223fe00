/*
 * Keeps an element 16dp from the parent's start. Because both its top and bottom are linked, the
 * default bias centers it between serviceTypeText's top and actionButton's top. A 20dp item
 * between tops at 40dp and 100dp lands at 60 to 80dp.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ServiceTypeTopConstraints(
    private val serviceTypeText: ConstrainedLayoutReference,
    private val actionButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(parent.start, 16.dp)
            top.linkTo(serviceTypeText.top)
            bottom.linkTo(actionButton.top)
        }
    }
}
