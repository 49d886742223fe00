package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

fun HomeViewModel.updateFeedbackRating(order: Order, rating: Float, feedback: String?) {
    viewModelScope.launch {
        showLoadingWidget()

        // toInt truncates the rating, so 4.9 gives tip 4. The same feedback text fills three
        // fields.
        val response = updateFeedbackRatingUseCase(
                order.takeProduct(),
                orderId = order.takeOrderId(),
                tip = rating.toInt(),
                updatedTips = 0.0,
                driverPhone = UserUtil.user?.phone,
                driverEmail = UserUtil.user?.email,
                driversRetry = feedback,
                vehicleTips = feedback,
                isMFD = true,
                order_rating_desc = feedback
        )
        when (response) {
            is NetworkResponse.Success -> {
                // Active orders and the rate order are refreshed only after a successful update.
                getActiveOrders()
                getRateOrder()
            }
            is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
            is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
            is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.generalError()
        }

        // Every response branch reaches this line, so the loading widget hides after errors too.
        hideLoadingWidget()
    }
}
