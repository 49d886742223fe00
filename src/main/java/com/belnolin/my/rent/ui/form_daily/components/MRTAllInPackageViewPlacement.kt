/*
 * Wraps a Measurer2 performLayout call as a (PlacementScope) -> Unit, so the stored measurer,
 * measurables and placeable map can be replayed later at placement time. The suppressions let this
 * code reach those members from outside their module.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class MRTAllInPackageViewPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
