package com.zalnelin.bluebird.domain.cancelorder

/**
 * The parameter order differs between the two methods: orderId comes first for cancelling, but
 * token comes first for reasons.
 */
interface CancelOrderRepository {

    /**
     * Cancel a booking by orderId
     * @param orderId @param token @param reason
     */
    suspend fun cancelBookingByOrderId(orderId: Long, token: String?, reason: String?): Any?

    /**
     * Get cancelling reason
     * @param token @param orderId
     */
    suspend fun getCancellingReason(token: String?, orderId: Long): Any?
}
