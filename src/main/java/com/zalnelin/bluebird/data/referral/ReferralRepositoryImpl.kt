/*
 * Implements ReferralRepository by forwarding each call unchanged to ReferralService. Results,
 * including HTTP and network errors, reach the caller as the service's NetworkResponse with no
 * mapping in between.
 */
package com.zalnelin.bluebird.data.referral

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.referral.request.UseReferralRequest
import com.zalnelin.bluebird.data.referral.response.MyReferralResponse
import com.zalnelin.bluebird.data.referral.response.OnOffReferralResponse
import com.zalnelin.bluebird.data.referral.response.UseReferralResponse
import com.zalnelin.bluebird.domain.referral.ReferralRepository
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class ReferralRepositoryImpl(private val referralService: ReferralService) : ReferralRepository {
    /**
     * No token is passed here, so the service's default parameter reads UserUtil.getToken() at
     * call time.
     */
    override suspend fun getMyReferral(): NetworkResponse<RetrofitResponse<MyReferralResponse>, GenericErrorResponse> {
        return referralService.getMyReferral()
    }

    override suspend fun useReferral(referralCode: String): NetworkResponse<RetrofitResponse<UseReferralResponse>, GenericErrorResponse> {
        // Wraps the raw code in UseReferralRequest as the JSON body. The service declares no Token
        // header for this call.
        return referralService.useReferral(UseReferralRequest(referralCode))
    }

    /**
     * Takes the same default-token path as getMyReferral.
     */
    override suspend fun isFeatureEnable(): NetworkResponse<RetrofitResponse<OnOffReferralResponse>, GenericErrorResponse> {
        return referralService.isFeatureEnable()
    }
}
