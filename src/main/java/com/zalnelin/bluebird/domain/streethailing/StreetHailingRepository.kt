package com.zalnelin.bluebird.domain.streethailing

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.streethailing.response.StreetHailingEligibleResponse
import com.zalnelin.bluebird.data.streethailing.response.StreetHailingScanResponse
import com.zalnelin.bluebird.utils.response.RetrofitError
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface StreetHailingRepository {
    /**
     * Both calls wrap the payload in RetrofitResponse, so callers must unwrap data themselves.
     */
    suspend fun checkingEligibleScanned(): NetworkResponse<RetrofitResponse<StreetHailingEligibleResponse>, RetrofitError>
    /**
     * The coordinates are strings here and every argument may be null.
     */
    suspend fun scanStreetHailing(
        accountNo: String?,
        lat: String?,
        lng: String?,
        code: String?
    ): NetworkResponse<RetrofitResponse<StreetHailingScanResponse>, RetrofitError>
}
