/*
 * Screen state for the area simulator, with the header and body loaded and flagged separately.
 * Every field defaults to empty, not loading and no error.
 */
package com.belnolin.my.rent.ui.area_simulator

import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageBody
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageHeader

data class MRTAreaSimulatorUiState(
    val header: MRTAreaSimulatorPageHeader? = null,
    val body: MRTAreaSimulatorPageBody? = null,
    val isHeaderLoading: Boolean = false,
    val isBodyLoading: Boolean = false,
    val error: String? = null
)
