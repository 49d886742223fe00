/*
 * Applies a newly selected payment: the confirmation feature recomputes the page and pushes
 * header, body and footer into the view model's state through callbacks.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.sdk.rent.confirmation.feature.MRTConfirmationFeature
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment

@Suppress("FunctionName")
internal suspend fun MRTConfirmationViewModel.updatePaymentMethod(payment: MRTPayment) {
    try {
        MRTConfirmationFeature.onPaymentMethodSelected(
            payment = payment,
            applyPageHeader = { _headerState.value = it },
            applyPageBody = { _bodyState.value = it },
            applyPageFooter = { _footerState.value = it }
        )
    } catch (e: Exception) {
        // Any exception lands here, even one thrown after some sections were already applied; a
        // null message falls back to fixed text.
        _sideEffect.send(MRTConfirmationViewModel.SideEffect.ShowError(
            message = e.message ?: "Failed to update payment method"
        ))
    }
}
