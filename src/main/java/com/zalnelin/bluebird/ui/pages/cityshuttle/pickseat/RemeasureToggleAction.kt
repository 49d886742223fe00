/*
 * Requests a new measure pass: each call flips remeasureRequesterState, which
 * ConstraintLayoutMeasurePolicy.measure reads, and marks the constraint set knownDirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureToggleAction(
    remeasureRequesterState: MutableState<Boolean>,
    constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    private val remeasureRequesterState = remeasureRequesterState
    private val constraintSet = constraintSet

    override fun invoke() {
        // Flipping gives a new value on each call: false becomes true, and the next call gives
        // false again.
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.knownDirty = true
    }
}
