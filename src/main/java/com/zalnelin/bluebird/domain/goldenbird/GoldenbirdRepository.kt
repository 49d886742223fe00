/*
 * Declares the Goldenbird order calls, each keyed by a Long order id: the ETA, the cancellation
 * fee lookup, and the cancellation itself.
 */
package com.zalnelin.bluebird.domain.goldenbird

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.goldenbird.models.GoldenbirdEta
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface  GoldenbirdRepository {
    suspend fun getGoldenbirdEta(orderId: Long): NetworkResponse<RetrofitResponse<GoldenbirdEta>, GenericErrorResponse>
    suspend fun getCancellationFee(orderId: Long): NetworkResponse<RetrofitResponse<CancellationFee>, GenericErrorResponse>
    /**
     * Success carries Unit, so callers learn only whether the call succeeded or failed. reason may
     * be null, but both fee amounts are required.
     */
    suspend fun cancelBooking(reason: String?, orderId: Long, cancellationFee: Float, adminFee: Float): NetworkResponse<Unit, GenericErrorResponse>
}
