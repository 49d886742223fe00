/*
 * Forwards the token and password, both nullable, unchanged to the repository's reset-password
 * call.
 */
package com.zalnelin.bluebird.domain.user

class ResetPasswordUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(token: String?, password: String?) =
        userRepository.resetPassword(token, password)
}
