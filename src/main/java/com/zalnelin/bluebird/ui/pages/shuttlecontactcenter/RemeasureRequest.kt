@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Called with no arguments. Flipping the flag changes the value on every call, so its readers are
 * always invalidated.
 */
private class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Trigger remeasure by changing the (boolean) state value.
        remeasureRequesterState.value = !remeasureRequesterState.value

        // Mark the constraint set as dirty so it gets rebuilt
        constraintSet.knownDirty = true
    }
}
