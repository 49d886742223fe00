package com.zalnelin.bluebird.domain.user

/**
 * The reset token and the new password reach the repository as given.
 */
class CreateNewPasswordUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(token: String?, password: String?) =
        userRepository.createNewPassword(token, password)

}
