/*
 * Runs placement for the constraint layout: given a placement scope, it asks the measurer to lay
 * out the measurables using the placeables that ConstraintLayoutMeasurePolicy.measure stored in
 * placeableMap.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasureBlock(
    measurer: Measurer2,
    measurables: List<Measurable>,
    placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    private val measurer = measurer
    private val measurables = measurables
    private val placeableMap = placeableMap

    /**
     * performLayout is a member extension of Measurer2 on PlacementScope, so it can only be called
     * inside the with block.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
