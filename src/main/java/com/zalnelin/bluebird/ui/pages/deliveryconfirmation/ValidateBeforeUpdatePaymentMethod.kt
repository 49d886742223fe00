/*
 * Applies a chosen payment method on the view model in a fixed order: it stores the method,
 * refreshes the pre-order price, runs the promo handler that matches the two change flags, then
 * sends the landing event if it has not been sent yet.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.extension.getBalance
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.coroutines.CoroutineScope

internal class ValidateBeforeUpdatePaymentMethod(
    private val paymentMethod: PaymentMethod,
    private val model: DeliveryConfirmationViewModel,
    private val isChangePaymentMethod: Boolean,
    private val isChangeFleetList: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (paymentMethod.isECV()) {
            val balance = paymentMethod.getBalance()
            val currentEstimateFare = PreOrder.getCurrentEstimateFare()
            // The comparison result is not used
            balance.compareTo(currentEstimateFare)
        }
        if (!model.isPaymentMethodValid(paymentMethod) && !paymentMethod.isECV()) {
            model.updatePaymentMethod(paymentMethod)
        } else {
            model.updatePaymentMethod(paymentMethod)
        }
        // This runs before any promo handler, so those handlers are called only after the
        // pre-order price update.
        model.updatePricePreOrder()
        // Only three flag combinations pick a handler; when both flags are true, no promo handler
        // runs.
        if (!isChangePaymentMethod && !isChangeFleetList) {
            model.handlePromoBeforeUpdatePayment()
        } else if (isChangePaymentMethod && !isChangeFleetList) {
            model.handlePromoUpdatePayment()
        } else if (!isChangePaymentMethod && isChangeFleetList) {
            model.handlePromoUpdateServiceType()
        }
        if (!model.isConfirmationLandingEventSent) {
            // With a fixed discount of 0 and a fixed fare of 30000, the tracked value is 30000; a
            // discount of 5000 is tracked as 5000.
            val fixedDiscount = model.fleetListWidgetParam.value?.selectedFleet?.fare?.fixedDiscount.orZero()
            val fixedFare = model.fleetListWidgetParam.value?.selectedFleet?.fare?.fixed.orZero()
            val paymentType = model.paymentMethod.value?.type
            // Fall back to the fixed fare when there is no fixed discount
            model.trackScreenLandingEvent(
                paymentType ?: "",
                if (fixedDiscount.isNullOrZero()) fixedFare else fixedDiscount
            )
            // Setting the flag stops later calls on this view model from sending the landing event
            // again.
            model.isConfirmationLandingEventSent = true
        }
    }
}
