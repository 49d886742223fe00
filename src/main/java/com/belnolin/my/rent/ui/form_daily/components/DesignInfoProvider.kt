/*
 * A semantics block that sets the given Measurer2 as the node's designInfoProvider, so the
 * measurer is exposed through that node's semantics.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoProvider(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(design: SemanticsPropertyReceiver) {
        design.designInfoProvider = measurer
    }
}
