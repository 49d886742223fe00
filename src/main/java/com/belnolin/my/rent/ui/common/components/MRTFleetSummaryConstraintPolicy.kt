/*
 * Measures and places a ConstraintLayout's children through the measurer. Each measure pass builds
 * a fresh placeable map, reads the content tracker, and measures against the constraint set and
 * optimization level. It then reads the remeasure flag and reports a layout of the measured size,
 * whose placement step lays out the recorded placeables.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.common.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class MRTFleetSummaryConstraintPolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequester: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map is made for each pass, so placeables from an earlier pass are never reused,
        // and the placement lambda below captures this one.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Reads subscribe this measure pass to content and remeasure requests.
        contentTracker.value
        // Fills placeableMap while measuring, and the returned size sets the layout's width and
        // height.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel,
        )
        // Reading this flag subscribes the pass, so toggling it, as the remeasure helper does,
        // forces a new measure.
        remeasureRequester.value
        return layout(size.width, size.height) {
            // Runs during placement, after measure, using the placeables just recorded.
            with(measurer) { this.performLayout(measurables, placeableMap) }
        }
    }
}
