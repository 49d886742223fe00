/*
 * Parcelable sheet UI model that pairs the flight-number header with a body holding the input and
 * save button.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MRTFlightNumberSheetUI(
    val header: MRTFlightNumberSheetHeader,
    val body: MRTFlightNumberSheetBody,
) : MRTSheetUI
