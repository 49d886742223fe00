/*
 * Supplies the domain layer's loyalty operations by forwarding each one to LoyaltyService. Every
 * method reads the current token from UserUtil at call time, so a changed token applies to the
 * next request. Responses, including GenericErrorResponse error bodies, come back exactly as the
 * service returns them, with no mapping or caching.
 */
package com.zalnelin.bluebird.data.loyalty

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.request.ShareRewardRequest
import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationResponse
import com.zalnelin.bluebird.data.loyalty.response.GetPointByOrderResponse
import com.zalnelin.bluebird.data.loyalty.response.GetTokenResponse
import com.zalnelin.bluebird.data.loyalty.response.ShareRewardResponse
import com.zalnelin.bluebird.domain.loyalty.LoyaltyRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

/**
 * The service arrives through the constructor and is exposed as a plain Java field.
 */
class LoyaltyRepositoryImpl(@JvmField val loyaltyService: LoyaltyService) : LoyaltyRepository {

    /**
     * Delegates to the service call on the customer info path, keeping its GetTokenResponse type.
     */
    override suspend fun getToken(): NetworkResponse<GetTokenResponse, GenericErrorResponse> {
        return loyaltyService.getToken(UserUtil.getToken())
    }

    override suspend fun getPointAndTier(): NetworkResponse<GetPointAndTierInformationResponse, GenericErrorResponse> {
        return loyaltyService.getCustomerPointAndTier(UserUtil.getToken())
    }

    /**
     * The orderId is passed through unchanged and becomes part of the request path.
     */
    override suspend fun getPointByOrder(orderId: Long): NetworkResponse<RetrofitResponse<GetPointByOrderResponse>, GenericErrorResponse> {
        return loyaltyService.getPointByOrder(UserUtil.getToken(), orderId)
    }

    override suspend fun shareReward(request: ShareRewardRequest): NetworkResponse<RetrofitResponse<ShareRewardResponse>, GenericErrorResponse> {
        return loyaltyService.shareReward(UserUtil.getToken(), request)
    }


}
