/*
 * Retries the current order through retryOrderUseCase; only a success whose body unwraps to an
 * OrderDetail reaches handleOrderDetailSuccess, and any other response does nothing here.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.response.RetrofitResponse

suspend fun OrderDetailViewModel.retryOrder() {
    val response = retryOrderUseCase(orderParam.productType, orderParam.orderId)
    if (response is NetworkResponse.Success<*>) {
        ((response.body as? RetrofitResponse<*>)?.data as? OrderDetail)?.let { handleOrderDetailSuccess(it) }
    }
}
