/*
 * Runs a phone number check: reads the synced time, then forwards it with the caller's phone,
 * login type, codes, optional token and names to the repository, returning its response as is.
 */
package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.haroldadmin.cnradapter.NetworkResponse

import com.zalnelin.bluebird.domain.common.GetTimeSyncUseCase
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum

class CheckPhoneNumberUseCase(
    private val userRepository: UserRepository,
    private val getTimeSyncUseCase: GetTimeSyncUseCase
) {
    suspend operator fun invoke(
        phone: String,
        loginTypeEnum: LoginTypeEnum,
        callingCode: String,
        countryCode: String,
        refreshToken: String?,
        firstName: String?,
        lastName: String?
    ): NetworkResponse<RetrofitResponse<CheckInResponse>, GenericErrorResponse> {
        // The time is read on every call before the request, so the timestamp reflects the sync
        // source at that moment.
        val currentTimestamp = getTimeSyncUseCase().toLong()
        // The nullable refreshToken, firstName and lastName pass through unchanged, since this use
        // case does no null checks.
        return userRepository.checkPhoneNumber(
            phone,
            loginTypeEnum,
            callingCode,
            countryCode,
            currentTimestamp,
            refreshToken,
            firstName,
            lastName
        )
    }
}
