/*
 * Wraps the placement step of a ConstraintLayout as a lambda object that passes the measurables
 * and their placeables to Measurer2 for positioning. The file-level suppressions allow Measurer2's
 * non-public API to be referenced.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Calls the measurer's performLayout in the given placement scope and uses the list and map
     * given at construction.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }

}
