/*
 * Parcelable sheet body that bundles the duration picker widget with the save button widget, the
 * part re-rendered on every tab switch.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.sheet

import android.os.Parcelable
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerSaveButtonWidget
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTDurationPickerSheetBody(
    val durationPicker: MRTDurationPickerWidget,
    val saveButton: MRTDurationPickerSaveButtonWidget,
) : Parcelable
