/*
 * Declares the data source contract that fetches outstanding orders for a request and reports
 * success or failure through a Result.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.repository

import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingOrdersRequest

internal interface MOROutstandingOrdersRepository {

    suspend fun getOutstandingOrders(
        request: MOROutstandingOrdersRequest
    ): Result<List<MOROutstanding>>
}
