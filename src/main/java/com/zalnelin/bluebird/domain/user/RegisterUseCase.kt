package com.zalnelin.bluebird.domain.user

import com.zalnelin.bluebird.domain.common.GetTimeSyncUseCase

class RegisterUseCase(private val userRepository: UserRepository, private val getTimeSyncUseCase: GetTimeSyncUseCase) {

    /**
     * The time-sync value is fetched on every call and passed last, as the account id the ott
     * header is made from, so callers never supply it. phone carries the register token.
     */
    suspend operator fun invoke(
        phone: String?,
        name: String?,
        email: String?,
        latitude: Double,
        longitude: Double,
        password: String?,
        deviceToken: String?,
        referralCode: String?
    ) = userRepository.signUp(phone, name, email, latitude, longitude, password, deviceToken, referralCode, getTimeSyncUseCase())
}
