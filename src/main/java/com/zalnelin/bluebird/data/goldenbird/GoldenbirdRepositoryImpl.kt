/*
 * Thin repository over GoldenbirdService that attaches the stored user token to each call for one
 * order id. It covers cancelling a booking, reading its cancellation fee and reading its ETA.
 * Cancellation packs the reason and both fee amounts into a CancelReasonsRequest and passes the
 * values through unchanged. Each result is returned as the raw NetworkResponse, with no mapping or
 * retry here.
 */
package com.zalnelin.bluebird.data.goldenbird

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.goldenbird.models.GoldenbirdEta
import com.zalnelin.bluebird.data.goldenbird.request.CancelReasonsRequest
import com.zalnelin.bluebird.domain.goldenbird.GoldenbirdRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class GoldenbirdRepositoryImpl(val goldenbirdService: GoldenbirdService) : GoldenbirdRepository {

    override suspend fun cancelBooking(reason: String?, orderId: Long, cancellationFee: Float, adminFee: Float): NetworkResponse<Unit, GenericErrorResponse> {
        // The reason and the fees go in the body of the DELETE, not in the URL.
        val reasonRequest = CancelReasonsRequest(reason, cancellationFee, adminFee)
        return goldenbirdService.cancelBooking(UserUtil.getToken(), orderId, reasonRequest)
    }

    override suspend fun getCancellationFee(orderId: Long): NetworkResponse<RetrofitResponse<CancellationFee>, GenericErrorResponse> {
        return goldenbirdService.getCancellationFee(UserUtil.getToken(), orderId)
    }

    /**
     * The ETA comes from an endpoint outside the v6/me prefix but still receives the same Token
     * header.
     */
    override suspend fun getGoldenbirdEta(orderId: Long): NetworkResponse<RetrofitResponse<GoldenbirdEta>, GenericErrorResponse> {
        return goldenbirdService.getGoldenbirdEta(UserUtil.getToken(), orderId)
    }

}
