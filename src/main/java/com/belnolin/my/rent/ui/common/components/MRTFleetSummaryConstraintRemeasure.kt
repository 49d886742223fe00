/*
 * Forces the ConstraintLayout to measure again by flipping the flag that the measure policy reads
 * and marking the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.common.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class MRTFleetSummaryConstraintRemeasure(
    private val remeasureRequester: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) {
    operator fun invoke() {
        // Negating the flag always changes its value, so every call counts as a change for
        // readers.
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.knownDirty = true
    }
}
