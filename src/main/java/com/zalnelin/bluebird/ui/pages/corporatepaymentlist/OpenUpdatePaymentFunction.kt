/*
 * Wraps the fragment's openUpdatePayment as a two-argument function, passing the PaymentMethod and
 * Int position through unchanged.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

internal class OpenUpdatePaymentFunction(
  private val receiver: CorporatePaymentListFragment
) : (PaymentMethod, Int) -> Unit {
  override fun invoke(paymentMethod: PaymentMethod, position: Int): Unit = receiver.openUpdatePayment(paymentMethod, position)
}
