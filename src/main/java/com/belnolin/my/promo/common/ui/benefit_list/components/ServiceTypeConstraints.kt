/*
 * Places a composable 16 dp from the parent's start and vertically between the top of the service
 * type text and the top of the action button.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ServiceTypeConstraints(
    private val serviceTypeText: ConstrainedLayoutReference,
    private val actionButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(serviceTypeText.top)
            // With both vertical ends linked and the height left unchanged, the element keeps its
            // own height and is centered between the two anchors.
            bottom.linkTo(actionButton.top)
        }
    }
}
