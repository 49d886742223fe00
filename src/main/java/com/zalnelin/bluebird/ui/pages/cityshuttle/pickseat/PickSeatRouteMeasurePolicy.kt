/*
 * Measure policy for the route ConstraintLayout: it measures the children with the measurer under
 * the incoming constraints, layout direction, constraint set and optimization level, then reports
 * that size and leaves placement to PickSeatRouteLayoutPlacement. Reading the content tracker and
 * the remeasure flag inside measure subscribes the pass to both states, so content writes and
 * toggles from PickSeatRouteRemeasure lead to a new measurement.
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

class PickSeatRouteMeasurePolicy(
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
        // A fresh map per pass collects each child's placeable; it is shared with the placement
        // block so layout uses this pass's results.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // Read so that content changes trigger a remeasure
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection,
            constraintSet,
            measurables, placeableMap, optimizationLevel
        )
        // Read so that remeasure requests trigger a remeasure
        remeasureRequesterState.value
        // The reported width and height are taken directly from performMeasure's result.
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = PickSeatRouteLayoutPlacement(measurer, measurables, placeableMap)
        )
    }
}
