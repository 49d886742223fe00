package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places an element 24dp up into the bottom of [orderInfoCard], linked to the parent's start and end.
 *
 * @param orderInfoCard Card for showing order info.
 */
internal class MRTRentalAreaMapOrderInfoConstraints(
    private val orderInfoCard: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The negative margin lifts the top 24dp above orderInfoCard's bottom, so the two overlap
        // by 24dp. The start and end links centre it horizontally.
        constrainAs.top.linkTo(anchor = orderInfoCard.bottom, margin = (-24).dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
