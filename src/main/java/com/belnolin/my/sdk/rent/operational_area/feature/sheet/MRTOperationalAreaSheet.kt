/*
 * Pairs a request model and a UI model into a parcelable sheet, filling the typed slots that
 * MRTBaseSheet declares.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTOperationalAreaSheet(
    override val request: MRTOperationalAreaSheetRequest,
    override val ui: MRTOperationalAreaSheetUI
) : MRTBaseSheet<MRTOperationalAreaSheetRequest, MRTOperationalAreaSheetUI>() {
    companion object
}
