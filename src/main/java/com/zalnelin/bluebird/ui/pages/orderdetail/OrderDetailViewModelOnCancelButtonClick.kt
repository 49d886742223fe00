package com.zalnelin.bluebird.ui.pages.orderdetail

import com.belnolin.my.sdk.ride.order.presentation.page.MRDOrderDetail

suspend fun OrderDetailViewModel.handleCancelButtonClick(orderId: Long) {
    // The fee lambda ignores its id and always returns the current cancellationFee.
    MRDOrderDetail.onCancelButtonClick(
        orderId,
        {},
        {},
        cancelOrderConfirmationBottomSheet::postValue,
        { id ->
            cancellationFee
        },
        this::onCancelOrderSuccess
    )
}
