package com.zalnelin.bluebird.domain.cancelorder

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.common.models.CancelReasons
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

/**
 * The parameter order differs between the two methods: orderId comes first for cancelling, but
 * the product type comes first for reasons.
 */
interface CancelOrderRepository {

    /**
     * Cancel a booking by orderId
     * @param orderId @param productType @param reason
     */
    suspend fun cancelBookingByOrderId(orderId: Long, productType: String, reason: String): NetworkResponse<Unit, GenericErrorResponse>

    /**
     * Get cancelling reason
     * @param productType @param orderId
     */
    suspend fun getCancellingReason(productType: String, orderId: Long): NetworkResponse<CancelReasons, GenericErrorResponse>
}
