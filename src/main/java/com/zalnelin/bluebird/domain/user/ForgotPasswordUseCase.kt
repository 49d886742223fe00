/*
 * Passes the nullable email and phone unchanged to the repository's forgot-password request.
 */
package com.zalnelin.bluebird.domain.user

class ForgotPasswordUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(email: String?, phone: String?) =
        userRepository.forgotPassword(email, phone)
}
