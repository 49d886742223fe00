/*
 * Declares how outstanding orders are fetched remotely: a suspend call that takes an auth token
 * and a request and wraps the response in a Result.
 */
package com.belnolin.my.sdk.order.outstanding_orders.data.remote

import com.belnolin.my.sdk.order.outstanding_orders.data.dto.response.MOROutstandingOrdersResponse
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingOrdersRequest

internal interface MOROutstandingOrdersRemoteDataSource {
    suspend fun getOutstandingOrders(
        token: String,
        request: MOROutstandingOrdersRequest,
    ): Result<MOROutstandingOrdersResponse>
}
