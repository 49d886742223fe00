/*
 * Bundles the picker's request and its UI state into one parcelized sheet, which the feature
 * builds and then mutates.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTPickupTimePickerSheet(
    override val request: MRTPickupTimePickerSheetRequest,
    override val ui: MRTPickupTimePickerSheetUI
) : MRTBaseSheet<MRTPickupTimePickerSheetRequest, MRTPickupTimePickerSheetUI>()
