/*
 * Sheet body holding the time picker widget, whose selected hour and minute the feature updates,
 * plus the caption and save button text.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet

import android.os.Parcelable

import com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget.MRTPickupTimePickerWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTPickupTimePickerSheetBody(
    var timePicker: MRTPickupTimePickerWidget,
    var caption: String,
    var saveButton: String
) : Parcelable
