/*
 * Requests another OTP by forwarding verification token, login type, email, use case and send-via
 * channel, in that order.
 */
package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum

class ResendOtpUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(verificationToken: String?, loginType: LoginTypeEnum?, email: String?, useCase: String?, sendVia: String?) =
        userRepository.resendOtp(verificationToken, loginType, email, useCase, sendVia)
}
