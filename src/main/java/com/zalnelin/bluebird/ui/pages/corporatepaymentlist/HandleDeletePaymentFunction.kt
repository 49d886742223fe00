/*
 * Wraps the fragment's handleDeletePayment as a function value, forwarding each PaymentMethod
 * unchanged.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

internal class HandleDeletePaymentFunction(
  private val receiver: CorporatePaymentListFragment
) : (PaymentMethod) -> Unit {
  override fun invoke(response: PaymentMethod): Unit = receiver.handleDeletePayment(response)
}
