package com.zalnelin.bluebird.ui.pages.orderdetail

import com.haroldadmin.cnradapter.NetworkResponse

suspend fun OrderDetailViewModel.retryOrder() {
    val response = retryOrderUseCase(orderParam.productType, orderParam.orderId)
    // Failures are ignored here; only a successful retry refreshes the detail.
    if (response is NetworkResponse.Success) {
        handleOrderDetailSuccess(response.body.data)
    }
}
