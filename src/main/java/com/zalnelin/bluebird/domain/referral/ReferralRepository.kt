package com.zalnelin.bluebird.domain.referral

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.referral.response.MyReferralResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

/**
 * Only getMyReferral has a typed result. The other two return Any, and callers must cast them.
 */
interface ReferralRepository {

    suspend fun getMyReferral(): NetworkResponse<RetrofitResponse<MyReferralResponse>, *>

    suspend fun isFeatureEnable(): Any

    suspend fun useReferral(referralCode: String): Any
}
