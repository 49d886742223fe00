/*
 * Fetches the occupation list by delegating directly to the user repository.
 */
package com.zalnelin.bluebird.domain.user

class GetOccupationListUseCase(private val userRepository: UserRepository){

    suspend operator fun invoke() = userRepository.getOccupationList()

}
