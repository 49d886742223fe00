/*
 * Wraps the placement step of a ConstraintLayout. Given a placement scope, it asks the measurer to
 * lay out the measurables using the placeables recorded in the shared map.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.common.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class MRTFleetSummaryConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) {
    operator fun invoke(scope: Placeable.PlacementScope) {
        // This relies on placeableMap having been filled by the measurer's measure pass over these
        // same measurables.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
