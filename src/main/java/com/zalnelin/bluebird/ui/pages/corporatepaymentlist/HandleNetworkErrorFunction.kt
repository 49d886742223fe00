/*
 * Forwards each IOException it receives to the fragment's handleNetworkError method.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import java.io.IOException

internal class HandleNetworkErrorFunction(
  private val receiver: CorporatePaymentListFragment
) : (IOException) -> Unit {
  override fun invoke(it: IOException): Unit = receiver.handleNetworkError(it)
}
