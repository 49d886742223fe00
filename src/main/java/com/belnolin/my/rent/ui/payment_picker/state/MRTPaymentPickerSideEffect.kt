/*
 * Lists the one-off events the payment picker sends to its host: dismissing, opening add-payment,
 * reporting a chosen payment, opening a card action or showing the expired preorder session sheet.
 */
package com.belnolin.my.rent.ui.payment_picker.state

import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest

internal sealed class MRTPaymentPickerSideEffect {
    data object Dismiss : MRTPaymentPickerSideEffect()
    data object NavigateToAddPayment : MRTPaymentPickerSideEffect()
    data class PaymentSelected(val payment: MRTPayment) : MRTPaymentPickerSideEffect()
    /**
     * Pairs the action id with the card's identifier, so the handler knows both the action and the
     * card it targets.
     */
    data class NavigateToCardAction(val actionId: String, val identifier: MRTPaymentIdentifier) : MRTPaymentPickerSideEffect()
    data class ShowPreorderSessionExpiredSheet(val request: MRTPreorderSessionExpiredSheetRequest) : MRTPaymentPickerSideEffect()
}
