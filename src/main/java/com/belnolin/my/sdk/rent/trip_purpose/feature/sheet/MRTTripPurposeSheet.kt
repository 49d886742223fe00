/*
 * Bundles a trip-purpose sheet's request and UI models into an MRTBaseSheet subtype; the empty
 * companion object can host companion extension functions.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTripPurposeSheet(
    override val request: MRTTripPurposeSheetRequest,
    override val ui: MRTTripPurposeSheetUI,
) : MRTBaseSheet<MRTTripPurposeSheetRequest, MRTTripPurposeSheetUI>() {
    companion object
}
