/*
 * Sheet body holding the hourly duration picker widget, whose data keeps the selected duration,
 * and the save button text.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet

import android.os.Parcelable
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTDurationPickerHourlySheetBody(
    var durationPicker: MRTDurationPickerHourlyWidget,
    var saveButton: String
): Parcelable
