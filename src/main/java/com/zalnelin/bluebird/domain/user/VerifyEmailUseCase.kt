package com.zalnelin.bluebird.domain.user

class VerifyEmailUseCase(private val userRepository: UserRepository) {
    /**
     * A null email is forwarded unchanged rather than rejected here.
     */
    suspend operator fun invoke(userEmail: String?): Any {
        return userRepository.verifyEmail(userEmail)
    }
}
