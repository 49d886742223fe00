/*
 * Places an element 8dp under serviceTypeText, sharing its start edge and stretching to 16dp
 * before the parent's end. If serviceTypeText starts at 16dp in a 360dp parent, the width is
 * 328dp.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ServiceTypeBelowConstraints(
    private val serviceTypeText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(serviceTypeText.bottom, 8.dp)
            start.linkTo(serviceTypeText.start)
            end.linkTo(parent.end, 16.dp)
            width = Dimension.fillToConstraints
        }
    }
}
