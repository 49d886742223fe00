/*
 * Parcelable UI state for the payment picker sheet: one header, one body and one footer, exposed
 * as an MRTSheetUI.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTPaymentPickerSheetUI(
    val header: MRTPaymentPickerSheetHeader,
    val body: MRTPaymentPickerSheetBody,
    val footer: MRTPaymentPickerSheetFooter
) : MRTSheetUI {
    companion object
}
