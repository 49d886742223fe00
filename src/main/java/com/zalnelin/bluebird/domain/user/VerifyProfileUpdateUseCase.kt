/*
 * Forwards a profile-update code to UserRepository.verifyProfileUpdate, passing the Int it calls
 * userId as the repository's verificationId, and returns the response unchanged.
 */
package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.data.user.response.ProfileResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.haroldadmin.cnradapter.NetworkResponse

class VerifyProfileUpdateUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(
        userId: Int,
        code: String?
    ): NetworkResponse<RetrofitResponse<ProfileResponse>, GenericErrorResponse> {
        return userRepository.verifyProfileUpdate(userId, code)
    }
}
