/*
 * Looks up loyalty points for one order id; any non-success NetworkResponse, or a success with no
 * data, yields null.
 */
package com.zalnelin.bluebird.domain.loyalty

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.response.GetPointByOrderResponse

class GetPointByOrderUseCase(
    private val loyaltyRepository: LoyaltyRepository,
) {
    suspend operator fun invoke(orderId: Long): GetPointByOrderResponse? {
        val result = loyaltyRepository.getPointByOrder(orderId)
        return (result as? NetworkResponse.Success)?.body?.data
    }
}
