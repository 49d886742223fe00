/*
 * Asks whether a Bluebird or Silverbird order may be rescheduled and stores the answer in the
 * widget data.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

/**
 * Check order reschedule eligibility
 */
internal suspend fun OrderDetailViewModel.checkEligibleReschedule(product: ProductEnum, orderId: Long) {
    // Other products return at once, with no request made.
    if (product !in listOf(ProductEnum.BLUEBIRD, ProductEnum.SILVERBIRD)) return

    val rescheduleOrderResponse = getRescheduleOrderUseCase(product, orderId)
    // Failed responses are ignored, leaving the widget data unchanged.
    if (rescheduleOrderResponse is NetworkResponse.Success) {
        val data = rescheduleOrderResponse.body?.data

        // If widgetData holds null, it stays null.
        widgetData.value = widgetData.value?.copy(
            data =  widgetData.data?.copy(eligibleReschedule =  data))
    }
}
