/*
 * Exposes outstanding-order retrieval as a callable object that forwards the request to the
 * injected repository and returns its Result.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.usecase

import com.belnolin.my.sdk.order.common.usecase.MORBaseUseCase
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingOrdersRequest
import com.belnolin.my.sdk.order.outstanding_orders.domain.repository.MOROutstandingOrdersRepository

internal class MORGetOutstandingOrdersUseCase(
    @JvmField val repository: MOROutstandingOrdersRepository
) : MORBaseUseCase() {

    suspend operator fun invoke(request: MOROutstandingOrdersRequest): Result<List<MOROutstanding>> {
        // A failed Result passes through unchanged, and a successful list comes back as is because
        // the lambda returns the same list.
        return repository.getOutstandingOrders(request).mapCatching { orders ->
            orders
        }
    }
}
