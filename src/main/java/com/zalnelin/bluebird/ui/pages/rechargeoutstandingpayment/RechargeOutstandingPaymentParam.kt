/*
 * Holds the selected order id and dialog flag sent to the recharge page.
 */
package com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeOutstandingPaymentParam(
  val selectedOrderId: String? = null,

  val isDialogMode: Boolean = false
) : Parcelable {
  /**
   * Outside the constructor, so excluded from equals and parcelling.
   */
  var onRefreshPage: () -> Unit = {}
}
