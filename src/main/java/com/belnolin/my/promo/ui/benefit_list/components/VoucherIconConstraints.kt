package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places an element vertically centred on the voucher icon, filling the space to its end up to the parent.
class VoucherIconConstraints(
    val voucherIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Linking both edges to the icon centres the element vertically on it.
            top.linkTo(voucherIcon.top)
            bottom.linkTo(voucherIcon.bottom)
            start.linkTo(voucherIcon.end, margin = 8.dp)
            end.linkTo(parent.end, margin = 16.dp)
            // Width becomes the gap between the icon's end plus 8dp and the parent's end minus
            // 16dp. Without this, the element would keep its content width.
            width = Dimension.fillToConstraints
        }
    }
}
