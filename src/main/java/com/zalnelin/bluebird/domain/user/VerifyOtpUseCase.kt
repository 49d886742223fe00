/*
 * Passes a key and OTP straight to UserRepository.verifyOtp, where the key fills the
 * verificationToken argument; both stay nullable, so no check happens here.
 */
package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.data.user.response.VerifyOtpResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.haroldadmin.cnradapter.NetworkResponse

class VerifyOtpUseCase(private val userRepository: UserRepository) {
    /**
     * The result is the repository's response, as the caller reads it.
     */
    suspend operator fun invoke(key: String?, otp: String?): NetworkResponse<RetrofitResponse<VerifyOtpResponse>, GenericErrorResponse> {
        return userRepository.verifyOtp(key, otp)
    }
}
