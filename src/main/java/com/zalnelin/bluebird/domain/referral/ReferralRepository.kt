/*
 * Declares the referral backend operations the use cases delegate to: reading the user's referral,
 * reading the feature switch, and applying a code. Every success body is wrapped in
 * RetrofitResponse, and errors use GenericErrorResponse.
 */
package com.zalnelin.bluebird.domain.referral

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.referral.response.MyReferralResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.data.referral.response.OnOffReferralResponse
import com.zalnelin.bluebird.data.referral.response.UseReferralResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

/**
 * Each call returns the service's NetworkResponse.
 */
interface ReferralRepository {

    suspend fun getMyReferral(): NetworkResponse<RetrofitResponse<MyReferralResponse>, GenericErrorResponse>

    suspend fun isFeatureEnable(): NetworkResponse<RetrofitResponse<OnOffReferralResponse>, GenericErrorResponse>

    suspend fun useReferral(referralCode: String): NetworkResponse<RetrofitResponse<UseReferralResponse>, GenericErrorResponse>
}
