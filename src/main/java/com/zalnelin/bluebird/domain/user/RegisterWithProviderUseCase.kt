package com.zalnelin.bluebird.domain.user

class RegisterWithProviderUseCase(private val userRepository: UserRepository) {

    /**
     * No time-sync value is sent here; the provider names the sign-up path. Named arguments keep
     * the many String? values in their slots.
     */
    suspend operator fun invoke(
        phone: String?,
        name: String?,
        email: String?,
        latitude: Double,
        longitude: Double,
        password: String?,
        deviceToken: String?,
        provider: String?,
    ) = userRepository.signUpWithProvider(
        provider = provider,
        name = name,
        email = email,
        latitude = latitude,
        longitude = longitude,
        password = password,
        deviceToken = deviceToken,
    )
}
