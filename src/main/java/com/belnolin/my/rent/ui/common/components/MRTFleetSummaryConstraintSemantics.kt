/*
 * Semantics block that sets the layout's measurer as its design-info provider, so the measurer can
 * be reached through the node's semantics.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.common.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class MRTFleetSummaryConstraintSemantics(
    private val measurer: Measurer2,
) {
    operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
