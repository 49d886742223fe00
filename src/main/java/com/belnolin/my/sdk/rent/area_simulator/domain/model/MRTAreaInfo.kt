package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents area information for MRT system
 * 
 * @property areaId Unique identifier for the area
 * @property areaNumber Number of the area
 * @property areaTitle Display title of the area
 * @property areaIcon Icon representation of the area
 * @property locationDetails Detailed location information for the area
 * @property color Color code for the area
 * @property areaType Type of the area (FREE, PAID, OUTSIDE)
 */
@Parcelize
data class MRTAreaInfo(
    val areaId: String,
    val areaNumber: Int,
    val areaTitle: String,
    val areaIcon: String,
    val locationDetails: String,
    val color: String,
    val areaType: MRTAreaType
) : Parcelable
