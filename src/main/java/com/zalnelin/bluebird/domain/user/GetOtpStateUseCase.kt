/*
 * Asks the repository for the OTP state of a nullable phone number.
 */
package com.zalnelin.bluebird.domain.user

class GetOtpStateUseCase(private val repository: UserRepository){

    suspend operator fun invoke(phoneNumber: String?) = repository.getOtpState(phoneNumber)

}
