/*
 * Invokable use case passing the forgot-password input unchanged to the user repository.
 */
package com.zalnelin.bluebird.domain.user

class CheckForgotPasswordUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(input: String) = userRepository.checkForgotPassword(input)
}
