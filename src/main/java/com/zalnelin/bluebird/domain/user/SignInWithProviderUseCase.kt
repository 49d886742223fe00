/*
 * Signs in through a provider, passing provider name, provider token and device token to the
 * repository by name.
 */
package com.zalnelin.bluebird.domain.user

class SignInWithProviderUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(
        providerName: String?,
        providerToken: String?,
        deviceToken: String?,
    ) = userRepository.signInWithProvider(
        providerName = providerName,
        providerToken = providerToken,
        deviceToken = deviceToken
    )
}
