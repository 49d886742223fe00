/*
 * Forwards a user id and nullable verify token to the repository's profile-update resend.
 */
package com.zalnelin.bluebird.domain.user

class ResendProfileUpdateUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(userId: Int, verifyToken: String?) = userRepository.resendProfileUpdate(userId, verifyToken)
}
