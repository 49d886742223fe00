package com.zalnelin.bluebird.domain.user

class VerifyOtpUseCase(private val userRepository: UserRepository) {
    /**
     * The result comes back as Any; the caller interprets its type.
     */
    suspend operator fun invoke(key: String?, otp: String?): Any {
        return userRepository.verifyOtp(key, otp)
    }
}
