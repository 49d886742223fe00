/*
 * Forwards the chosen PaymentMethod to the view model's onPaymentSelected each time the instance
 * is invoked.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

internal class PaymentSelectedFunction(private val viewModel: CityShuttleConfirmPaymentViewModel) : (PaymentMethod) -> Unit by {
    viewModel.onPaymentSelected(it)
}
