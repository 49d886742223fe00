/*
 * Suspend function object that asks the view model's auto-apply use case for a promo code for the
 * one selected payment method and hands the result to the view model's live data.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import kotlinx.coroutines.CoroutineScope

internal class AutoApplyPromoCheck(
    private val paymentSelected: PaymentMethod,
    private val model: DeliveryConfirmationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val paymentMethods = ArrayList<PaymentMethod>()
        paymentMethods.add(paymentSelected)
        val response = model.getAutoApplyUseCase(paymentMethods)
        if (response is NetworkResponse.Success) {
            // A missing code is posted as an empty string, and nothing is posted when the response
            // is not a success.
            model.promoCodeLiveData.postValue(response.body.data?.code ?: "")
            // Re-validate when a subscription promo is already applied
            val value = model.promoCodeWithValidationLiveData.value
            if (value != null && value.isPromoSubsApplied) {
                model.validatePromo(PreOrder.get(), true)
            }
        }
    }
}
