/*
 * Contract for fetching the outstanding-order check, returning success or failure as a Result
 * instead of throwing.
 */
package com.belnolin.my.sdk.order.check_outstanding.data.remote

import com.belnolin.my.sdk.order.check_outstanding.data.dto.response.MORCheckOutstandingResponse

interface MORCheckOutstandingRemoteDataSource {
    /**
     * Both payment arguments default to null, so callers may pass only the channel.
     */
    suspend fun getCheckOutstanding(
        channelId: String?,
        paymentMethod: String? = null,
        paymentIdentifier: String? = null,
    ): Result<MORCheckOutstandingResponse>
}
