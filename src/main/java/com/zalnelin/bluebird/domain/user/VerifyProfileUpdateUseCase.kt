package com.zalnelin.bluebird.domain.user

class VerifyProfileUpdateUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(
        userId: Int,
        code: String?
    ): Any {
        // userId and code pass through unchanged; a null code is forwarded.
        return userRepository.verifyProfileUpdate(userId, code)
    }
}
