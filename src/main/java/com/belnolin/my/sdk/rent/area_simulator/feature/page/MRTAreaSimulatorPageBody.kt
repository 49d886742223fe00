/*
 * Wraps the area simulator widget shown in the page body so it can be parceled with the rest of
 * the page UI.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.page

import android.os.Parcelable

import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorWidget

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTAreaSimulatorPageBody(
    val areaSimulator: MRTAreaSimulatorWidget,
) : Parcelable
