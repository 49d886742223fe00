/*
 * Top-level wrapper whose data key holds the operational-area payload, null when absent.
 */
package com.belnolin.my.sdk.rent.operational_area.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOperationalResponse(
    val data: MRTOperationalAreaDto? = null,
)
