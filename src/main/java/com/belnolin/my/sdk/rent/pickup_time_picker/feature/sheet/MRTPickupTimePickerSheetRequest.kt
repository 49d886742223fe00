/*
 * Picker input holding a selected time and, for each hour, its selectable minutes, which the
 * feature looks up by hour whenever the scrolled hour changes.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet

import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableHourAndMinutes
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTPickupTimePickerSheetRequest(
    val selectedTime: MRTTime,
    val availableHourAndMinutes: List<MRTAvailableHourAndMinutes>
) : MRTSheetRequest
