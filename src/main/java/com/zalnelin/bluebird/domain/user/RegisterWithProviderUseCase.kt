package com.zalnelin.bluebird.domain.user

class RegisterWithProviderUseCase(private val userRepository: UserRepository) {

    /**
     * No password or time-sync value is sent here, only providerToken. Named arguments keep the
     * many String? values in their slots.
     */
    suspend operator fun invoke(
        fullName: String?,
        email: String?,
        phoneNumber: String?,
        latitude: Double,
        longitude: Double,
        domicile: String?,
        occupation: String?,
        providerToken: String?,
    ) = userRepository.signUpWithProvider(
        fullName = fullName,
        email = email,
        phoneNumber = phoneNumber,
        latitude = latitude,
        longitude = longitude,
        domicile = domicile,
        occupation = occupation,
        providerToken = providerToken,
    )
}
