package com.belnolin.my.sdk.rent.calendar_picker.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI

import kotlinx.parcelize.Parcelize

/**
 * MRT Calendar Picker Sheet UI model.
 */

@Parcelize
data class MRTCalendarPickerSheetUI(
    var header: MRTCalendarPickerSheetHeader,
    var body: MRTCalendarPickerSheetBody
) : MRTSheetUI
