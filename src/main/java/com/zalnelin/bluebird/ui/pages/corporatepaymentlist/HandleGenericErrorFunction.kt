/*
 * Wraps the fragment's handleGenericError as a function value, forwarding each
 * GenericErrorResponse to it unchanged.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

internal class HandleGenericErrorFunction(
  private val receiver: CorporatePaymentListFragment
) : (GenericErrorResponse) -> Unit {
  override fun invoke(response: GenericErrorResponse): Unit = receiver.handleGenericError(response)
}
