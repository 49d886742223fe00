package com.zalnelin.bluebird.domain.user

class SignInUseCase(private val userRepository: UserRepository) {

    /**
     * username is passed by name as the repository's sessionToken parameter: the session token
     * that the phone check-in returned.
     */
    suspend operator fun invoke(
        username: String?,
        password: String?,
        deviceToken: String?,
    ) = userRepository.signIn(
        sessionToken = username,
        password = password,
        deviceToken = deviceToken
    )
}
