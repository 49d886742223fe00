/*
 * For a finished order, fetches its tipping status and publishes two flags: whether an old tip
 * exists and whether extended tipping applies. Each response type writes one target: success sets
 * both flags, server and unknown errors set the generic error, and network errors set the network
 * error.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

/**
 * Check for old tip if order_state is FINISHED
 */
internal suspend fun OrderDetailViewModel.checkTippingFlow(orderDetail: OrderDetail) {
    // Orders in any other state return without a request.
    if (orderDetail.orderState.isFinished()) {
        val checkTippingResponse = checkTippingUseCase(orderDetail.takeProduct(), orderDetail.takeOrderId())
        when (checkTippingResponse) {
            is NetworkResponse.Success -> {
                // A missing data block makes both flags false through orFalse.
                isOldTip.value = checkTippingResponse.body
                    .data
                    ?.isOldTip
                    .orFalse()
                isExtendedTippingLiveData.value = checkTippingResponse.body
                    .data
                    ?.extendedTipping
                    .orFalse()
            }
            is NetworkResponse.ServerError -> {
                // The server's own error body is passed on as the generic error.
                genericErrorLiveData.value = checkTippingResponse.body
            }
            is NetworkResponse.NetworkError -> {
                networkErrorLiveData.value = checkTippingResponse.error
            }
            is NetworkResponse.UnknownError -> {
                // An unknown error has no server body to pass on, so a general error response is
                // built instead.
                genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }
}
