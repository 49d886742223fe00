/*
 * Forwards each Boolean it receives to the fragment's handleLoadingShimmer method.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

internal class HandleLoadingShimmerFunction(
  private val receiver: CorporatePaymentListFragment
) : (Boolean) -> Unit {
  override fun invoke(it: Boolean): Unit = receiver.handleLoadingShimmer(it)
}
