package com.zalnelin.bluebird.ui.pages.orderdetail

import com.belnolin.my.sdk.ride.order.presentation.page.MRDOrderDetail

suspend fun OrderDetailViewModel.handleCancelButtonClick(orderId: Long) {
    // On error the id is ignored and the cancellation fee is fetched for the older cancel flow.
    MRDOrderDetail.onCancelButtonClick(
        orderId,
        {},
        {},
        cancelOrderConfirmationBottomSheet::postValue,
        { id ->
            getCancellationFee()
        },
        {}
    )
}
