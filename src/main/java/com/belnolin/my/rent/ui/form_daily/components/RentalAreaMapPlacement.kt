/*
 * Placement step of a constraint-layout measure policy: it hands the measurables and their
 * already-measured placeables to the measurer for positioning.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.form_daily.components

/**
 * Places the measured children through the [measurer].
 */
@Suppress("FunctionName")
private class RentalAreaMapPlacement(
    private val measurer: androidx.constraintlayout.compose.Measurer2,
    private val measurables: List<androidx.compose.ui.layout.Measurable>,
    private val placeableMap: MutableMap<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>,
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    /**
     * performLayout is resolved inside the measurer's scope, hence the with block. placeableMap
     * must already hold an entry for each measurable from the measure pass.
     */
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
