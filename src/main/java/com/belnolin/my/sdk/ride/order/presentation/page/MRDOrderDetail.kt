/*
 * Loads the cancel-order confirmation screen for an order and routes the result to callbacks.
 * Loading is shown around the use case call. On success the screen data is wrapped in the bottom
 * sheet param, which MRDCancelOrderConfirmation.applyScreen reads. On error the caller gets the
 * order id back.
 */
package com.belnolin.my.sdk.ride.order.presentation.page

import com.belnolin.my.sdk.ride.common.feature.MRDBaseFeature
import com.belnolin.my.sdk.ride.order.domain.usecases.GetCancelOrderConfirmationScreenUseCase
import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.params.MRDCancelOrderConfirmationBottomSheetParam
import org.koin.core.component.inject

object MRDOrderDetail : MRDBaseFeature() {

    val getCancelOrderConfirmationScreenUseCase by inject<GetCancelOrderConfirmationScreenUseCase>()

     suspend fun onCancelButtonClick(
        orderId: Long,
        showLoading: () -> Unit,
        hideLoading: () -> Unit,
        onSuccess: (MRDCancelOrderConfirmationBottomSheetParam) -> Unit,
        onError: (Long) -> Unit,
        onUnauthorized: (Any?) -> Unit
    ) {
        showLoading.invoke()
        val response = getCancelOrderConfirmationScreenUseCase.invoke(orderId)
        hideLoading.invoke()

        // A response that is neither success nor error triggers no callback.
        when {
            response.isSuccess -> onSuccess.invoke(
                MRDCancelOrderConfirmationBottomSheetParam(
                    screen = response.data
                )
            )
            // onError receives the orderId, not the response's error.
            response.isError -> onError.invoke(orderId)
        }
    }
}
