package com.belnolin.my.rent.ui.form_daily.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links an element to the top, start and end of its parent.
 */
internal object MRTRentalAreaMapTopConstraints : (ConstrainScope) -> Unit {
    /**
     * Linking both start and end centres the element horizontally. None of the three links adds a
     * margin.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
