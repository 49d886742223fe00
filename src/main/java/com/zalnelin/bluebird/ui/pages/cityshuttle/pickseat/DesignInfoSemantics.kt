package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Semantics block that registers the measurer as the design-info provider for this layout.
 */
class DesignInfoSemantics(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            setDesignInfoProvider(measurer)
        }
    }
}
