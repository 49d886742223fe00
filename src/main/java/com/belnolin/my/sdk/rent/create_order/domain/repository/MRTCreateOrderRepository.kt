/*
 * Declares one suspending operation that turns a session-id order request into a Result holding
 * either the created order or a failure.
 */
package com.belnolin.my.sdk.rent.create_order.domain.repository

import com.belnolin.my.sdk.rent.create_order.domain.model.request.MRTCreateOrderRequest
import com.belnolin.my.sdk.rent.create_order.domain.model.MRTCreateOrderResult

/**
 * Domain layer repository for creating orders.
 */
interface MRTCreateOrderRepository {
    suspend fun createOrder(request: MRTCreateOrderRequest): Result<MRTCreateOrderResult>
}
