/*
 * Fetches the hobby list by delegating directly to the user repository.
 */
package com.zalnelin.bluebird.domain.user

class GetHobbyListUseCase(private val userRepository: UserRepository){

    suspend operator fun invoke() = userRepository.getHobbyList()
}
