/*
 * Pairs the status banner's UI description with its data in one parcelable widget, typed through
 * MRTWidget's two parameters.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTAreaSimulatorStatusBannerWidget(
    override val ui: MRTAreaSimulatorStatusBannerUI,
    override val data: MRTAreaSimulatorStatusBannerData
) : MRTWidget<MRTAreaSimulatorStatusBannerUI, MRTAreaSimulatorStatusBannerData>() {
    /**
     * Empty, so extension functions can be declared on the companion.
     */
    companion object
}
