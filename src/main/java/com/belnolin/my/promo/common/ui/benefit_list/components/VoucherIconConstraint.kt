package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places an element after the voucher icon, vertically aligned with it,
 * filling the width up to 16dp before the parent end.
 */
class VoucherIconConstraint(
    private val voucherIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Linking both top and bottom centres the element vertically on the icon.
            top.linkTo(voucherIcon.top)
            bottom.linkTo(voucherIcon.bottom)
            start.linkTo(voucherIcon.end, margin = 8.dp)
            end.linkTo(parent.end, margin = 16.dp)
            // Width spans from 8dp after the icon to 16dp before the parent end, so long content
            // wraps instead of overflowing.
            width = Dimension.fillToConstraints
        }
    }

}
