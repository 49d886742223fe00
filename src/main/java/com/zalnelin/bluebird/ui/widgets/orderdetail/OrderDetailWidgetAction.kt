/*
 * Lists the callbacks the order detail widget uses to hand user actions and state changes to its
 * host, which decides what each one does. Several of them pass the current order detail, which may
 * be null.
 */
package com.zalnelin.bluebird.ui.widgets.orderdetail

import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit

interface OrderDetailWidgetAction {
    fun onSwipeRefreshListener()
    fun onToolbarBackClick(orderDetail: OrderDetail?)
    fun onShareTripClick()
    fun onInfoOutletClicked()
    fun onCarNumberClicked(orderDetail: OrderDetail?)
    fun onAdsOnDetail(nativeDisplayUnit: NativeDisplayUnit?)
    fun onFindingFleetTextUpdated(title: String?, subtitle: String?)
    fun onCancelClick(orderDetail: OrderDetail?, orderCanceledBy: String)
    fun onCopyText(text: String)
    fun onPhoneClick(orderDetail: OrderDetail?)
    fun onOpenContactDetail(show: Boolean, orderDetail: OrderDetail?)
    fun onRatingClick(orderDetail: OrderDetail?, rating: Float, driverID: Float)
    fun onActionToTNCPromoClick(ctaUrl: String?)
    fun onTapReschedule()
    fun onRefreshReschedule()
    fun onE2CDetailClick()
    fun onChatClick(orderDetail: OrderDetail?)
    fun onButtonCompleteOrderClick(orderDetail: OrderDetail?)
    fun onNeedHelp()
    fun onTipSelected(tipAmount: Int)
    /**
     * The host collects the tip amount and returns it through onTipEntered, so this method itself
     * returns nothing.
     */
    fun onCustomTipClick(onTipEntered: (Int) -> Unit)
    fun onSeeCounterClick(orderDetail: OrderDetail?)
    fun onPlatformFeeInfoModalShow()
    fun onHandlingFeeInfoModalShow()
    fun onExtraFeeInfoModalShow()
}
