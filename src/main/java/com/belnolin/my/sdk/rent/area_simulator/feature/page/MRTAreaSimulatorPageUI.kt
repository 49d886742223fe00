/*
 * Groups the header and body into the UI description that MRTAreaSimulatorPage exposes as its ui
 * property.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.page

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTAreaSimulatorPageUI(
    val header: MRTAreaSimulatorPageHeader,
    val body: MRTAreaSimulatorPageBody,
) : MRTPageUI
