package com.zalnelin.bluebird.domain.user

class SignInUseCase(private val userRepository: UserRepository) {

    /**
     * username is passed by name as the repository's email parameter.
     */
    suspend operator fun invoke(
        username: String?,
        password: String?,
        deviceToken: String?,
    ) = userRepository.signIn(
        email = username,
        password = password,
        deviceToken = deviceToken
    )
}
