/*
 * Fetches one page of order history from the repository and returns the response unchanged, but on
 * success first passes the id of every returned order to RetryOrderUtils.removeRetryOrder; a null
 * category or search text is sent as an empty string.
 */
package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.utils.response.RetrofitResponse as ApiResponse
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.response.OrdersResponse
import com.zalnelin.bluebird.utils.RetryOrderUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class GetHistoryOrdersUseCase(
    private val orderRepository: OrderRepository
) {

    suspend fun fetchOrderHistory(
        page: Int,
        category: CategoryEnum?,
        forSearch: String?
    ): NetworkResponse<ApiResponse<OrdersResponse>, GenericErrorResponse> {
        val response = orderRepository.getOrders(
            category = category?.value.orEmpty(),
            forSearch = forSearch.orEmpty(),
            page = page,
        )

        // Failure responses skip the removal, so retry entries are kept when the list could not be
        // loaded.
        if (response is NetworkResponse.Success)
            // A null records list becomes empty, so nothing is removed.
            response.body.data().records.orEmpty().map {
                it.takeOrderId()
            }.forEach {
                RetryOrderUtils.removeRetryOrder(it)
            }

        return response
    }
}
