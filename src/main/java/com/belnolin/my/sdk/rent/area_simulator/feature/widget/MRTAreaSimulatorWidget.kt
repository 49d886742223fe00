/*
 * Joins the simulator UI model, which holds all child widgets, with the simulator data in one
 * parcelable top-level widget.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTAreaSimulatorWidget(
    override val ui: MRTAreaSimulatorUI,
    override val data: MRTAreaSimulatorData
) : MRTWidget<MRTAreaSimulatorUI, MRTAreaSimulatorData>() {
    companion object
}
