/*
 * Identifies one order for the history detail screen by id and product, optionally in dialog mode.
 * It also carries callbacks the screen can invoke for back, reorder, delete, rating and recharge
 * events. Only the three constructor values are parcelled; the callbacks are assigned after
 * construction.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import android.os.Parcelable
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryDetailParam(
  val orderId: Long,
  val product: ProductEnum,
  val isDialogMode: Boolean = false
) : Parcelable {

  /**
   * The callbacks are skipped when parcelling and are left out of the data class equals, hashCode
   * and copy. An instance rebuilt from a parcel or made by copy therefore holds the no-op defaults
   * and must be wired again.
   */
  @IgnoredOnParcel
  var onBackPressed: () -> Unit = {}

  @IgnoredOnParcel
  var onReorderRide: (PreOrder) -> Unit = {}

  @IgnoredOnParcel
  var onReorderRent: (CategoryEnum, PreOrder) -> Unit = { _, _ -> }

  @IgnoredOnParcel
  var onReorderRentMRT: (MRTHomePageRequest) -> Unit = {}

  @IgnoredOnParcel
  var onReorderDelivery: (PreOrder) -> Unit = {}

  @IgnoredOnParcel
  var onHistoryDeleted: () -> Unit = {}

  @IgnoredOnParcel
  var onUpdateRateAndTips: (Boolean) -> Unit = {}

  @IgnoredOnParcel
  var onRecharge: (RechargeOutstandingPaymentParam) -> Unit = {}
}
