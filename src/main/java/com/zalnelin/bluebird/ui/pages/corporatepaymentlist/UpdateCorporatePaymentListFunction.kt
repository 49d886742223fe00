/*
 * Forwards each list of PaymentMethod it receives to the fragment's updateCorporatePaymentList
 * method, unchanged and on the calling thread.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

internal class UpdateCorporatePaymentListFunction(
  private val receiver: CorporatePaymentListFragment
) : (List<PaymentMethod>) -> Unit {
  override fun invoke(corporatePaymentList: List<PaymentMethod>): Unit = receiver.updateCorporatePaymentList(corporatePaymentList)
}
