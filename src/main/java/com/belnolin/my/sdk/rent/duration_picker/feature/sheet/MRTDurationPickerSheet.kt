/*
 * Parcelable sheet state that pairs the picker's originating request with its current UI, typed
 * through the shared base sheet.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTDurationPickerSheet(
    override val request: MRTDurationPickerSheetRequest,
    override val ui: MRTDurationPickerSheetUI,
) : MRTBaseSheet<MRTDurationPickerSheetRequest, MRTDurationPickerSheetUI>() {

    companion object

}
