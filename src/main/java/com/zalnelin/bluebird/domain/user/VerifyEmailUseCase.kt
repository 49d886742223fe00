package com.zalnelin.bluebird.domain.user

class VerifyEmailUseCase(private val userRepository: UserRepository) {
    /**
     * A null key is forwarded unchanged rather than rejected here.
     */
    suspend operator fun invoke(key: String?): Any {
        return userRepository.verifyEmail(key)
    }
}
