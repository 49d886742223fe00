package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Request model for MRT area simulator
 * 
 * @property sessionId Session ID for the MRT area simulator
 */
@Parcelize
data class MRTAreaSimulatorRequest(
    val sessionId: String
) : Parcelable
