/*
 * Starts an international phone number check: reads the synced time, then calls the repository
 * with it and returns the repository's network response unchanged.
 */
package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.haroldadmin.cnradapter.NetworkResponse

import com.zalnelin.bluebird.domain.common.GetTimeSyncUseCase
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum

class CheckPhoneNumberInternationalUseCase(
    private val userRepository: UserRepository,
    private val getTimeSyncUseCase: GetTimeSyncUseCase
) {
    suspend operator fun invoke(
        phone: String,
        loginTypeEnum: LoginTypeEnum,
        callingCode: String,
        countryCode: String
    ): NetworkResponse<RetrofitResponse<CheckInResponse>, GenericErrorResponse> {
        // The time is fetched on every call, before the request, so each request carries a fresh
        // value converted to Long.
        val currentTimestamp = getTimeSyncUseCase().toLong()
        // The last two arguments are always null, so callers cannot supply them through this use
        // case.
        return userRepository.checkingPhoneNumberInternational(
            phone,
            loginTypeEnum,
            callingCode,
            countryCode,
            currentTimestamp,
            null,
            null
        )
    }
}
