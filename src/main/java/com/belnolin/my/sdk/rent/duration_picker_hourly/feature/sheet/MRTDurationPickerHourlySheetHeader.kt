/*
 * Parcelable sheet header holding only its title text.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTDurationPickerHourlySheetHeader(
    var title: String
): Parcelable
