package com.belnolin.my.sdk.rent.create_order.data.ds

import com.belnolin.my.sdk.rent.create_order.data.dto.MRTCreateOrderRequestDto
import com.belnolin.my.sdk.rent.create_order.data.dto.MRTCreateOrderResponse

/**
 * Remote data source interface for create order operations.
 */
interface MRTCreateOrderRemoteDataSource {
    /**
     * Creates an order.
     *
     * @param token Key used to obtain the HTTP client for the request
     * @param request Request body
     * @return Result containing MRTCreateOrderResponse on success, or MFDError on failure
     */
    suspend fun createOrder(
        token: String,
        request: MRTCreateOrderRequestDto?,
    ): Result<MRTCreateOrderResponse>
}
