package com.belnolin.my.sdk.rent.operational_area.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * * @Description: The model for Operational Area response
 */
@Parcelize
data class MRTOperationalArea(
    val title: String,
    val description: MRTText,
    val services: List<MRTService>,
    val button: String,
) : Parcelable
