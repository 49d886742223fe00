/*
 * Groups the area simulator's map, search, optional status banner and area card widgets into one
 * parcelable UI model.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTAreaSimulatorUI(
    val map: MRTAreaSimulatorMapWidget,
    val search: MRTAreaSimulatorSearchWidget,
    val statusBanner: MRTAreaSimulatorStatusBannerWidget?,
    val areaCards: List<MRTAreaSimulatorAreaCardWidget>
) : MRTWidgetUI
