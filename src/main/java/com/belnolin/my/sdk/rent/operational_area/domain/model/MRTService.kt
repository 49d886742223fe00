package com.belnolin.my.sdk.rent.operational_area.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * * @Description: The model for Operational and Non-Operational area of
 * service
 */
@Parcelize
data class MRTService(
    val name: String,
    val description: MRTText,
    val icon: String,
    val areas: List<String>,
) : Parcelable
