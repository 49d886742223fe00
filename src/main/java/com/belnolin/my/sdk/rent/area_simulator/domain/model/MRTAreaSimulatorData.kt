package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the complete data of the MRT area simulator
 * 
 * @property title Main title of the simulator page
 * @property mapImageUrl URL of the map image
 * @property areas List of area information
 * @property legendItems List of legend items for display
 */
@Parcelize
data class MRTAreaSimulatorData(
    val title: String,
    val mapImageUrl: String,
    val areas: List<MRTAreaInfo>,
    val legendItems: List<MRTAreaLegendItem>
) : Parcelable
