/*
 * Pairs the hourly picker request with its UI state in one parcelable value, so the sheet can be
 * copied and passed as a whole.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet

import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTDurationPickerHourlySheet(
    override val request: MRTDurationPickerHourlySheetRequest,
    override val ui: MRTDurationPickerHourlySheetUI
): MRTBaseSheet<MRTDurationPickerHourlySheetRequest, MRTDurationPickerHourlySheetUI>(), Parcelable
