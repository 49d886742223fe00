package com.zalnelin.bluebird.domain.loyalty

import com.zalnelin.bluebird.data.loyalty.request.ShareRewardRequest
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.response.GetPointByOrderResponse
import com.zalnelin.bluebird.data.loyalty.response.PointAndTier
import com.zalnelin.bluebird.data.loyalty.response.TokenResponse
import com.zalnelin.bluebird.utils.response.ErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface LoyaltyRepository {

    suspend fun getToken(): NetworkResponse<TokenResponse, ErrorResponse.Basic>

    suspend fun getPointAndTier(): NetworkResponse<PointAndTier, ErrorResponse.Basic>

    /**
     * The point and share calls wrap their bodies in RetrofitResponse, while getToken and
     * getPointAndTier do not.
     */
    suspend fun getPointByOrder(orderId: Long): NetworkResponse<RetrofitResponse<GetPointByOrderResponse>, ErrorResponse.Basic>

    suspend fun shareReward(
        request: ShareRewardRequest
    ): NetworkResponse<RetrofitResponse<Unit>, ErrorResponse.Basic>

}
