/*
 * Request body for the daily-package call. kotlinx.serialization writes snake_case keys for the
 * annotated fields, while pickup and dropoff keep their property names as keys.
 */
package com.belnolin.my.sdk.rent.form_daily.data.dto.request

import com.belnolin.my.sdk.place.common.data.dto.MPLDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTDailyPackageRequestDto(
    @SerialName("session_id") val sessionId: String,
    val pickup: MPLDataDto?,
    val dropoff: MPLDataDto?,
    @SerialName("all_in_packages") val allInPackages: Boolean,
    @SerialName("selected_package") val selectedPackage: List<SelectedPackageDto>,
    @SerialName("flight_number") val flightNumber: String?,
    @SerialName("driver_notes") val driverNotes: String
)
