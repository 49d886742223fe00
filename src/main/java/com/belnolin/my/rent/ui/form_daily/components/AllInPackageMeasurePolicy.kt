/*
 * Measures and places a constraint layout's children by handing both steps to a Measurer2.
 * performMeasure uses the inline constraint set and optimization level to fill a map from each
 * measurable to its placeable and returns the layout size. performLayout then places the children
 * from that same map. Reading contentTracker and remeasureRequesterState during measure makes a
 * write to either state trigger a new measurement.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class AllInPackageMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure and read back by performLayout; a LinkedHashMap keeps the order
        // in which children were measured.
        val measureResult = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            measureResult,
            optimizationLevel
        )
        // The flag's value is unused, but reading it lets RemeasureRequest force a measurement
        // just by toggling it.
        remeasureRequesterState.value
        return layout(width = layoutSize.width, height = layoutSize.height) {
            with(measurer) { performLayout(measurables, measureResult) }
        }
    }
}
