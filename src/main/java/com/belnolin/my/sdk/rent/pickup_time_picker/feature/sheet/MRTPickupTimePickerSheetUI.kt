/*
 * Holds a pickup time picker sheet's header and body together as one parcelable value of the
 * shared sheet UI type.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MRTPickupTimePickerSheetUI(
    public var header: MRTPickupTimePickerSheetHeader,
    public var body: MRTPickupTimePickerSheetBody
) : MRTSheetUI
