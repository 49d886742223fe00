/*
 * For an on-demand Goldenbird order that is on the way, fetches its ETA and stores it in the
 * widget data together with the order detail. Failures go to the generic or network error live
 * data instead, and the widget data is left as it was.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

/**
 * Get eta from goldenbird order detail API
 */
internal suspend fun OrderDetailViewModel.getGoldenbirdEtaFlow(orderDetail: OrderDetail) {
    // Both conditions must hold; any other order returns without a request.
    if (orderDetail.isGoldenBirdOnDemand() && orderDetail.orderState.isOnTheWay()) {
        val etaResponse = getGoldenbirdEtaUseCase(orderDetail.orderId.orZero())
        when (etaResponse) {
            is NetworkResponse.Success -> {

                // The order detail is stored next to the ETA, so the widget shows both from the
                // same call. A null widget value stays null.
                widgetData.value = widgetData.value?.copy(
                    data =  widgetData.value?.data?.copy(
                        orderDetail = orderDetail,
                        goldenBirdEta =  etaResponse.body.data))

            }
            is NetworkResponse.ServerError -> {
                genericErrorLiveData.value = etaResponse.body
            }
            is NetworkResponse.NetworkError -> {
                networkErrorLiveData.value = etaResponse.error
            }
            is NetworkResponse.UnknownError -> {
                // An unknown error carries no server body, so a general error response is built.
                genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }
}
