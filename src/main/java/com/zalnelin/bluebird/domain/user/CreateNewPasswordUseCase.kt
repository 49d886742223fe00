package com.zalnelin.bluebird.domain.user

/**
 * No check here that the two passwords match; both reach the repository as given.
 */
class CreateNewPasswordUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(password: String?, confirmPassword: String?) =
        userRepository.createNewPassword(password, confirmPassword)

}
