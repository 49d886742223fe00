/*
 * Submits a star rating and feedback for an order from a view-model-scoped coroutine while the
 * loading widget shows. On success it asks for the active orders and then the rate-order data. A
 * server error posts the error body, a network error posts the error itself, and an unknown error
 * posts a general error, each to the view model's live data.
 */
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

        // toInt truncates the rating, so 4.9 gives star 4. The same feedback text fills three
        // fields.
        val response = updateFeedbackRatingUseCase(
                order.takeProduct(),
                id = order.takeOrderId(),
                star = rating.toInt(),
                starName = 0.0,
                feedback = UserUtil.getUser()?.phone,
                feedbackCategory = UserUtil.getUser()?.email,
                feedbackDetail = feedback,
                comment = feedback,
                isKedaiAction = true,
                vendorId = feedback
        )
        when (response) {
            is NetworkResponse.Success -> {
                getActiveOrders()
                getRateOrder()
            }
            is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
            is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
            is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.generalError()
        }

        // Runs after every response branch, so the loading widget hides after a failure as well as
        // after success.
        hideLoadingWidget()
    }
}
