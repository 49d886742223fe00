/*
 * Fetches the home screen's last orders, giving the success body's data list or an empty list for
 * any non-success response.
 */
package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.HomeLastOrder

class GetHomeLastOrderUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(): List<HomeLastOrder>? {
        return when (val response = orderRepository.getHomeLastOrder()) {
            is NetworkResponse.Success -> {
                // Passed through unchanged, which is why the return type is nullable.
                response.body.data
            }

            else -> emptyList()
        }
    }
}
