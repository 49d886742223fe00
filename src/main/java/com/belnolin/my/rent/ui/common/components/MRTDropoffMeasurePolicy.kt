/*
 * Measure policy that gives measuring to Measurer2, using the inline constraint set and
 * optimization level, then places the children through the same measurer. Reading contentTracker
 * and remeasureRequesterState inside measure makes layout observe both, so a write from the
 * content or from MRTDropoffRemeasureRequest makes it measure again.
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

class MRTDropoffMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // performMeasure fills this map, and performLayout later reads it to place each
        // measurable; LinkedHashMap keeps the order in which entries were added.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        contentTracker.value // Observed value.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        remeasureRequesterState.value // Observed value.
        // The reported size is exactly what performMeasure computed for the given constraints.
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { this.performLayout(measurables, placeableMap) }
        }
    }
}
