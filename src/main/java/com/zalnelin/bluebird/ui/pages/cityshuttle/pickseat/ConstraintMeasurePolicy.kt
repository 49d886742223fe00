/*
 * Measures and places the children of a constraint layout by handing the work to Measurer2.
 * performMeasure sizes every measurable against the constraint set and fills a placeable map, and
 * the returned width and height become the container size. The placement block then calls
 * performLayout with that same map. Because contentTracker and remeasureRequesterState are read
 * inside measure, a write to either of them reruns this pass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // This map is filled by performMeasure and then read by performLayout, so both must get
        // the same instance. A new map is made on each pass.
        val placeableMap = mutableMapOf<Measurable, Placeable>()

        contentTracker.value // Read value so content recomposition will update the measure block

        // Measure children and set container size
        measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        ).run {
            remeasureRequesterState.value // Read value so calls to requestRemeasure will change measure block

            // Place children in the parent layout
            return layout(width, height) {
                // This runs in the placement phase, after performMeasure has filled placeableMap
                // for this pass.
                with(measurer) { performLayout(measurables, placeableMap) }
            }
        }
    }
}
