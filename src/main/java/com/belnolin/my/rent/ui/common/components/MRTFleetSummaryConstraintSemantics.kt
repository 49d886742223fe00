package com.belnolin.my.rent.ui.common.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

class MRTFleetSummaryConstraintSemantics(
    private val measurer: Measurer2,
) {
    operator fun invoke(receiver: SemanticsPropertyReceiver) {
        // Attaches the measurer as the design info provider of this semantics node.
        receiver.setDesignInfoProvider(measurer)
    }
}
