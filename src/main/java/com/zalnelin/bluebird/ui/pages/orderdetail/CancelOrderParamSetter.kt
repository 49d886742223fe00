/*
 * Gives callers a function that posts a cancel-confirmation bottom-sheet parameter into the view
 * model's bottom-sheet holder.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.params.MRDCancelOrderConfirmationBottomSheetParam

internal fun OrderDetailViewModel.cancelOrderParamSetter(): (MRDCancelOrderConfirmationBottomSheetParam) -> Unit {
    return this.cancelOrderConfirmationBottomSheet::postValue
}
