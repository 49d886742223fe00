/*
 * Forwards an email to UserRepository.verifyEmail and returns its NetworkResponse unchanged, with
 * a ProfileUpdateResponse body on success and GenericErrorResponse on failure; each invoke makes
 * one repository call.
 */
package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.data.user.response.ProfileUpdateResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.haroldadmin.cnradapter.NetworkResponse

class VerifyEmailUseCase(private val userRepository: UserRepository) {
    /**
     * A null email is forwarded unchanged rather than rejected here.
     */
    suspend operator fun invoke(userEmail: String?): NetworkResponse<RetrofitResponse<ProfileUpdateResponse>, GenericErrorResponse> {
        return userRepository.verifyEmail(userEmail)
    }
}
