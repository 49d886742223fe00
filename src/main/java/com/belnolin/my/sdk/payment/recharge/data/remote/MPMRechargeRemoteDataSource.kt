package com.belnolin.my.sdk.payment.recharge.data.remote

import com.belnolin.my.sdk.payment.recharge.data.dto.request.MPMRechargeRequestDto
import com.belnolin.my.sdk.payment.recharge.data.dto.response.MPMRechargeResponse

/**
 * Remote recharge call contract: the token and request body may be null, and errors come back
 * inside the Result.
 */
interface MPMRechargeRemoteDataSource {
    suspend fun recharge(token: String?, dto: MPMRechargeRequestDto?): Result<MPMRechargeResponse>
}
