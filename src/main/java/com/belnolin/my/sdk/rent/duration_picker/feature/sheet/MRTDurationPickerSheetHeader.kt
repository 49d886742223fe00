/*
 * Parcelable sheet header that holds only the title text.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTDurationPickerSheetHeader(
    val title: String,
) : Parcelable
