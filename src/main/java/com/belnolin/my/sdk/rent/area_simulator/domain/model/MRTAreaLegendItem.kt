package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a legend item for MRT area display
 * 
 * @property areaNumber Number of the area
 * @property color Color code for the area
 * @property label Display label for the area
 */
@Parcelize
data class MRTAreaLegendItem(
    val areaNumber: Int,
    val color: String,
    val label: String
) : Parcelable
