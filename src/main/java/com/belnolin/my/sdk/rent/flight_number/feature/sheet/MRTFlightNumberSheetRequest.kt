/*
 * Parcelable request that opens the flight-number sheet with its prefilled value and a length
 * limit, 15 by default.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTFlightNumberSheetRequest(
    val currentFlightNumber: String,
    val maxLength: Int = 15,
) : MRTSheetRequest
