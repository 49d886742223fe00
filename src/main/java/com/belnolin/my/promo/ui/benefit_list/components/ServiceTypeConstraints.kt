package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places an element below the description text, aligned with the start of the service type text.
class ServiceTypeConstraints(
    val descriptionText: ConstrainedLayoutReference,
    val serviceTypeText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(descriptionText.bottom, margin = 8.dp)
            // With no end link, the element keeps its content width instead of stretching, so the
            // parent edge does not bound long content.
            start.linkTo(serviceTypeText.start)
        }
    }
}
