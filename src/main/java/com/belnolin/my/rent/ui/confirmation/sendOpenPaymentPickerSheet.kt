/*
 * Wraps a payment-picker sheet request in an OpenPaymentPickerSheet side effect and sends it;
 * unlike navigation, no processing reset follows.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest

@Suppress("FunctionName")
internal suspend fun MRTConfirmationViewModel.sendOpenPaymentPickerSheet(request: MRTPaymentPickerSheetRequest) {
    _sideEffect.send(
        MRTConfirmationViewModel.SideEffect.OpenPaymentPickerSheet(
            request = request
        )
    )
}
