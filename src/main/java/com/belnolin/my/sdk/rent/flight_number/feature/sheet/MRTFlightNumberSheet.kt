/*
 * Pairs the request that opened the flight-number sheet with its current UI state, binding both as
 * the base sheet's generic types.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MRTFlightNumberSheet(
    override val request: MRTFlightNumberSheetRequest,
    override val ui: MRTFlightNumberSheetUI
) : MRTBaseSheet<MRTFlightNumberSheetRequest, MRTFlightNumberSheetUI>() {

    companion object
}
