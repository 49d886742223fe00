package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.domain.common.GetTimeSyncUseCase

class RegisterUseCase(private val userRepository: UserRepository, private val getTimeSyncUseCase: GetTimeSyncUseCase) {

    /**
     * The time-sync value is fetched on every call and passed between occupation and password, so
     * callers never supply it.
     */
    suspend operator fun invoke(
        fullName: String?,
        email: String?,
        phoneNumber: String?,
        latitude: Double,
        longitude: Double,
        domicile: String?,
        occupation: String?,
        password: String?
    ) = userRepository.signUp(fullName, email, phoneNumber, latitude, longitude, domicile, occupation, getTimeSyncUseCase(), password)

}
