/*
 * Forwards the bottom-sheet param, which may be null, unchanged to
 * showCancelOrderConfirmationBottomSheet on the receiver; the receiver is cast to
 * OrderDetailFragment on every call, so another type throws ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.params.MRDCancelOrderConfirmationBottomSheetParam

internal class ShowCancelOrderConfirmationBottomSheetReference(private val receiver: Any) :
    (MRDCancelOrderConfirmationBottomSheetParam?) -> Unit {
    override fun invoke(param: MRDCancelOrderConfirmationBottomSheetParam?) =
        (receiver as OrderDetailFragment).showCancelOrderConfirmationBottomSheet(param)
}
