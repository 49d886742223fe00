/*
 * Bundles a request and its UI description into one parcelable page, overriding the two properties
 * of MRTBasePage with these concrete types.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.page

import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTAreaSimulatorPage(
    override val request: MRTAreaSimulatorPageRequest,
    override val ui: MRTAreaSimulatorPageUI,
) : MRTBasePage<MRTAreaSimulatorPageRequest, MRTAreaSimulatorPageUI>() {

    companion object
}
