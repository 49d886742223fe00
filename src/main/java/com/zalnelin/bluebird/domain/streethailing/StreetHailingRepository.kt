package com.zalnelin.bluebird.domain.streethailing

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.streethailing.response.StreetHailingEligibleResponse
import com.zalnelin.bluebird.data.streethailing.response.StreetHailingScanResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

interface StreetHailingRepository {
    /**
     * Both calls wrap the payload in RetrofitResponse, so callers must unwrap data themselves.
     */
    suspend fun checkingEligibleScanned(): NetworkResponse<RetrofitResponse<StreetHailingEligibleResponse>, GenericErrorResponse>
    /**
     * The QR code text and the user's phone number, email and name are sent as given.
     */
    suspend fun scanStreetHailing(textQrCode: String, phoneNumber: String, email: String, fullName: String): NetworkResponse<RetrofitResponse<StreetHailingScanResponse>, GenericErrorResponse>
}
