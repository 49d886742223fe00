/*
 * Submits a reschedule for an order and routes the outcome. A success is tracked with code "200"
 * and its data is posted to submitRescheduleOrderLiveData. A server error is tracked with its
 * error code and shown as a generic error. Network and unknown failures set the matching error
 * LiveData.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

suspend fun OrderDetailViewModel.submitRescheduleOrder(
    product: ProductEnum,
    orderId: Long,
    orderDetail: OrderDetail
) {
    // Only BLUEBIRD and SILVERBIRD orders are rescheduled; any other product returns before any
    // request or tracking.
    if (product != ProductEnum.BLUEBIRD && product != ProductEnum.SILVERBIRD) {
        return
    }

    when (val response = submitRescheduleUseCase(product, orderId.orZero())) {
        is NetworkResponse.Success -> {
            trackRideScheduleConfirmation(orderDetail, "200")
            val body = response.body.data
            submitRescheduleOrderLiveData.postValue(body)
        }
        is NetworkResponse.ServerError -> {
            // A missing body or error code is tracked as an empty string.
            trackRideScheduleConfirmation(orderDetail, response.body?.errorCode.orEmpty())
            genericErrorLiveData.value = response.body
        }
        is NetworkResponse.NetworkError -> {
            networkErrorLiveData.value = response.error
        }
        is NetworkResponse.UnknownError -> {
            genericErrorLiveData.value = GenericErrorResponse.generalError()
        }
    }
}
