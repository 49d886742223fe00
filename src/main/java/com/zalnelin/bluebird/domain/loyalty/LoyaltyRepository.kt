/*
 * Declares the loyalty data source behind this package's use cases: token, points and tier, points
 * for one order, and reward sharing. Every call suspends and returns a NetworkResponse whose error
 * body is GenericErrorResponse.
 */
package com.zalnelin.bluebird.domain.loyalty

import com.zalnelin.bluebird.data.loyalty.request.ShareRewardRequest
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.response.GetPointByOrderResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationResponse
import com.zalnelin.bluebird.data.loyalty.response.GetTokenResponse
import com.zalnelin.bluebird.data.loyalty.response.ShareRewardResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

interface LoyaltyRepository {

    suspend fun getToken(): NetworkResponse<GetTokenResponse, GenericErrorResponse>

    suspend fun getPointAndTier(): NetworkResponse<GetPointAndTierInformationResponse, GenericErrorResponse>

    /**
     * Unlike getToken and getPointAndTier, the success body here is wrapped in RetrofitResponse,
     * so callers read its data field.
     */
    suspend fun getPointByOrder(orderId: Long): NetworkResponse<RetrofitResponse<GetPointByOrderResponse>, GenericErrorResponse>

    suspend fun shareReward(request: ShareRewardRequest): NetworkResponse<RetrofitResponse<ShareRewardResponse>, GenericErrorResponse>

}
