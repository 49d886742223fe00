package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places an element 8dp below the description text, aligned with the start of the service type text.
 */
class DescriptionTextConstraint(
    private val descriptionText: ConstrainedLayoutReference,
    private val serviceTypeText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Only top and start are linked, so the element keeps its own width and the 8dp gap is
     * measured from the description's bottom edge.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(descriptionText.bottom, margin = 8.dp)
            start.linkTo(serviceTypeText.start)
        }
    }

}
