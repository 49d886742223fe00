/*
 * Fetches the profile by delegating directly to the user repository, with no arguments.
 */
package com.zalnelin.bluebird.domain.user

class GetProfileUseCase(private val userRepository: UserRepository){

    suspend operator fun invoke() = userRepository.getProfile()

}
