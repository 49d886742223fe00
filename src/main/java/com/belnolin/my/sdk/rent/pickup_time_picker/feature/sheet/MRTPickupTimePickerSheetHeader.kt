/*
 * Parcelable sheet header that holds only the title text.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTPickupTimePickerSheetHeader(
    var title: String
) : Parcelable
