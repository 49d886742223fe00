/*
 * Hands a benefit payment and its params, both read from navigation saved state, to the
 * confirmation view model, then removes the two saved entries so they are not read again.
 */
package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment

internal fun applyBenefitSelection(
    benefitPayment: State<MRTPayment?>,
    entry: NavBackStackEntry,
    viewModel: MRTConfirmationViewModel,
    benefitParams: State<Any?>
) {
    // With no payment the function returns early, so neither saved entry is removed.
    if (benefitPayment.value == null) return
    val payment = benefitPayment.value
    payment?.let {
        @Suppress("UNCHECKED_CAST")
        val params = benefitParams.value as List<Nothing>? ?: emptyList()
        viewModel.onPromoListPromotionSelected(params, it)
    }
    entry.savedStateHandle.remove<Any>("benefit_params")
    entry.savedStateHandle.remove<Any>("benefit_payment")
}
