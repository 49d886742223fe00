/*
 * Measures the constraint layout's children. measure reads contentTracker, has the measurer
 * compute the size from the constraint set and fill a placeable map, then reads
 * remeasureRequesterState. It returns that size with a ConstraintLayoutMeasureBlock for placement.
 * Both reads subscribe the pass to those states, so later writes to them, such as
 * RemeasureToggleAction flipping the flag, can bring measure back.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasurePolicy(
    contentTracker: MutableState<Unit>,
    measurer: Measurer2,
    constraintSet: ConstraintSetForInlineDsl,
    optimizationLevel: Int,
    remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    val contentTracker = contentTracker
    val measurer = measurer
    val constraintSet = constraintSet
    val optimizationLevel = optimizationLevel
    val remeasureRequesterState = remeasureRequesterState

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map for each pass: performMeasure fills it and the placement block created below
        // reads the same map, so placement uses this pass's placeables.
        val placeableMap = linkedMapOf<Measurable, Placeable>()
        // Essential: remember the content as being read, as on policy changes we need to remeasure
        @Suppress("UNUSED_EXPRESSION")
        contentTracker.value
        // Calculate the layout
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Essential: remember that this state was read, so a request to force remeasure invoke the
        // measure policy again.
        @Suppress("UNUSED_EXPRESSION")
        remeasureRequesterState.value
        // The size is exactly what performMeasure returned, and no alignment lines are reported.
        return layout(
            size.width,
            size.height,
            emptyMap(),
            ConstraintLayoutMeasureBlock(measurer, measurables, placeableMap)
        )
    }
}
