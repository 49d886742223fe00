/*
 * For Bluebird and Silverbird orders, fetches the confirmation info for moving the pickup to a new
 * time. On success the info is posted to its live data, and failures go to the generic or network
 * error live data.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Date

/**
 * Get reschedule order confirmation info
 */
internal suspend fun OrderDetailViewModel.getRescheduleConfirmInfo(
    product: ProductEnum,
    pickupTime: Date?,
    orderId: Long?
) {
    // Other products return at once, with no request made.
    if (product !in listOf(ProductEnum.BLUEBIRD, ProductEnum.SILVERBIRD)) return

    // The new pickup time is sent as a string in DateUtils.DATE_FORMAT_UTC. A null time stays null
    // here and is sent as an empty string through orEmpty.
    val datePickUpTime = pickupTime?.let { DateUtils.dateToString(it, DateUtils.DATE_FORMAT_UTC) }

    val rescheduleConfirmResponse = getRescheduleConfirmInfoUseCase(product, orderId.orZero(), datePickUpTime.orEmpty())

    when (rescheduleConfirmResponse) {
        is NetworkResponse.Success -> {
            // Success uses postValue, while the error branches set value directly.
            rescheduleConfirmInfoLiveData.postValue(rescheduleConfirmResponse.body?.data)
        }
        is NetworkResponse.ServerError -> {
            genericErrorLiveData.value = rescheduleConfirmResponse.body
        }
        is NetworkResponse.NetworkError -> {
            networkErrorLiveData.value = rescheduleConfirmResponse.error
        }
        is NetworkResponse.UnknownError -> {
            genericErrorLiveData.value = GenericErrorResponse.generalError()
        }
    }
}
