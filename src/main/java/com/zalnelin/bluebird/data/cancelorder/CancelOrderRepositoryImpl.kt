/*
 * Implements the domain cancel-order repository by passing each call to CancelOrderService with
 * the current token from UserUtil, so callers never supply credentials. NetworkResponse results
 * are returned unchanged, and the caller handles success and error.
 */
package com.zalnelin.bluebird.data.cancelorder

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.common.models.CancelReasons
import com.zalnelin.bluebird.data.order.models.CancelBookingRequest
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class CancelOrderRepositoryImpl(
    private val cancelOrderService: CancelOrderService
) : CancelOrderRepository {
    override suspend fun getCancellingReason(
        productType: String,
        orderId: Long
    ): NetworkResponse<CancelReasons, GenericErrorResponse> =
        cancelOrderService.getCancellingReason(UserUtil.getToken(), productType, orderId)

    /**
     * Wraps the free-text reason in a CancelBookingRequest, which becomes the JSON body of the
     * DELETE call.
     */
    override suspend fun cancelBookingByOrderId(
        orderId: Long,
        productType: String,
        reason: String
    ): NetworkResponse<Unit, GenericErrorResponse> =
        cancelOrderService.cancelBookingByOrderId(
            UserUtil.getToken(),
            orderId,
            productType,
            CancelBookingRequest(reason)
        )


}
